/*
 * AndroidViewModel that wraps the subcategory DAO from the database singleton in a
 * repository_subcategory; insert, display and subcategoryishere forward to it with their arguments
 * unchanged.
 */
package com.velrovan.akbarbirbalstory.Database.Question

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.akbarbirbalstory.Database.database

class dbviewmodel_subcategory (application: Application) : AndroidViewModel(application) {

    var repobj: repository_subcategory



    /**
     * Built once per ViewModel; the database itself is shared through getinstance.
     */
    init {
        val dao =
            database.getinstance(application).dao_function_subcategory()
        repobj =
            repository_subcategory(dao)
    }

    fun insert(subCategatory: subcategory_table) {
        repobj.insert(subCategatory)
    }

    /**
     * The argument is matched as the parent categoryId, the same key subcategoryishere tests.
     */
    fun display(categoryId: String): List<subcategory_table> {

        return repobj.display(categoryId)
    }

    fun subcategoryishere(categoryId: String): Boolean {

        return repobj.subcategoryishere(categoryId)
    }
}
