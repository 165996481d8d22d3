package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

// region: TranslateTextResponse
data class TranslateTextResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("translated_language")
    val translatedLanguage: String,
    @SerializedName("source_language")
    val sourceLanguage: String,
    @SerializedName("translated_content")
    val translatedContent: String,
    @SerializedName("source_content")
    val sourceContent: String
)
// endregion
