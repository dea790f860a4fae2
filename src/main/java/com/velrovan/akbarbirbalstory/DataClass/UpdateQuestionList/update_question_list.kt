package com.velrovan.akbarbirbalstory.DataClass.UpdateQuestionList

/**
 * Reply of last_fetched_question: data holds the stories added after the posted question_id.
 */
data class update_question_list(
    val data: List<Data>,
    val message: String,
    val result: String
)
