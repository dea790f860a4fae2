/*
 * View model that gets from Repository the Call for an app's sub-categories relative to
 * sub_category_id. The caller is blocked in runBlocking until the Call is returned.
 */
package com.velrovan.akbarbirbalstory.API

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.akbarbirbalstory.DataClass.newsubcat.subcat

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class viewmodel_update_subcategory(application: Application) : AndroidViewModel(application) {
    private val repository = Repository()

    /**
     * Returns an unsent Call; the caller enqueues it.
     */
    fun fetch_update_subcategory(app_id : String, sub_category_id : String) : Call<subcat>?{
        // Nothing here checks the ids, so empty strings reach the repository as they are.
        return runBlocking {
            repository.update_subcategory(app_id, sub_category_id)
        }
    }
}
