/*
 * Room database holding the category, question and subcategory tables and handing out one DAO per
 * table. The companion builds the database lazily on the first request and returns that same
 * object on every later call.
 */
package com.velrovan.akbarbirbalstory.Database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.velrovan.akbarbirbalstory.Database.Question.category_table
import com.velrovan.akbarbirbalstory.Database.Question.dao_category
import com.velrovan.akbarbirbalstory.Database.Question.dao_question
import com.velrovan.akbarbirbalstory.Database.Question.dao_subcategory
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.Database.Question.subcategory_table

/**
 * Changing any entity needs a higher version; the builder registers no migrations.
 */
@Database(entities = [category_table::class, questionpage::class,subcategory_table::class], version = 3)
abstract class database : RoomDatabase() {

    abstract fun dao_function_category(): dao_category
    abstract fun dao_function_question_page(): dao_question
    abstract fun dao_function_subcategory(): dao_subcategory


    companion object {
        private var INSTANCE: database? = null

        fun getinstance(context: Context): database {
            // INSTANCE is read and written only under this lock, so concurrent first calls build
            // one database.
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // allowMainThreadQueries lets the blocking DAO methods run on the UI thread;
                    // applicationContext avoids keeping an Activity.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        database::class.java, "QuestionDataBase"
                    ).allowMainThreadQueries().build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
