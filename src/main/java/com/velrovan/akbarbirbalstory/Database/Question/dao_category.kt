/*
 * Room DAO that inserts one category row and reads the whole table, both as blocking calls on the
 * calling thread.
 */
package com.velrovan.akbarbirbalstory.Database.Question

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface dao_category {

    @Insert
    fun insert_category(category: category_table)

    @Query("SELECT * FROM category_table")
    fun display_category(): List<category_table>
}
