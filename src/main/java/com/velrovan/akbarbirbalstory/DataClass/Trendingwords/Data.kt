/*
 * One trending word, or phrase, carried as a single text field.
 */
package com.velrovan.akbarbirbalstory.DataClass.Trendingwords

data class Data(
    val trending_words: String
)
