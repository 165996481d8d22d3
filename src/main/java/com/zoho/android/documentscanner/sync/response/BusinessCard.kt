package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

/**
 * Only serviceAvailable is readable; enabled and offlineAvailable stay private.
 */
data class BusinessCard(

    @JsonFieldName("enabled") private val enabled: Boolean? = null,

    @JsonFieldName("offline_available") private val offlineAvailable: Boolean? = null,

    @JsonFieldName("service_available") val serviceAvailable: Boolean? = null

)
