/*
 * Loads categories from the server into the local category table and reports the load through
 * Compose state flags. CategoryInsertApiCall fills the table only when the passed dbList is empty.
 * CategoryUpdateApiCall sends the categoryId of the last row in dbList and adds whatever rows come
 * back. Both send the appId string resource and enqueue a Retrofit call. Each keeps the parsed
 * body in a field of utils and inserts each returned item as a category_table row with 0 in its
 * first field. Only the insert path ever sets checknodata.
 */
package com.velrovan.akbarbirbalstory.apiCalls

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.API.viewmodel_new_category
import com.velrovan.akbarbirbalstory.API.viewmodel_update_category
import com.velrovan.akbarbirbalstory.DataClass.Category.update_category
import com.velrovan.akbarbirbalstory.DataClass.NewCategory.categories
import com.velrovan.akbarbirbalstory.Database.Question.category_table
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.utills.utils

import java.net.SocketException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * dbList is only checked for emptiness. When it already has rows, the body is stored but nothing
 * is inserted, and the load is just marked finished.
 */
fun  CategoryInsertApiCall(mainActivity: MainActivity,viewmode_obj: viewmodel_new_category,dbList: List<category_table>,localdb_catogory: dbviewmodel_category,
                           progresscheck: MutableState<Boolean>, checknodata: MutableState<Boolean>,nullsafetycheck: MutableState<Boolean>
) {
    try {


        // If fetchCategory returns null, the safe call enqueues nothing and none of the three
        // flags change.
        val call: Call<categories>? = viewmode_obj.fetchCategory(mainActivity.resources.getString(R.string.appId))
        // enqueue runs the request asynchronously, so this function returns at once and the flags
        // change later from the callbacks.
        call?.enqueue(object : Callback<categories> {
            override fun onResponse(call: Call<categories>, response: Response<categories>) {

                try {


                    // A non-2xx response is shown like a transport failure: the spinner is turned
                    // off and the no-data flag is set.
                    if (!response.isSuccessful) {
                        progresscheck.value = false
                        checknodata.value = true
                        return
                    }

                    // The body goes into the shared utils.resonce even when it is null. In that
                    // case, when dbList is empty, the !! below throws a NullPointerException, and
                    // the generic catch turns it into the no-data state.
                    utils.resonce= response.body()

                    if (dbList.isEmpty()) {

                        // result is compared as a string, and only "1" counts as success. Any
                        // other value, for example "0", leads to the no-data state.
                        if (utils.resonce!!.result == "1") {
                            if (utils.resonce!!.data.isNotEmpty()) {

                                // Items are inserted one row each in server order, so three items
                                // mean three insert calls.
                                for (i in 0 until utils.resonce!!.data.size) {
                                    var datatype = category_table(
                                        0,
                                        utils.resonce!!.data[i].category_id,
                                        utils.resonce!!.data[i].category_name,
                                        utils.resonce!!.data[i].category_description,
                                        utils.resonce!!.data[i].category_image,
                                        utils.resonce!!.data[i].is_sub_category_avalilable
                                    )
                                    localdb_catogory.insert(datatype)
                                }

                            } else {

                                // These no-data branches fall through to the lines after the outer
                                // if, so nullsafetycheck also ends up true.
                                progresscheck.value = false
                                checknodata.value = true
                            }
                        } else {
                            progresscheck.value = false
                            checknodata.value = true
                        }
                    }
                    // Reached after the insert loop, after a no-data branch, or when dbList
                    // already had rows. Each of these marks the load finished.
                    nullsafetycheck.value = true
                    progresscheck.value = false
                } catch (e: java.net.SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: SocketException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    // An empty body or a failed insert ends the load as no data
                    progresscheck.value = false
                    checknodata.value = true
                    e.printStackTrace()
                }


            }

            // Any transport failure, such as no connection or a timeout, ends in the no-data state
            // whatever dbList held.
            override fun onFailure(call: Call<categories>, t: Throwable) {
                try {


                    progresscheck.value = false
                    checknodata.value = true
                    System.out.println("error in cat page " + t.message)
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
        // Exceptions thrown while building or enqueueing the call are only logged, and no flag is
        // changed on this path.
        e.printStackTrace()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
/**
 * Needs at least one row in dbList, because it sends the categoryId at index dbList.size - 1
 * (index 4 for five rows). An empty list throws IndexOutOfBoundsException, which the outer catch
 * logs without sending a request or changing a flag.
 */
fun CategoryUpdateApiCall(localdb_catogory: dbviewmodel_category,
                          progresscheck: MutableState<Boolean>,nullsafetycheck: MutableState<Boolean>
,mainActivity: MainActivity,viewmode_obj_update_category: viewmodel_update_category,dbList: List<category_table>
) {
    try {
        var call: Call<update_category>? =
            viewmode_obj_update_category.fetch_update_category(
                mainActivity.resources.getString(R.string.appId),
                dbList[dbList.size - 1].categoryId
            )
        call?.enqueue(object : Callback<update_category> {
            override fun onResponse(
                call: Call<update_category>,
                response: Response<update_category>
            ) {
                try {

                    // Every branch below, apart from the catches, sets progresscheck false and
                    // nullsafetycheck true, and none touches checknodata. The rows already stored
                    // therefore stay shown whatever the server answers.
                    if (!response.isSuccessful) {
                        progresscheck.value = false
                        nullsafetycheck.value = true
                        return
                    }

                    // A null body makes the !! below throw. The generic catch only logs it, so
                    // progresscheck and nullsafetycheck are then left unchanged.
                    utils.update_responce_cat = response.body()

                    if (utils.update_responce_cat!!.result == "1") {

                        if (utils.update_responce_cat!!.data.isNotEmpty()) {

                            // Each returned item is inserted as a new row. Rows already stored are
                            // not deleted or compared here.
                            for (i in 0 until utils.update_responce_cat!!.data.size) {
                                var com = category_table(
                                    0,
                                    utils.update_responce_cat!!.data[i].category_id,
                                    utils.update_responce_cat!!.data[i].category_name
                                    ,
                                    utils.update_responce_cat!!.data[i].category_description,
                                    utils.update_responce_cat!!.data[i].category_image,
                                    utils.update_responce_cat!!.data[i].is_sub_category_avalilable


                                )

                                localdb_catogory.insert(com)

                            }
                            progresscheck.value = false
                            nullsafetycheck.value = true

                        } else {

                            // Nothing new arrived: the stored rows stay as they are.
                            progresscheck.value = false
                            nullsafetycheck.value = true

                        }

                    } else {

                        progresscheck.value = false
                        nullsafetycheck.value = true
                    }

                } catch (e: java.net.SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: SocketException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }

            // A failed update ends the load and keeps showing the stored rows.
            override fun onFailure(call: Call<update_category>, t: Throwable) {
                try {
                    progresscheck.value = false
                    nullsafetycheck.value = true

                    System.out.println("error in update category " + t.message)
                } catch (e: java.net.SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: SocketException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
    catch (e: SocketException) {
        e.printStackTrace()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
