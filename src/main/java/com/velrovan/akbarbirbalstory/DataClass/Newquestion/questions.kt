package com.velrovan.akbarbirbalstory.DataClass.Newquestion

/**
 * Reply of question_list_by_sub_category_id: data holds the stories of one sub-category.
 */
data class questions(
    val data: List<Data>,
    val message: String,
    val result: String
)
