/*
 * Hands the UI a Call for the sub categories of one category, obtained from this view model's own
 * Repository.
 */
package com.velrovan.akbarbirbalstory.API

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.akbarbirbalstory.DataClass.newsubcat.subcat

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class viewmodel_new_subcat(application: Application) : AndroidViewModel(application) {
    private val repository = Repository()

    fun fetch_subcat(category_id: String) : Call<subcat>?{
        // Nothing inside suspends, so runBlocking returns at once with the unexecuted Call, or
        // with null.
        return runBlocking {
            repository.getSub_categorie(category_id)
        }
    }
}
