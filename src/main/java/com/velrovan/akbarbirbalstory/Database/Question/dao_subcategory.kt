package com.velrovan.akbarbirbalstory.Database.Question

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface dao_subcategory {

    @Insert
    fun insert_subcat(subcategory: subcategory_table)

    /**
     * Queries by the table name SubCategoryTable, and filters on the same column subcatishere
     * checks.
     */
    @Query("SELECT * FROM SubCategoryTable WHERE sub_category_id= :catid")
    fun display_subcategory(catid: String): List<subcategory_table>



    /**
     * True if any subcategory row has this id.
     */
    @Query("SELECT EXISTS(SELECT * FROM SubCategoryTable WHERE sub_category_id= :catid)")
    fun subcatishere(catid:String):Boolean
}
