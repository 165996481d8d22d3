/*
 * Reads the JSON "attachments" array as a list of attachments, which stays empty when the key is
 * absent.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ZSSDKNetworkAttachmentListResponse(
    @SerializedName("attachments")
    val attachmentList: List<ZSSDKNetworkAttachment> = emptyList(),
) : NetworkSignSDKApiResponse()
