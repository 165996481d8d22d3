/*
 * Builds a deferred action that logs a removal message and then deletes the feedback row. Because
 * the log line comes first, it is written even if the delete throws.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

internal fun syncAttachmentsRemoveFeedback(feedbackEntity: FeedbackEntity): suspend AppticsDB.() -> Unit = {
    DebugLogger.logDebug("Removed FeedbackEntity. All attachments have been synced or are empty.")
    feedbackDao().delete(feedbackEntity)
}
