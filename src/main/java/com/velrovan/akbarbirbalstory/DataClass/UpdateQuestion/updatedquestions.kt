package com.velrovan.akbarbirbalstory.DataClass.UpdateQuestion

/**
 * Reply of updated_questions: when result is "1", data is the newer version of the one story asked
 * for; otherwise there is no data.
 */
data class updatedquestions(
    val data: Data,
    val message: String,
    val result: String
)
