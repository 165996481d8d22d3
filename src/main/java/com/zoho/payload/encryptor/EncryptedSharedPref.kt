package com.zoho.payload.encryptor

import android.content.Context
import android.content.SharedPreferences

/**
 * The library's store for the client and server public keys and the key expiry.
 */
class EncryptedSharedPref {
    fun getSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("ziam_crypt_prefs", Context.MODE_PRIVATE)

    fun getString2(context: Context, key: String): String? = getSharedPreferences(context).getString(key, null)
}
