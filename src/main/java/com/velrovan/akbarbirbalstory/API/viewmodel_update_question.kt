/*
 * View model that gets from Repository the Call for a newer version of one story, keyed by
 * question_id and question_version. The repository is reached inside runBlocking, which blocks the
 * caller until it returns.
 */
package com.velrovan.akbarbirbalstory.API

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.akbarbirbalstory.DataClass.UpdateQuestion.updatedquestions

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class viewmodel_update_question(application: Application) : AndroidViewModel(application) {
    private val repository = Repository()

    /**
     * Returns an unsent Call; the caller enqueues it.
     */
    fun fetch_update_question(question_id : String, question_version : String) : Call<updatedquestions>?{
        // The id comes first and the version second, matching the repository method's parameter
        // order.
        return runBlocking {
            repository.update_question(question_id, question_version)
        }
    }
}
