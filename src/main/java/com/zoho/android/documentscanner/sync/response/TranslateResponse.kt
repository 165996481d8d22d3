package com.zoho.android.documentscanner.sync.response

/**
 * No parameter has a default and none is nullable, so every constructor call must supply all seven
 * values.
 */
data class TranslateResponse(
    var code: Int,
    var status: String,
    private var message: String,
    private var source_language: String,
    private var source_content: String,
    private var translated_language: String,
    var translated_content: String,
)
