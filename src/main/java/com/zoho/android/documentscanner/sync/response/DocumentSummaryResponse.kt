package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * Every field defaults to null, so this constructs even without a documentSummary.
 */
data class DocumentSummaryResponse(
    @c_2("code")
    val code: Int? = null,
    @c_2("document_summary")
    val documentSummary: String? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("status")
    val status: String? = null
)
