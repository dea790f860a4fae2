package com.velrovan.akbarbirbalstory.Database.Question

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface dao_subcategory {

    @Insert
    fun insert_subcat(subcategory: subcategory_table)

    /**
     * The sub-categories of one category: filters subcategory_table on the parent categoryId, the
     * same column subcatishere checks.
     */
    @Query("SELECT * FROM subcategory_table WHERE categoryId= :catid")
    fun display_subcategory(catid: String): List<subcategory_table>



    /**
     * True if any subcategory row belongs to this category.
     */
    @Query("SELECT EXISTS(SELECT * FROM subcategory_table WHERE categoryId= :catid)")
    fun subcatishere(catid:String):Boolean
}
