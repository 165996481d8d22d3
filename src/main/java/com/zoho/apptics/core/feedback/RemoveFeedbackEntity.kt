/*
 * Logs a debug line and then deletes the feedback row; attachment state is not checked here, so
 * the log text relies on the caller.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

internal fun removeFeedbackEntity(db: AppticsDB, feedbackEntity: FeedbackEntity) {
    DebugLogger.logDebug("Removed FeedbackEntity. All attachments have been synced or are empty.")
    db.feedbackDao().delete(feedbackEntity)
}
