/*
 * View model that builds, through Repository, the Call asking for the categories added after
 * category_id for the given app. runBlocking holds the caller until the Call object is returned.
 */
package com.velrovan.akbarbirbalstory.API

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.akbarbirbalstory.DataClass.Category.update_category

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class viewmodel_update_category(application: Application) : AndroidViewModel(application) {
    private val repository = Repository()

    /**
     * Returns an unsent Call; the caller enqueues it.
     */
    fun fetch_update_category(app_id : String, category_id : String) : Call<update_category>?{
        // Both ids go to the repository in the same order they arrive here.
        return runBlocking {
            repository.update_category(app_id, category_id)
        }
    }
}
