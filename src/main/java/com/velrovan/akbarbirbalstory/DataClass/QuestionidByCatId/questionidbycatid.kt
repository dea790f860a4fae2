package com.velrovan.akbarbirbalstory.DataClass.QuestionidByCatId

/**
 * Reply of question_list_by_category_id: data holds the stories of a category without sub-categories.
 */
data class questionidbycatid(
    val data: List<Data>,
    val message: String,
    val result: String
)
