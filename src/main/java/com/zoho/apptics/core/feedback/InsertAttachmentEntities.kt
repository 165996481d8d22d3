/*
 * Inserts a list of attachment rows in one batch DAO call; the debug message is written only when
 * the list has entries.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

internal class InsertAttachmentEntities(private val attachmentEntities: List<AttachmentEntity>) : suspend (AppticsDB) -> Unit {
    override suspend operator fun invoke(db : AppticsDB) {
        if(attachmentEntities.isNotEmpty()) {
            DebugLogger.logDebug("Attachment entities have been inserted in the database.")
        }
        db.attachmentDao().insertAll(attachmentEntities)
    }
}
