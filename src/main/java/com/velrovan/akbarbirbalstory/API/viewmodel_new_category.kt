/*
 * View model that asks its own Repository for the Call that lists an app's categories. runBlocking
 * makes the calling thread wait until the repository hands the Call back.
 */
package com.velrovan.akbarbirbalstory.API

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class viewmodel_new_category (application: Application): AndroidViewModel(application) {

    /**
     * Each view model instance creates its own Repository, which lives as long as the view model.
     */
    private val repository = Repository()

    /**
     * Blocks only while the Call is built; the caller must still send the request.
     */
    fun fetchCategory(app_id: String): Call<com.velrovan.akbarbirbalstory.DataClass.NewCategory.categories>? {
        return runBlocking {
            repository.getcategory(app_id)
        }
    }
}
