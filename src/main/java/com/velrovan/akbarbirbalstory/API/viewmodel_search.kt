/*
 * Hands the UI a Call that searches questions by text within one app_id, built through this view
 * model's Repository.
 */
package com.velrovan.akbarbirbalstory.API

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.akbarbirbalstory.DataClass.search.search

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class viewmodel_search(application: Application) : AndroidViewModel(application)  {
    private val repository = Repository()

    fun fetch_search(search: String , app_id: String) : Call<search>?{
        // runBlocking returns the Call from Repository.search at once; the search itself runs when
        // the caller executes the Call.
        return runBlocking {
            repository.search(search , app_id)
        }
    }
}
