/*
 * A stored attachment record with its pages; every field has a default, and @Keep keeps shrinking
 * tools from removing or renaming it.
 */
package com.zoho.sign.sdk.database

import androidx.annotation.Keep

@Keep
data class DatabaseAttachment(
    var attachmentId: String = "",
    var attachmentName: String = "",
    var fieldId: String = "",
    var createdTime: Long = 0,
    var modifiedTime: Long = 0,
    var totalPages: Int = 0,
    var attachmentSize: Long = 0,
    var pages: List<DatabaseAttachmentPage> = emptyList(),
)
