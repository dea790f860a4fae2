/*
 * Hands the UI a Call for the questions of one sub category, taken from this view model's own
 * Repository.
 */
package com.velrovan.akbarbirbalstory.API

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.akbarbirbalstory.DataClass.Newquestion.questions

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class viewmodel_question(application: Application) : AndroidViewModel(application) {
    private val repository = Repository()

    fun fetch_question(sub_category_id : String) : Call<questions>?{
        // No network work happens here, because the Call comes back unexecuted and the caller must
        // run it.
        return runBlocking {
            repository.get_question(sub_category_id)
        }
    }
}
