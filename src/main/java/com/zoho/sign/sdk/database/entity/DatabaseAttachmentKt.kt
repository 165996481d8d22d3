/*
 * Converts stored attachments to domain attachments field by field.
 */
package com.zoho.sign.sdk.database.entity

import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachmentPage

/**
 * Both the outer list and each nested page list keep their order and size.
 */
fun List<DatabaseAttachment>.asDomainModel(): List<DomainAttachment> =
    map { DomainAttachment(it.attachmentId, it.attachmentName, it.fieldId,it.createdTime, it.modifiedTime, it.totalPages, it.attachmentSize, it.pages.map { DomainAttachmentPage(it.imageString,it.page, it.isThumbnail) }) }
