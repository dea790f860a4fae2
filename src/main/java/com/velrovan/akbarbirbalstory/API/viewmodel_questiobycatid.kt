/*
 * Hands the UI a Call for the questions of one question category, built by a Repository this view
 * model creates.
 */
package com.velrovan.akbarbirbalstory.API

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.akbarbirbalstory.DataClass.QuestionidByCatId.questionidbycatid

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class viewmodel_questiobycatid(application: Application) : AndroidViewModel(application  ){

    private val repository = Repository()

    fun fectchquestionbycatid(question_category_id : String) : Call<questionidbycatid>?{
        // runBlocking wraps a plain call and returns the unexecuted Call, or null, without
        // starting the request.
        return runBlocking {
            repository.questiobycatid(question_category_id)
        }
    }
}
