package com.zoho.sign.sdk.network.datatransferobject

import S9.SerializedName

import androidx.annotation.Keep

/**
 * Carries the attachments array on top of the NetworkSignSDKApiResponse base, which
 * convertToDomainAttachmentModel maps.
 */
@Keep
data class NetworkAttachmentListResponse(
    @SerializedName("attachments")
    val attachmentList: List<NetworkAttachment> = listOf()
): NetworkSignSDKApiResponse()
