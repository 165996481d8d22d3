/*
 * Describes an attachment with its pages, and converts lists of attachments into database
 * entities, copying every field and each page.
 */
package com.zoho.sign.sdk.editor.domainmodel

import com.zoho.sign.sdk.database.entity.DatabaseAttachment
import com.zoho.sign.sdk.database.entity.DatabaseAttachmentPage

/**
 * Every field has a default, so an instance can be built with no arguments; fieldId defaults to
 * the text "null", not a null reference.
 */
data class DomainAttachment(
    val attachmentId: String = "",
    val attachmentName: String = "",
    val fieldId: String = "null",
    val createdTime: Long = 0,
    val modifiedTime: Long = 0,
    val totalPages: Int = 0,
    val attachmentSize: Float = 0f,
    val pages: List<DomainAttachmentPage> = emptyList(),
)

fun List<DomainAttachment>.asDatabaseModel(): List<DatabaseAttachment> {
    return map {
        DatabaseAttachment(
            attachmentId = it.attachmentId,
            attachmentName = it.attachmentName,
            fieldId = it.fieldId,
            createdTime = it.createdTime,
            modifiedTime = it.modifiedTime,
            totalPages = it.totalPages,
            attachmentSize = it.attachmentSize,
            pages = it.pages.map {
                // Pages stay in the same order because map keeps list order.
                DatabaseAttachmentPage(
                    imageString = it.imageString,
                    page = it.page,
                    isThumbnail = it.isThumbnail
                )
            },
        )
    }
}
