/*
 * AndroidViewModel that wraps the category DAO from the shared database in a repository_category
 * and forwards insert and display to it unchanged.
 */
package com.velrovan.akbarbirbalstory.Database.Question

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.akbarbirbalstory.Database.database

class dbviewmodel_category (application: Application) : AndroidViewModel(application) {

    var repobj: repository_category



    /**
     * Uses the Application, so the ViewModel never holds an Activity.
     */
    init {
        val dao =
            database.getinstance(application).dao_function_category()
        repobj =
            repository_category(dao)
    }

    fun insert(category: category_table) {
        repobj.insert(category)
    }

    fun display(): List<category_table> {
        return repobj.display()
    }
}
