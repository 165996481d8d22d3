package com.zoho.android.documentscanner.sync.response

import serialization.JsonFieldName

/**
 * Every field defaults to null; status and access type are plain strings.
 */
data class Module(
    @JsonFieldName("access_type")
    val accessType: String? = null,
    @JsonFieldName("api_name")
    val apiName: String? = null,
    @JsonFieldName("module_name")
    val moduleName: String? = null,
    @JsonFieldName("status")
    val status: String? = null
)
