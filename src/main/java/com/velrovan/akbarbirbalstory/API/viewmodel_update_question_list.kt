/*
 * View model that builds, through Repository, the Call asking for the stories added after
 * question_id for the given app. runBlocking makes the calling thread wait for that Call.
 */
package com.velrovan.akbarbirbalstory.API

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.akbarbirbalstory.DataClass.UpdateQuestionList.update_question_list

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class viewmodel_update_question_list(application: Application) : AndroidViewModel(application) {
    private val repository = Repository()

    /**
     * Returns an unsent Call; the caller enqueues it.
     */
    fun fetch_update_question_list(app_id : String, question_id : String) : Call<update_question_list>?{
        // app_id comes first and question_id second, which is the order the repository takes them.
        return runBlocking {
            repository.update_question_list(app_id, question_id)
        }
    }
}
