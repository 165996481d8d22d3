/*
 * Writes one string under a caller-given key into the preferences supplied by EncryptedSharedPref.
 */
package com.zoho.payload.encryptor.util

import android.content.Context
import com.zoho.payload.encryptor.EncryptedSharedPref

object PrefHelper {
    fun storeValue(context : Context, tag : String, publicKey : String) {
        val sharedPrefClass = EncryptedSharedPref()
        val sharedPreferences = sharedPrefClass.getSharedPreferences(context)
        val edit = sharedPreferences.edit()
        edit.putString(tag, publicKey)
        // apply writes to disk asynchronously and reports no failure to the caller.
        edit.apply()

    }
}
