/*
 * Reads and writes typed values in the private SharedPreferences file named akbarbirbalstory. Each
 * call looks the file up again from the given context. Each put saves with apply, which updates
 * memory at once and writes to disk in the background, so a get right after a put already sees the
 * new value.
 */
package com.velrovan.akbarbirbalstory.utills

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, in one SharedPreferences file. A key that was never written reads as "",
 * 0, 0L or false.
 */
class SharedHelper {

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("akbarbirbalstory", Context.MODE_PRIVATE)

    fun putString(context: Context, key: String, value: String?) {
        preferences(context).edit().putString(key, value).apply()
    }

    fun getString(context: Context, key: String): String {
        // The ?: turns a null result into an empty string, so callers never receive null.
        return preferences(context).getString(key, "") ?: ""
    }

    fun putInt(context: Context, key: String, value: Int) {
        preferences(context).edit().putInt(key, value).apply()
    }

    fun getInt(context: Context, key: String): Int {
        return preferences(context).getInt(key, 0)
    }

    fun putLong(context: Context, key: String, value: Long) {
        preferences(context).edit().putLong(key, value).apply()
    }

    fun getLong(context: Context, key: String): Long {
        return preferences(context).getLong(key, 0L)
    }

    fun putBoolean(context: Context, key: String, value: Boolean) {
        preferences(context).edit().putBoolean(key, value).apply()
    }

    fun getBoolean(context: Context, key: String): Boolean {
        return preferences(context).getBoolean(key, false)
    }
}
