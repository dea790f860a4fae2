/*
 * Newer story text without its id, which is known from the request.
 */
package com.velrovan.akbarbirbalstory.DataClass.UpdateQuestion

data class Data(
    val question_name: String,
    val question_image: String,
    val question_description: String,
    val question_short_description: String
)
