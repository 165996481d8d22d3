package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * When no attachments are given, attachmentList defaults to an empty list.
 */
@Keep
data class ZSSDKNetworkAttachmentListResponse(
    @c_2("attachments")
    val attachmentList: List<ZSSDKNetworkAttachment> = emptyList(),
) : NetworkSignSDKApiResponse()
