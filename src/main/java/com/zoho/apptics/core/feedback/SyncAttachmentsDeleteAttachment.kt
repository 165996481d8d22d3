/*
 * Returns a suspend AppticsDB action that deletes one attachment row through the attachment DAO.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

internal fun syncAttachmentsDeleteAttachment(attachment: AttachmentEntity): suspend AppticsDB.() -> Unit = {
    attachmentDao().delete(attachment)
}
