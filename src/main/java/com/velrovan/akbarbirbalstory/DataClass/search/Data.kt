/*
 * One search result item: a question's id, category id, name, descriptions, image and version.
 */
package com.velrovan.akbarbirbalstory.DataClass.search

data class Data(
    val category_id: Int,
    val question_image: String,
    val question_version: String,
    val question_description: String,
    val question_id: Int,
    val question_name: String,
    val question_short_description: String
)
