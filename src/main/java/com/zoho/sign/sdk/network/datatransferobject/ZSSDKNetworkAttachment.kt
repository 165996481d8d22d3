/*
 * Gson model of one attachment: its timestamps, field and attachment ids, name, size, page count
 * and per-page entries. Every parameter has a default, so Kotlin gives the class a no-argument
 * constructor and Gson keeps these defaults for keys missing from the JSON.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ZSSDKNetworkAttachment (
    @SerializedName("created_time")
    val createdTime: Long = 0,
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
    val attachmentSize: Long = 0,
    @SerializedName("pages")
    val pages: List<ZSSDKNetworkAttachmentPage> = emptyList(),
)
