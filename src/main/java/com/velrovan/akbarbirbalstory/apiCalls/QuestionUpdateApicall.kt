/*
 * Refreshes one locally stored question from the server by sending qid and question_version. On a
 * "1" result, the local row found by qid is rewritten with the returned name, image, description
 * and short description. The parsed body is kept in the shared responce_updatequestion. No UI
 * state is touched, so the outcome shows only through the local database.
 */
package com.velrovan.akbarbirbalstory.apiCalls

import com.velrovan.akbarbirbalstory.API.viewmodel_update_question
import com.velrovan.akbarbirbalstory.DataClass.UpdateQuestion.updatedquestions
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Screens.responce_updatequestion

import java.net.SocketException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun QuestionUpdateApiCall(viewmodel_updatequestion_obj: viewmodel_update_question,qid: String,
question_version: String,localdb_question: dbviewmodel_question_page) {
    System.out.println("qiddattttttet $qid  question_version $question_version")
    // The call is built outside the try, so an exception from fetch_update_question reaches the
    // caller instead of being logged.
    var call: Call<updatedquestions>? =
        viewmodel_updatequestion_obj.fetch_update_question(qid,question_version)


    try {

        call?.enqueue(object : Callback<updatedquestions> {
            override fun onResponse(
                call: Call<updatedquestions>,
                response: Response<updatedquestions>
            ) {
                try {

                    if (!response.isSuccessful) {
                        return
                    }


                    responce_updatequestion = response.body()

                    // Only result "1" updates the row. Any other result, a non-2xx response, a
                    // null body or a failure leaves it as it is.
                    if (responce_updatequestion!!.result == "1") {

                            // get_questionid(qid) must return at least one row, and the questionId
                            // of the first is used. An empty result throws
                            // IndexOutOfBoundsException, which the catch below logs, so nothing is
                            // updated.
                            var ques_id = localdb_question.get_questionid(qid)[0].questionId

                            localdb_question.get_update_question(
                                ques_id, responce_updatequestion!!.data.question_name,
                                responce_updatequestion!!.data.question_image,
                                responce_updatequestion!!.data.question_description,
                                responce_updatequestion!!.data.question_short_description)

                    }

                } catch (e: java.net.SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: SocketException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<updatedquestions>, t: Throwable) {
                try {

                    System.out.println("error in answer page update " + t.message)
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
