/*
 * Holds a status code, message, status, error code and one optional attachment parsed from
 * "attachments".
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

data class NetworkAttachmentResponse(
    val code: Int = 0,
    val message: String = "",
    val status: String = "",
    val errorCode: Int = 0,
    @SerializedName("attachments")
    val attachment: NetworkAttachment? = null
)
