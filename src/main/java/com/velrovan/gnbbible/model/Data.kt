package com.velrovan.gnbbible.model

/**
 * One app's ad unit ids; the multiple_ fields hold comma-separated lists.
 */
data class Data(
    val ad_app_type: String,
    val ad_rewards_id: String,
    val ad_banner_id: String,
    val ad_interstitial_id: String,
    val app_open_id: String,
    val multiple_banner_id: String,
    val multiple_interstitial_id: String,
    val multiple_native_advanced_id: String,
    val ad_native_advanced_id: String
)
