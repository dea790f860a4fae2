/*
 * View model that obtains, through its own Repository, the Call for an app's trending words. The
 * calling thread waits inside runBlocking until that Call exists.
 */
package com.velrovan.akbarbirbalstory.API

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.akbarbirbalstory.DataClass.Trendingwords.trendingwords

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class viewmodel_trending_words(application: Application) : AndroidViewModel(application) {
    private val repository = Repository()

    /**
     * Returns an unsent Call; the caller enqueues it.
     */
    fun fetchtrendingwords(app_id : String) : Call<trendingwords>?{
        // app_id is passed through unchanged, and the repository alone decides how the request is
        // built.
        return runBlocking {
            repository.trendingwords(app_id)
        }
    }
}
