/*
 * Wraps a list of Data items with message and result strings.
 */
package com.velrovan.akbarbirbalstory.DataClass.search

data class search(
    val data: List<Data>,
    val message: String,
    val result: String
)
