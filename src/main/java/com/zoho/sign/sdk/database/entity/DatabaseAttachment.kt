/*
 * Holds one stored attachment's metadata and page images; every field has a default, so an empty
 * instance can be built.
 */
package com.zoho.sign.sdk.database.entity

data class DatabaseAttachment (
    var attachmentId: String = "",
    var attachmentName: String = "",
    var fieldId: String ="",
    var createdTime: Long = 0L,
    var modifiedTime: Long = 0L,
    var totalPages: Int = 0,
    var attachmentSize: Float = 0f,
    var pages: List<DatabaseAttachmentPage> = emptyList()
)
