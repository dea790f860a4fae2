/*
 * Fetches the question list of one sub category or category through Retrofit and stores each
 * returned question as a questionpage row in the local database. SubCategoryInsertApiCall and
 * SubCategoryInsertByCatIdApiCall are first-load paths. Each gets a Call from its view model and
 * enqueues it. Only when nothing is yet stored under subcat does it insert every item and report
 * the outcome through the Compose flags progresscheck, check, nodatafound and somethingWentWron.
 * SubCategoryUpdate is a refresh path: it needs rows already stored for subcat, sends the id of
 * the last one, and inserts only the returned items that belong to subcat, without touching any
 * flag. Each parsed body is first put in a shared top-level holder and read back from there while
 * inserting.
 */
package com.velrovan.akbarbirbalstory.apiCalls

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.API.viewmodel_questiobycatid
import com.velrovan.akbarbirbalstory.API.viewmodel_question
import com.velrovan.akbarbirbalstory.API.viewmodel_update_question_list
import com.velrovan.akbarbirbalstory.DataClass.Newquestion.questions
import com.velrovan.akbarbirbalstory.DataClass.QuestionidByCatId.questionidbycatid
import com.velrovan.akbarbirbalstory.DataClass.UpdateQuestionList.update_question_list
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.responce_questiobycatid
import com.velrovan.akbarbirbalstory.responce_update_question_list
import com.velrovan.akbarbirbalstory.utills.utils

import java.net.SocketException
import java.net.SocketTimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the questions of subcat from fetch_question and stores them. Only one leading "s" is
 * removed for the request, so "s12" is requested as "12" but stored with subcatid "s12". The
 * function returns at once, and results reach the caller later, only through the flags and the
 * database.
 */
fun SubCategoryInsertApiCall(
    viewmode_obj: viewmodel_question,
    subcat: String,
    localdb_question: dbviewmodel_question_page,
    nodatafound: MutableState<Boolean>,
    progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,
    somethingWentWron: MutableState<Boolean>,
) {
    // Only exceptions thrown while creating or enqueueing the call are caught here; a failed
    // request arrives in onFailure instead.
    try {
        // When fetch_question returns null, the safe call enqueues nothing and no flag ever
        // changes.
        val call: Call<questions>? = viewmode_obj.fetch_question(subcat.removePrefix("s"))
        call?.enqueue(object : Callback<questions> {
            // Runs when the server has answered, after SubCategoryInsertApiCall has already
            // returned.
            override fun onResponse(call: Call<questions>, response: Response<questions>) {
                try {
                    // A non-2xx response ends loading and is reported as no data.
                    if (!response.isSuccessful) {
                        progresscheck.value = false
                        nodatafound.value = true
                        return
                    }
                    // The body goes into the shared utils.responce_question before any check, even
                    // when it is not used afterwards.
                    utils.responce_question = response.body()
                    // Rows are inserted only when categoryIdIsHere finds nothing stored under
                    // subcat; when it does, this response changes neither the database nor any
                    // flag.
                    if (!localdb_question.categoryIdIsHere(subcat)) {
                        // A null body fails the first test and is reported as no data.
                        if (utils.responce_question?.result == "1" && utils.responce_question!!.data.isNotEmpty()) {
                            // Each item of data becomes one new row, in list order, so a reply
                            // with 3 items gives 3 insert calls.
                            for (i in 0 until utils.responce_question!!.data.size) {
                                val question_id: String = utils.responce_question!!.data[i].question_id
                                val question_name: String = utils.responce_question!!.data[i].question_name
                                val question_image: String =
                                    utils.responce_question!!.data[i].question_image
                                val question_description: String =
                                    utils.responce_question!!.data[i].question_description
                                val question_short_description: String =
                                    utils.responce_question!!.data[i].question_short_description
                                val question_version: String =
                                    utils.responce_question!!.data[i].question_version

                                // Every new row starts unread, not favourite, not in history and
                                // with no notification. Its four timestamps come from separate
                                // clock reads made while it is built. id is always 0, and subcatid
                                // is the full subcat, prefix included.
                                val questionEntity: questionpage = questionpage(
                                    id = 0,
                                    questionId = question_id,
                                    questionName = question_name,
                                    questionImage = question_image,
                                    questionDescription = question_description,
                                    questionShotDescription = question_short_description,
                                    favorite = false,
                                    markasread = false,
                                    favoriteCreatedat = System.currentTimeMillis(),
                                    markasreadCreatedat = System.currentTimeMillis(),
                                    questionCreatedat = System.currentTimeMillis(),
                                    notificationFilled = false,
                                    history = false,
                                    historyCreatedat = System.currentTimeMillis(),
                                    subcatid = subcat,
                                    questionVersion = question_version
                                )
                                // insert is called once per item, with no check here for a
                                // questionId that is already stored.
                                localdb_question.insert(questionEntity)
                            }
                            // check is raised only after every item was handed to insert, and only
                            // then is the progress flag cleared.
                            check.value = true
                            progresscheck.value = false
                        } else {
                            progresscheck.value = false
                            nodatafound.value = true
                        }
                    }
                } catch (e: SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: java.net.SocketException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Called when no HTTP response was received, such as on a network error; the
            // throwable's message is only printed.
            override fun onFailure(call: Call<questions>, t: Throwable) {
                try {
                    // The error flag is raised, and loading ends with the no-data message.
                    somethingWentWron.value = true
                    progresscheck.value = false
                    nodatafound.value = true
                    println("error in question page " + t.message)
                } catch (e: SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: java.net.SocketException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    } catch (e: SocketException) {
        // Reached only if getting or enqueueing the call throws; the flags are left unchanged.
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Same flow as SubCategoryInsertApiCall, but through fectchquestionbycatid, and subcat is sent
 * unchanged, so the request key and the stored subcatid are the same string. Neither the function
 * nor onResponse has a try block, so an exception thrown while reading or inserting is not caught
 * here.
 */
fun SubCategoryInsertByCatIdApiCall(
    viewmode_obj_questionbycatid: viewmodel_questiobycatid,
    subcat: String,
    localdb_question: dbviewmodel_question_page,
    progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,
    nodatafound: MutableState<Boolean>,
    somethingWentWron: MutableState<Boolean>
) {
    // A null Call means nothing is enqueued and no flag changes.
    val call: Call<questionidbycatid>? = viewmode_obj_questionbycatid.fectchquestionbycatid(subcat)
    call?.enqueue(object : Callback<questionidbycatid> {
        override fun onResponse(
            call: Call<questionidbycatid>,
            response: Response<questionidbycatid>
        ) {
            // Only exactly 200 is accepted. Any other code, including other 2xx codes, ends
            // loading and is reported as no data.
            if (response.code() != 200) {
                progresscheck.value = false
                nodatafound.value = true
                return
            }
            // The body goes into the shared top-level responce_questiobycatid before any check.
            responce_questiobycatid = response.body()
            // When rows already exist under subcat, the response is ignored and the flags stay as
            // they are.
            if (!localdb_question.categoryIdIsHere(subcat)) {
                // A null body (e.g. a "null" reply) counts as no data.
                if (responce_questiobycatid?.result == "1" && responce_questiobycatid!!.data.isNotEmpty()) {
                    // One row per item, in list order, each handed to insert without a duplicate
                    // check.
                    for (i in 0 until responce_questiobycatid!!.data.size) {
                        val question_id: String = responce_questiobycatid!!.data[i].question_id
                        val question_name: String = responce_questiobycatid!!.data[i].question_name
                        val question_image: String =
                            responce_questiobycatid!!.data[i].question_image
                        val question_description: String =
                            responce_questiobycatid!!.data[i].question_description
                        val question_short_description: String =
                            responce_questiobycatid!!.data[i].question_short_description
                        val question_version: String =
                            responce_questiobycatid!!.data[i].question_version

                        // Row defaults match SubCategoryInsertApiCall: unread, not favourite, no
                        // history, no notification, id 0 and subcatid equal to subcat.
                        val questionEntity: questionpage = questionpage(
                            id = 0,
                            questionId = question_id,
                            questionName = question_name,
                            questionImage = question_image,
                            questionDescription = question_description,
                            questionShotDescription = question_short_description,
                            favorite = false,
                            markasread = false,
                            favoriteCreatedat = System.currentTimeMillis(),
                            markasreadCreatedat = System.currentTimeMillis(),
                            questionCreatedat = System.currentTimeMillis(),
                            notificationFilled = false,
                            history = false,
                            historyCreatedat = System.currentTimeMillis(),
                            subcatid = subcat,
                            questionVersion = question_version
                        )
                        localdb_question.insert(questionEntity)
                    }
                    // check is raised after the whole list was inserted, then progress ends.
                    check.value = true
                    progresscheck.value = false
                } else {
                    progresscheck.value = false
                    nodatafound.value = true
                }
            }
        }

        // Called when no HTTP response arrived; the flags are set just as in
        // SubCategoryInsertApiCall's onFailure.
        override fun onFailure(call: Call<questionidbycatid>, t: Throwable) {
            try {
                // The error flag is raised, and loading ends with the no-data message.
                somethingWentWron.value = true
                progresscheck.value = false
                nodatafound.value = true
                println("error in question page by cat id" + t.message)
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
            } catch (e: java.net.SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    })
}

/**
 * Refreshes subcat by sending the app id and the questionId of the last stored row, then inserting
 * the returned items that belong to subcat. It takes no state flags, so success, empty data and
 * failure all look the same to the caller, who sees new rows only in the database.
 */
fun SubCategoryUpdate(
    viewmodel_obj_update_question_list: viewmodel_update_question_list,
    mainActivity: MainActivity,
    subcat: String,
    localdb_question: dbviewmodel_question_page
) {
    // The row order returned by displayquestionbyid decides which questionId counts as last: for
    // stored rows a, b, c, the id of c is sent.
    val question_arr_list: List<questionpage> = localdb_question.displayquestionbyid(subcat)
    // Must only be called when subcat already has stored questions. The last row of
    // displayquestionbyid is read, so an empty result throws before any request is made.
    // The id of the last stored question is sent along with the app id
    val call: Call<update_question_list>? = viewmodel_obj_update_question_list.fetch_update_question_list(mainActivity.getResources().getString(R.string.appId), question_arr_list[question_arr_list.size - 1].questionId)

    // A null Call skips the request entirely, without any message.
    if (call != null) {
        try {
            call.enqueue(object : Callback<update_question_list> {
                override fun onResponse(call: Call<update_question_list>, response: Response<update_question_list>) {
                    try {
                        // A non-2xx answer is dropped silently, leaving the database as it was.
                        if (!response.isSuccessful) return
                        // Stored in the shared top-level responce_update_question_list. The !!
                        // reads below throw on a null body, and the catch below prints that
                        // exception.
                        responce_update_question_list = response.body()
                        // Items are used only when result is "1" and data is not empty; otherwise
                        // nothing is inserted.
                        if (responce_update_question_list!!.result == "1" && responce_update_question_list!!.data.isNotEmpty()) {
                            for (i in 0 until responce_update_question_list!!.data.size) {
                                // When the item reports a sub category, it is matched on
                                // "s" + sub_category_id (the key SubjectList opens it with).
                                // Otherwise it is matched on category_id. Either is stored under
                                // subcatid = subcat.
                                if (responce_update_question_list!!.data[i].is_sub_category_avalilable == "1") {
                                    // Example: sub_category_id "12" becomes "s12" and matches only
                                    // when subcat is "s12"; items of other sub categories in the
                                    // same reply are skipped.
                                    if ("s" + responce_update_question_list!!.data[i].sub_category_id == subcat) {
                                        val question_id: String = responce_update_question_list!!.data[i].question_id
                                        val question_name: String = responce_update_question_list!!.data[i].question_name
                                        val question_image: String = responce_update_question_list!!.data[i].question_image
                                        val question_description: String = responce_update_question_list!!.data[i].question_description
                                        val question_short_description: String = responce_update_question_list!!.data[i].question_short_description
                                        val question_version: String = responce_update_question_list!!.data[i].question_version

                                        // Built with the same defaults as the insert calls, so an
                                        // updated question starts unread and not favourite.
                                        val questionEntity: questionpage = questionpage(
                                            id = 0,
                                            questionId = question_id,
                                            questionName = question_name,
                                            questionImage = question_image,
                                            questionDescription = question_description,
                                            questionShotDescription = question_short_description,
                                            favorite = false,
                                            markasread = false,
                                            favoriteCreatedat = System.currentTimeMillis(),
                                            markasreadCreatedat = System.currentTimeMillis(),
                                            questionCreatedat = System.currentTimeMillis(),
                                            notificationFilled = false,
                                            history = false,
                                            historyCreatedat = System.currentTimeMillis(),
                                            subcatid = subcat,
                                            questionVersion = question_version
                                        )

                                        // No check is made for a questionId already stored, so an
                                        // item the server sends again is passed to insert again.
                                        localdb_question.insert(questionEntity)
                                    }
                                } else {
                                    // Example: category_id "7" matches subcat "7" but never "s7",
                                    // so an item without a sub category cannot match a prefixed
                                    // key.
                                    if (responce_update_question_list!!.data[i].category_id == subcat) {
                                        val question_id: String = responce_update_question_list!!.data[i].question_id
                                        val question_name: String = responce_update_question_list!!.data[i].question_name
                                        val question_image: String = responce_update_question_list!!.data[i].question_image
                                        val question_description: String = responce_update_question_list!!.data[i].question_description
                                        val question_short_description: String = responce_update_question_list!!.data[i].question_short_description
                                        val question_version: String = responce_update_question_list!!.data[i].question_version

                                        // Same row shape as the sub category branch above, stored
                                        // under the unprefixed subcat.
                                        val questionEntity: questionpage = questionpage(
                                            id = 0,
                                            questionId = question_id,
                                            questionName = question_name,
                                            questionImage = question_image,
                                            questionDescription = question_description,
                                            questionShotDescription = question_short_description,
                                            favorite = false,
                                            markasread = false,
                                            favoriteCreatedat = System.currentTimeMillis(),
                                            markasreadCreatedat = System.currentTimeMillis(),
                                            questionCreatedat = System.currentTimeMillis(),
                                            notificationFilled = false,
                                            history = false,
                                            historyCreatedat = System.currentTimeMillis(),
                                            subcatid = subcat,
                                            questionVersion = question_version
                                        )

                                        // One insert per matching item, in the order the server
                                        // lists them.
                                        localdb_question.insert(questionEntity)
                                    }
                                }
                            }
                        }
                    } catch (e: SocketTimeoutException) {
                        e.printStackTrace()
                    } catch (e: java.net.SocketException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Only the message is printed; no flag or row changes.
                override fun onFailure(call: Call<update_question_list>, t: Throwable) {
                    try {
                        println("Error in update question list ${t.message}")
                    } catch (e: SocketTimeoutException) {
                        e.printStackTrace()
                    } catch (e: java.net.SocketException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: SocketException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
