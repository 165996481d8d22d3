package com.zoho.android.documentscanner.translate

/**
 * Response of a text translation request.
 */
data class TranslateTextResponse(
    val code: String,
    val response: Response,
    val status: String
)
