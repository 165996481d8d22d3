package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

import java.io.Serializable

/**
 * Serializable so the whole object can be passed along. Every field defaults to null, and only
 * data is exposed.
 */
data class BusinessCardDetailsResponse(
    @JsonFieldName("code")
    private val code: Int? = null,

    @JsonFieldName("data")
    val data: BusinessCardDetails? = null,

    @JsonFieldName("message")
    private val message: String? = null,

    @JsonFieldName("status")
    private val status: String? = null,

    @JsonFieldName("type")
    private val type: String? = null
) : Serializable
