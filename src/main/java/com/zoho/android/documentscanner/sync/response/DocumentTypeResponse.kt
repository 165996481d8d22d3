package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * detectedType stays null unless it is supplied, whatever code or status holds.
 */
data class DocumentTypeResponse(
    @c_2("code")
    val code: Int? = null,
    @c_2("detected_type")
    val detectedType: String? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("status")
    val status: String? = null
)
