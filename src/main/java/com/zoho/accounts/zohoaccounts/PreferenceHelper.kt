/*
 * Reads and writes strings in the app's one private preferences file, opened again through the
 * application context on each call.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own preferences file.
 */
object PreferenceHelper {
    private const val PREF_NAME = "iamoauth2sdk_prefs"

    @JvmStatic
    fun getStoredPref(context: Context?): SharedPreferences =
        context!!.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getSharedPreferences(context: Context?): SharedPreferences = getStoredPref(context)

    /**
     * A missing key gives null.
     */
    @JvmStatic
    fun getString(context: Context?, key: String): String? = getStoredPref(context).getString(key, null)

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) {
        // apply saves in the background; a null value removes the key.
        getStoredPref(context).edit().putString(key, value).apply()
    }
}
