/*
 * Saves a new feedback with its attachments in two inserts: the feedback entity goes in first,
 * then attachment rows are built from its new row id, so this order is required.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.safeDbCall
import kotlinx.coroutines.CoroutineScope

internal class AddFeedbackTask(
    private val impl : FeedbackManagerImpl,
    private val feedInfo: String,
    private val userId: String,
    private val orgId: String,
    private val guestMam: String,
    private val logs: StringBuilder,
    private val diagnostics: StringBuilder,
    private val attachments: ArrayList<String>,
) {

    // Returns the inserted feedback row id, or -1 when the feedback could not be stored.
    suspend operator fun CoroutineScope.invoke(): Int {
        // A null entity from the builder stops the task before any database call.
        val feedbackEntity = impl.buildFeedbackEntity(feedInfo, userId, orgId, guestMam)
            ?: return -1
        val feedbackRowId =
            safeDbCall(impl.getAppticsDB(), InsertFeedbackEntity(feedbackEntity)) ?: return -1

        // The Long row id is narrowed to Int, both to link the attachments and as the returned
        // result.
        val attachmentEntities =
            impl.buildAttachmentEntities(feedbackRowId.toInt(), logs, diagnostics, attachments)
        safeDbCall(impl.getAppticsDB(), InsertAttachmentEntities(attachmentEntities))
        return feedbackRowId.toInt()
    }
}
