/*
 * Holds an attachment's ids, times, upload progress, status and pages. Status starts as the
 * UPLOADED status string. fieldId defaults to the literal text "null", not to a null reference.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

import com.zoho.sign.sdk.extension.DocumentUploadStatus

@Keep
data class DomainAttachmentModel(
    var localId: String,
    var attachmentId: String = "",
    val attachmentName: String = "",
    val fieldId: String = "null",
    val createdTime: Long = 0L,
    val modifiedTime: Long = 0L,
    var progress: Int = 0,
    var status: String = DocumentUploadStatus.UPLOADED.status,
    val totalPages: Int = 0,
    val attachmentSize: Long = 0,
    var uriString: String? = null,
    val pages: List<DomainAttachmentPageModel> = emptyList(),
    var password: String? = null,
)
