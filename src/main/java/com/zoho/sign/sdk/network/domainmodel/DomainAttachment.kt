package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * fieldId defaults to the literal text "null", not a null reference; times and sizes default to
 * zero.
 */
@Keep
data class DomainAttachment constructor(
    val attachmentId: String = "",
    val attachmentName: String = "",
    val fieldId: String = "null",
    val createdTime: Long = 0,
    val modifiedTime: Long = 0,
    val totalPages: Int = 0,
    val attachmentSize: Long = 0,
    val pages: List<DomainAttachmentPage> = emptyList()
)
