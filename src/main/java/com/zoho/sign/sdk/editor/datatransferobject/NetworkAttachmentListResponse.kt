/*
 * Holds the attachment list parsed by Gson from the "attachments" key, defaulting to an empty
 * list.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

data class NetworkAttachmentListResponse(
    @SerializedName("attachments")
    val attachmentList: List<NetworkAttachment> = emptyList()
) : NetworkSignSDKApiResponse()
