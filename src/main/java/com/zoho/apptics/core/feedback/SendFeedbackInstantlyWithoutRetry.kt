/*
 * Sends a feedback and then each of its attachments in one pass, with no retry. It stops at the
 * first failure and returns a result object whose type tells which step failed.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.DebugLogger
import java.util.ArrayList

internal suspend fun FeedbackManagerImpl.sendFeedbackInstantlyWithoutRetry(
    feedInfo: String,
    userId: String?,
    orgId: String?,
    guestMam: String?,
    logs: StringBuilder,
    diagnostics: StringBuilder,
    attachments: ArrayList<String>
): Any {

    val feedbackEntity = buildFeedbackEntity(feedInfo, userId, orgId, guestMam)
        ?: return UnknownFailure()

    val attachmentEntities = buildAttachmentEntities(-1, logs, diagnostics, attachments)


    DebugLogger.logDebug("FeedbackEntity: ${feedbackEntity.feedInfoJson}")

    //Send Feedback
    val syncFeedback = sendFeedback(feedbackEntity)

    // Attachments are not tried when the feedback fails, since they need its server id.
    if (!syncFeedback.isSuccess) {
        return FeedbackSyncFailure()
    }

    // optLong gives 0 when the response has no feedid.
    feedbackEntity.feedbackId = syncFeedback.dataJson.optLong("feedid")

    //Send Attachments
    attachmentEntities.forEach { attachment ->
        if (!sendAttachment(feedbackEntity, attachment).isSuccess) {
            return AttachmentSyncFailure(attachment.fileUri)
        }
    }

    return Success()
}
