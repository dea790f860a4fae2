/*
 * Hands the UI a Call for one question's details, obtained from this view model's own Repository.
 */
package com.velrovan.akbarbirbalstory.API

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.akbarbirbalstory.DataClass.NewQuestionV2.NewQuestionV2

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class viewmodel_answer(application: Application) : AndroidViewModel(application) {
    private val repository = Repository()

    fun fetch_answer(question_id : String) : Call<NewQuestionV2>?{
        // get_answer is not suspending, so runBlocking only runs it on the calling thread, and no
        // request is sent until the caller runs the Call.
        return runBlocking {
            repository.get_answer(question_id)
        }
    }
}
