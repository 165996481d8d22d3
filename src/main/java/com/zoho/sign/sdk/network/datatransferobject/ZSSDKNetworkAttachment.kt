package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

@Keep
data class ZSSDKNetworkAttachment (
    @c_2("created_time")
    val createdTime: Long = 0,
    @c_2("modified_time")
    val modifiedTime: Long = 0,
    @c_2("field_id")
    val fieldId: String = "",
    @c_2("attachment_name")
    val attachmentName: String = "",
    @c_2("attachment_id")
    val attachmentId: String = "",
    @c_2("total_pages")
    val totalPages: Int = 0,
    @c_2("attachment_size")
    val attachmentSize: Long = 0,
    @c_2("pages")
    val pages: List<ZSSDKNetworkAttachmentPage> = emptyList(),
)
