package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Where a signer is sent after signing, choosing to sign later, or declining, and which ids are
 * appended to those pages. An absent key gives "", but an explicit JSON null gives null.
 */
@Keep
data class NetworkRedirectPages(

    @Expose
    @SerializedName("sign_success")
    val signSuccess: String? = "",

    @Expose
    @SerializedName("sign_later")
    val signLater: String? = "",

    @Expose
    @SerializedName("sign_declined")
    val signDecline: String? = "",

    @Expose
    @SerializedName("allowed_params")
    val allowedParams: NetworkAllowedParams? = null
)
