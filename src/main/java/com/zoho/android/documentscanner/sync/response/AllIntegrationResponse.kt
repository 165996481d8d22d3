package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

/**
 * Does not extend BaseResponse; code, message and status are private to it.
 */
data class AllIntegrationResponse(

    @JsonFieldName("code") private val code: Int? = null,

    @JsonFieldName("integrations") val integrations: List<Integration>? = null,

    @JsonFieldName("message") private val message: String? = null,

    @JsonFieldName("status") private val status: String? = null,

)
