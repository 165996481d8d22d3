/*
 * Deletes one attachment row through the attachment DAO of the given database.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

internal fun deleteAttachment(db: AppticsDB, attachment: AttachmentEntity) {
    db.attachmentDao().delete(attachment)
}
