package com.zoho.android.documentscanner.translate

/**
 * Error response of a translation request.
 */
data class TranslatedErrorResponse(
    val code: Int,
    var message: String,
    val status: String
)
