/*
 * One story in a sub-category's list, and question_version is text like all the other fields.
 */
package com.velrovan.akbarbirbalstory.DataClass.Newquestion

data class Data(
    val question_id: String,
    val question_name: String,
    val question_image: String,
    val question_description: String,
    val question_short_description: String,
    val question_version: String
)
