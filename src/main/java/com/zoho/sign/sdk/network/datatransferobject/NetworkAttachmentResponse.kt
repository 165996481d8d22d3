package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * The attachment defaults to null, so any reader must handle a response without one.
 */
@Keep
data class NetworkAttachmentResponse(
        val code: Int = 0,
        val message: String = "",
        val status: String = "",
        val errorCode: Int = 0,
        @c_2("attachments")
        val attachment : NetworkAttachment? = null
)
