package com.velrovan.akbarbirbalstory.DataClass.newsubcat

/**
 * Reply of sub_category_list and of last_fetched_sub_category: data holds the sub-categories.
 */
data class subcat(
    val data: List<Data>,
    val message: String,
    val result: String
)
