package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

/**
 * "pages" has no annotation, so Gson reads it by its property name. Missing keys keep these
 * defaults.
 */
internal data class NetworkAttachment(
    @SerializedName("created_time")
    val createdTime : Long = 0,
    @SerializedName("modified_time")
    val modifiedTime: Long = 0,
    @SerializedName("field_id")
    val fieldId: String = "",
    @SerializedName("attachment_name")
    val attachmentName: String = "",
    @SerializedName("attachment_id")
    val attachmentId: String = "",
    @SerializedName("total_pages")
    val totalPages: Int = 0,
    @SerializedName("attachment_size")
    val attachmentSize: Float = 0F,
    val pages: List<NetworkAttachmentPage> = emptyList()
)
