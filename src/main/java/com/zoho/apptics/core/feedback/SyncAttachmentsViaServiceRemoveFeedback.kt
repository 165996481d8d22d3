/*
 * Deferred action that deletes the feedback row first and logs afterwards. The message therefore
 * appears only if the delete returns without throwing.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

internal fun syncAttachmentsViaServiceRemoveFeedback(feedbackEntity: FeedbackEntity): suspend AppticsDB.() -> Unit = {
    feedbackDao().delete(feedbackEntity)
    DebugLogger.logDebug("Removed FeedbackEntity. All attachments have been synced or are empty.")
}
