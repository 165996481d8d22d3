/*
 * Holds content text with its translated language; both fields are private and have no accessors,
 * so only reflection reaches them.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

class APITranslate {
    private var content: String? = null
    @SerializedName("translated_language")
    private var translatedLanguage: String? = null
}
