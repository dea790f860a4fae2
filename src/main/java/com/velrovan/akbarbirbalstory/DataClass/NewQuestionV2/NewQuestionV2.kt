package com.velrovan.akbarbirbalstory.DataClass.NewQuestionV2

/**
 * Reply of question_detail. The search page reads only whether a story was found: result "0" or
 * message "No Data Found" means it was not.
 */
data class NewQuestionV2(
    val message: String,
    val result: String
)
