/*
 * Base response that holds the API's code, message and status fields, which the signer group list
 * and details responses inherit.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
open class NetworkSignSDKApiResponse(
    @Expose
    @SerializedName(value = "code")
    var errorCode: Int = 0,
    @Expose
    @SerializedName(value = "message")
    var message: String?="",
    @Expose
    @SerializedName(value = "status")
    var status: String =""
)
