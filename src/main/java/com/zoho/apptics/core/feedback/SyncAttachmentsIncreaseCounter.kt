/*
 * Builds a deferred action that logs the attachment's syncFailedCounter and then persists the
 * attachment with a DAO update. The counter is not changed here, so the value already on the
 * entity is what gets logged and stored.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

internal fun syncAttachmentsIncreaseCounter(attachment: AttachmentEntity): suspend AppticsDB.() -> Unit = {
    DebugLogger.logDebug("Threshold counter increase in Attachment. Count: ${attachment.syncFailedCounter}")
    attachmentDao().update(attachment)
}
