/*
 * Runs two requests whose results are read from shared top-level variables. SearchApicall fetches
 * one story by qid into utils.responce_answer. CommonSearchApiCall sends the search field's text
 * with the appId resource and stores the reply in responce_search. In both, progresscheck turns
 * false on a non-2xx response, a stored response or a failure. check turns true only after a 2xx
 * body has been stored, so a caller can wait on check before reading the shared value.
 */
package com.velrovan.akbarbirbalstory.apiCalls

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider

import com.velrovan.akbarbirbalstory.API.viewmodel_answer
import com.velrovan.akbarbirbalstory.DataClass.NewQuestionV2.NewQuestionV2
import com.velrovan.akbarbirbalstory.DataClass.search.search
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.viewmode_obj
import com.velrovan.akbarbirbalstory.responce_search
import com.velrovan.akbarbirbalstory.viewmode_search_obj
import com.velrovan.akbarbirbalstory.utills.utils

import java.net.SocketException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun SearchApicall(mainActivity: MainActivity,progresscheck: MutableState<Boolean>, check: MutableState<Boolean>,qid:String){

    // ViewModelProvider returns the same viewmodel_answer instance for this activity on every
    // call, and that instance replaces the value of the shared viewmode_obj.
    viewmode_obj = ViewModelProvider(mainActivity).get(viewmodel_answer::class.java)

    try {
        val call: Call<NewQuestionV2>? = viewmode_obj?.fetch_answer(qid)

        call?.enqueue(object : Callback<NewQuestionV2?> {
            override fun onResponse(
                call: Call<NewQuestionV2?>,
                response: Response<NewQuestionV2?>
            ) {
                try {

                    // A non-2xx response only stops loading. check keeps its value and
                    // utils.responce_answer keeps its earlier content.
                    if (!response.isSuccessful) {
                        progresscheck.value = false
                        return
                    }


                    // The body is stored even when null, and check still turns true, so code
                    // reading utils.responce_answer must allow for null.
                    utils.responce_answer = response.body()
                    progresscheck.value = false
                    check.value = true


                } catch (e: java.net.SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: SocketException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }

            // A failure ends loading; check stays unchanged, so no story is shown.
            override fun onFailure(call: Call<NewQuestionV2?>, t: Throwable) {
                try {
                    progresscheck.value = false

                    System.out.println("error in search view page " + t.message)
                } catch (e: java.net.SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: SocketException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    } catch (e: SocketException) {
        e.printStackTrace()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }

}


fun CommonSearchApiCall(mainActivity: MainActivity,text: MutableState<TextFieldValue>,progresscheck: MutableState<Boolean>,check: MutableState<Boolean>){
    // When viewmode_search_obj is null or fetch_search returns null, nothing is sent and neither
    // flag changes. The query is the field's text at the moment of the call, so later edits need a
    // new call. This line sits outside the try, so its exceptions reach the caller.
    var call: Call<search>? = viewmode_search_obj?.fetch_search(text.value.text,mainActivity.getString(R.string.appId))

    try {

        call?.enqueue(object : Callback<search?> {
            override fun onResponse(call: Call<search?>, response: Response<search?>) {
                try {

                    if (!response.isSuccessful) {
                        progresscheck.value = false
                        return
                    }


                    // Only here is responce_search replaced, possibly with null, before check
                    // turns true. A non-2xx response leaves the earlier result in place.
                    responce_search = response.body()
                     check.value = true
                    progresscheck.value = false
                } catch (e: java.net.SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: SocketException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }

            // A failure ends loading; check is not changed, so no result is listed.
            override fun onFailure(call: Call<search?>, t: Throwable) {
                try {
                    progresscheck.value = false

                    System.out.println("failure " + t.message)
                } catch (e: java.net.SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: SocketException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    } catch (e: SocketException) {
        e.printStackTrace()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }

}
