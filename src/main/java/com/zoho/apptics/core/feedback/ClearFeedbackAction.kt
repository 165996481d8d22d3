/*
 * Deletes a stored feedback row together with the attachment rows recorded under its row id, as a
 * suspend function that takes the database.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

internal class ClearFeedbackAction(private val feedbackRowId : Int) : suspend (AppticsDB) -> Unit {
    // Attachments are removed before the feedback row they belong to.
    override suspend operator fun invoke(db : AppticsDB) {
        // The block passed to also runs the feedback delete only after the attachment delete has
        // returned.
        db.attachmentDao().deleteByFeedbackRowId(feedbackRowId)
            .also { db.feedbackDao().deleteById(feedbackRowId) }
        DebugLogger.logDebug("Feedback and Attachment tables have been cleared from the foreground service.")
    }
}
