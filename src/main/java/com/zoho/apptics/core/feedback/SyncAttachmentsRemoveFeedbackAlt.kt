/*
 * Matches syncAttachmentsRemoveFeedback: a deferred action that logs first and then deletes the
 * given feedback row through the feedback DAO.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

internal fun syncAttachmentsRemoveFeedbackAlt(feedbackEntity: FeedbackEntity): suspend AppticsDB.() -> Unit = {
    DebugLogger.logDebug("Removed FeedbackEntity. All attachments have been synced or are empty.")
    feedbackDao().delete(feedbackEntity)
}
