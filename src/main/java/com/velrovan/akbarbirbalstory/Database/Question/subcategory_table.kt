package com.velrovan.akbarbirbalstory.Database.Question

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room fills in id when it is inserted as 0. categoryId is the parent category's id.
 */
@Entity
data class subcategory_table(

    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var sub_category_id: String,
    var categoryId: String,
    var sub_category_name: String,
    var sub_category_image: String,
    var sub_category_description: String
)
