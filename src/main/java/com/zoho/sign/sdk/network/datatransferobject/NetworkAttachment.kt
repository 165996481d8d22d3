/*
 * Gson-mapped attachment record that the converter functions copy into domain and database models.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Missing keys keep the zero or empty defaults; pages is read from the JSON key pages, its own
 * field name.
 */
@Keep
data class NetworkAttachment(
    @SerializedName("created_time") val createdTime: Long = 0L,
    @SerializedName("modified_time") val modifiedTime: Long = 0L,
    @SerializedName("field_id") val fieldId: String = "",
    @SerializedName("attachment_name") val attachmentName: String = "",
    @SerializedName("attachment_id") val attachmentId: String = "",
    @SerializedName("total_pages") val totalPages: Int = 0,
    @SerializedName("attachment_size") val attachmentSize: Long = 0L,
    val pages: List<NetworkAttachmentPage> = listOf()
)
