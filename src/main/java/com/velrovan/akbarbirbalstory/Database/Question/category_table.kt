/*
 * Room entity for a category; every column except the key holds text.
 */
package com.velrovan.akbarbirbalstory.Database.Question

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class category_table(

    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var categoryId: String,
    var categoryName: String,
    var categoryDescription: String,
    var categoryImage : String,
    var is_sub_category_avalilable: String


)
