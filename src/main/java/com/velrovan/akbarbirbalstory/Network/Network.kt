/*
 * Reports whether the active network is connected, using ConnectivityManager's activeNetworkInfo.
 * The extension lets any Context ask directly.
 */
package com.velrovan.akbarbirbalstory.Network

import android.content.Context
import android.net.ConnectivityManager

/**
 * True while the device has a connected network.
 */
fun checkForInternet(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    // With no active network, activeNetworkInfo is null, so the device counts as offline.
    return networkInfo != null && networkInfo.isConnected
}

@JvmName("contextCheckForInternet")
fun Context.checkForInternet(): Boolean = checkForInternet(this)
