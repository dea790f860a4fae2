package com.velrovan.akbarbirbalstory.DataClass.UpdateQuestionList

/**
 * A story with its place: sub_category_id is meaningful when is_sub_category_avalilable is "1",
 * otherwise the story belongs to category_id directly.
 */
data class Data(
    val question_id: String,
    val question_name: String,
    val question_image: String,
    val question_description: String,
    val question_short_description: String,
    val question_version: String,
    val is_sub_category_avalilable: String,
    val sub_category_id: String,
    val category_id: String
)
