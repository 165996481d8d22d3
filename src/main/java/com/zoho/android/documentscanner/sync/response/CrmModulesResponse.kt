package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

/**
 * Only data is readable outside the class, and it defaults to null.
 */
data class CrmModulesResponse(
    @JsonFieldName("code")
    private val code: Int? = null,

    @JsonFieldName("data")
    val data: ModulesData? = null,

    @JsonFieldName("message")
    private val message: String? = null,

    @JsonFieldName("status")
    private val status: String? = null
)
