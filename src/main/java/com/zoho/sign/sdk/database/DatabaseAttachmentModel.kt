/*
 * Stores an attachment's identity, upload progress and status, size, source URI, optional password
 * and its page images.
 */
package com.zoho.sign.sdk.database

import androidx.annotation.Keep
import com.zoho.sign.sdk.extension.DocumentUploadStatus

/**
 * Built with only localId, a record reads as uploaded, with zero progress and no pages.
 */
@Keep
data class DatabaseAttachmentModel(
   var localId: String,
   var attachmentId: String = "",
   var attachmentName: String = "",
   var fieldId: String = "",
   var createdTime: Long = 0,
   var modifiedTime: Long = 0,
   var progress: Int = 0,
   var status: String = DocumentUploadStatus.UPLOADED.status,
   var totalPages: Int = 0,
   var attachmentSize : Long = 0,
   var uriString: String? = null,
   var pages: List<DatabaseAttachmentPageModel> = emptyList(),
   var password: String? = null
)
