/*
 * Holds a single nullable showWarning flag, where the default null stays distinct from an explicit
 * false.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkTrustRequesterSettings(
    @SerializedName("show_warning") var showWarning: Boolean? = null
)
