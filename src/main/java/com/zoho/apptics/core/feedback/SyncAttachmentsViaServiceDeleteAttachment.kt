/*
 * Deferred database action that deletes a single attachment row through the attachment DAO when
 * invoked.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

internal fun syncAttachmentsViaServiceDeleteAttachment(attachment: AttachmentEntity): suspend AppticsDB.() -> Unit = {
    attachmentDao().delete(attachment)
}
