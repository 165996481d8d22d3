/*
 * Carries the stateless_auth value from JSON, null when absent.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class StatelessSignature (
    @SerializedName("stateless_auth")
    var statelessAuth:String?=null
)
