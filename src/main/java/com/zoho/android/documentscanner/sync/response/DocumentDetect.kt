package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

/**
 * Only enabled is public. A null value is neither true nor false, so test it explicitly.
 */
data class DocumentDetect(
    @JsonFieldName("enabled")
    val enabled: Boolean? = null,

    @JsonFieldName("offline_available")
    private val offlineAvailable: Boolean? = null,

    @JsonFieldName("service_available")
    private val serviceAvailable: Boolean? = null
) {
}
