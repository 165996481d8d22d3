/*
 * Response for a single attachment: status fields keyed by their property names, plus one
 * attachment under "attachments", which stays null when absent.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ZSSDKNetworkAttachmentResponse (
    val code: Int = 0,
    val message: String = "",
    val status: String = "",
    val errorCode: Int = 0,
    @SerializedName("attachments")
    val attachment: ZSSDKNetworkAttachment? = null
)
