/*
 * Returns a database key kept in the given preferences. On the first call it makes a random
 * 256-bit AES key, Base64-encodes it without line wraps and stores it, so every later call returns
 * the same string.
 */
package com.zoho.apptics.core

import android.content.SharedPreferences
import android.security.keystore.KeyProperties
import android.util.Base64

import androidx.core.content.edit

import java.security.SecureRandom

import javax.crypto.KeyGenerator

class DBKey(private val preferences: SharedPreferences) {

    fun getOrCreateKey(): String {
        var mKey = preferences.getString(KEY, null)
        if (mKey == null) {
            // getInstanceStrong picks the platform's strongest RNG to seed key generation.
            val secureRandom = SecureRandom.getInstanceStrong()
            val dbKeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)
            dbKeyGenerator.init(256, secureRandom)
            mKey = Base64.encodeToString(dbKeyGenerator.generateKey().encoded, Base64.NO_WRAP)
            // Saved before returning, so the next call finds it and skips generation.
            preferences.edit { putString(KEY, mKey) }
        }
        return mKey
    }

    companion object {
        private const val KEY = "key"
    }
}
