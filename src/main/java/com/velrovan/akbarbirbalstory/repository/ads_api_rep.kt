/*
 * Holds the ads API service, created once at construction, and builds ads requests keyed by
 * package name and app type.
 */
package com.velrovan.akbarbirbalstory.repository

import com.velrovan.akbarbirbalstory.API.Apiservices
import com.velrovan.akbarbirbalstory.API.apiService
import com.velrovan.gnbbible.model.adsManager
import retrofit2.Call

class ads_api_rep {
    var apiValue: apiService?

    init {

        apiValue = Apiservices.adsApi()
    }

    fun getAds(package_name: String, app_type: String): Call<adsManager>? {
        // The returned Call has not run yet; the caller must enqueue or execute it.
        return apiValue!!.getAds(package_name, app_type)
    }

}
