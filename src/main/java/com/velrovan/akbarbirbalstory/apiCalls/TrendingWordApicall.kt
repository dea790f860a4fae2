/*
 * Requests trending words for the app id held in string resources, through the shared trending
 * view-model object, without blocking, since Retrofit's enqueue runs the call in the background. A
 * successful response stores its body in the shared responce_trending variable and only then sets
 * trendigword_check to true, so code watching the flag can read the stored value. A non-2xx
 * response or a failure only logs and leaves both untouched.
 */
package com.velrovan.akbarbirbalstory.apiCalls

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.DataClass.Trendingwords.trendingwords
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.responce_trending
import com.velrovan.akbarbirbalstory.viewmodel_obj_trending
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun TrendingApiCall(
    mainActivity: MainActivity,
    trendigword_check: MutableState<Boolean>
){

    // If viewmodel_obj_trending is null, this is null and no request is made, so the flag stays
    // false.
    val data_trending: Call<trendingwords>? =
        viewmodel_obj_trending?.fetchtrendingwords(mainActivity.getString(R.string.appId))

    if (data_trending != null) {
        try {
            data_trending.enqueue(object : Callback<trendingwords?> {

                override fun onResponse(
                    call: Call<trendingwords?>,
                    response: Response<trendingwords?>
                ) {
                    try {
                        // A non-2xx status returns here, before either shared value changes.
                        if (!response.isSuccessful) {
                            return
                        }

                        // A successful response with an empty body stores null here and still sets
                        // the flag, so readers must handle null.
                        responce_trending = response.body()
                        trendigword_check.value = true

                    }
                    catch (e: java.net.SocketTimeoutException){
                        e.printStackTrace()
                    }
                    catch (e: java.net.SocketException){
                        e.printStackTrace()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }

                // Network errors arrive here as t and are only printed, with no retry.
                override fun onFailure(call: Call<trendingwords?>, t: Throwable) {
                    try {
                        System.out.println("failure " + t.message)

                    }  catch (e: java.net.SocketTimeoutException){
                        e.printStackTrace()
                    }
                    catch (e: java.net.SocketException){
                        e.printStackTrace()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            })
        }
        catch (e: java.net.SocketException){
            e.printStackTrace()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
