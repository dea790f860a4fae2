package com.velrovan.akbarbirbalstory.DataClass.Category

/**
 * Reply of last_fetched_category: data holds the categories added after the posted category_id.
 */
data class update_category(
    val data: List<Data>,
    val message: String,
    val result: String
)
