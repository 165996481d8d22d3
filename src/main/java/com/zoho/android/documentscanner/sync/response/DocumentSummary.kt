/*
 * Carries three nullable JSON flags for document summary: whether it is enabled, available
 * offline, and available from the service.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class DocumentSummary(
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("offline_available")
    val offlineAvailable: Boolean? = null,
    @SerializedName("service_available")
    val serviceAvailable: Boolean? = null
)
