package com.velrovan.akbarbirbalstory.DataClass.NewCategory

/**
 * Reply of category_list_by_app_id: data holds the app's categories when result is "1".
 */
data class categories(
    val data: List<Data>,
    val message: String,
    val result: String
)
