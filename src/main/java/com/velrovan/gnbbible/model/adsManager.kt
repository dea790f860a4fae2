package com.velrovan.gnbbible.model

/**
 * Reply of get_ads_list_by_package_name: data holds the ad unit ids for the app.
 */
data class adsManager(
    val data: List<Data>,
    val message: String,
    val result: String
)
