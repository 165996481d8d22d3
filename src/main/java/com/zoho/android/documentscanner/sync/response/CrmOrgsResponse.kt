package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

/**
 * Only data is public, and it defaults to null.
 */
data class CrmOrgsResponse(
    @JsonFieldName("code")
    private val code: Int? = null,

    @JsonFieldName("data")
    val data: OrgsData? = null,

    @JsonFieldName("message")
    private val message: String? = null,

    @JsonFieldName("status")
    private val status: String? = null
)
