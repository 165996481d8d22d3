package com.zoho.android.documentscanner.sync.response

import S9.c_2

// region: TranslateTextResponse
data class TranslateTextResponse(
    @c_2("code")
    val code: Int,
    @c_2("status")
    val status: String,
    @c_2("message")
    val message: String,
    @c_2("translated_language")
    val translatedLanguage: String,
    @c_2("source_language")
    val sourceLanguage: String,
    @c_2("translated_content")
    val translatedContent: String,
    @c_2("source_content")
    val sourceContent: String
)
// endregion
