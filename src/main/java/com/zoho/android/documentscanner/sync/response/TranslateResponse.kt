/*
 * Carries a translation reply in which every property is non-null in Kotlin. Only code, status and
 * translatedContent are public; the message, the two languages and the source text stay private.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class TranslateResponse(
    var code: Int,
    var status: String,
    private var message: String,
    @SerializedName("source_language")
    private var sourceLanguage: String,
    @SerializedName("source_content")
    private var sourceContent: String,
    @SerializedName("translated_language")
    private var translatedLanguage: String,
    @SerializedName("translated_content")
    var translatedContent: String,
)
