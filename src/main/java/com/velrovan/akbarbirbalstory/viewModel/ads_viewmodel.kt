/*
 * Hands the ad-id request from ads_api_rep to its callers, who then enqueue or execute the
 * returned Call.
 */
package com.velrovan.akbarbirbalstory.viewModel

import androidx.lifecycle.ViewModel

import com.velrovan.akbarbirbalstory.repository.ads_api_rep
import com.velrovan.gnbbible.model.adsManager

import retrofit2.Call

class ads_viewmodel : ViewModel() {
    private val repository = ads_api_rep()

    /**
     * Returns the unsent Call for the ad ids of package_name and app_type.
     */
    fun getAds(package_name: String, app_type: String): Call<adsManager> {
        // The !! throws NullPointerException if the repository returns null.
        return repository.getAds(package_name, app_type)!!
    }
}
