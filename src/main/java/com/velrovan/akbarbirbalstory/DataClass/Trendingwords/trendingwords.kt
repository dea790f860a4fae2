package com.velrovan.akbarbirbalstory.DataClass.Trendingwords

/**
 * Reply of trending_words: data holds the words offered on the search page.
 */
data class trendingwords(
    val data: List<Data>,
    val message: String,
    val result: String
)
