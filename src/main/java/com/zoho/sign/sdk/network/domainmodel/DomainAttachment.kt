/*
 * Models an attachment with its page images, and maps lists of them into the database entity and
 * the editor's attachment model. Both mappers keep the attachment order. Each page is rebuilt from
 * its imageString, page and isThumbnail values.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep
import com.zoho.sign.sdk.database.DatabaseAttachment
import com.zoho.sign.sdk.database.DatabaseAttachmentPage
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentPageModel

/**
 * Every property has a default, so an attachment with no pages gets an empty pages list.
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

/**
 * Arguments are passed by position, so their order must match the DatabaseAttachment constructor,
 * and empty input yields an empty list.
 */
fun List<DomainAttachment>.asDatabaseModel(): List<DatabaseAttachment> {
    return map {
        val pageList = it.pages.map { page ->
            DatabaseAttachmentPage(imageString = page.imageString, page = page.page, isThumbnail = page.isThumbnail)
        }
        DatabaseAttachment(it.attachmentId, it.attachmentName, it.fieldId, it.createdTime, it.modifiedTime, it.totalPages, it.attachmentSize, pageList)
    }
}

fun List<DomainAttachment>.convertToDomainAttachmentModel(): List<DomainAttachmentModel>{
    return map {
        val pageList = it.pages.map { page ->
            DomainAttachmentPageModel(imageString = page.imageString, page = page.page, isThumbnail = page.isThumbnail)
        }
        // The first six arguments are positional and must line up with DomainAttachmentModel's
        // leading parameters, while the rest are named.
        DomainAttachmentModel(it.attachmentId, it.attachmentId, it.attachmentName, it.fieldId, it.createdTime, it.modifiedTime, totalPages = it.totalPages, attachmentSize = it.attachmentSize, pages = pageList)
    }
}
