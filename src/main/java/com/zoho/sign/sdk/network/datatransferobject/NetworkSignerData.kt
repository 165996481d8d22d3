/*
 * Holds the signer's visible initial and signature data as strings read from JSON, both null by
 * default.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkSignerData(
    @SerializedName("visible_initial_bytes") var initial:String? = null,
    @SerializedName("visible_signature_bytes") var signature:String? = null,
)
