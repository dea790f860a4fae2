/*
 * One sub-category; category_id links it back to the parent category.
 */
package com.velrovan.akbarbirbalstory.DataClass.newsubcat

data class Data(
    val sub_category_id: String,
    val sub_category_name: String,
    val sub_category_image: String,
    val sub_category_description: String,
    val category_id: String
)
