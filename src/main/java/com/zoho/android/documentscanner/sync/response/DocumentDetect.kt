/*
 * Holds document detection flags, where only enabled is readable, and each flag is null rather
 * than false when its key is missing.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class DocumentDetect(
    @SerializedName("enabled")
    val enabled: Boolean? = null,

    @SerializedName("offline_available")
    private val offlineAvailable: Boolean? = null,

    @SerializedName("service_available")
    private val serviceAvailable: Boolean? = null
) {
}
