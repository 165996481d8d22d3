package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * This holds one nullable attachment rather than a list, and it defaults to null.
 */
@Keep
data class ZSSDKNetworkAttachmentResponse (
    val code: Int = 0,
    val message: String = "",
    val status: String = "",
    val errorCode: Int = 0,
    @c_2("attachments")
    val attachment: ZSSDKNetworkAttachment? = null
)
