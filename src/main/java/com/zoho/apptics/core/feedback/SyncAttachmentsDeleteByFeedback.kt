/*
 * Deferred database action that deletes every attachment keyed to the given feedback's rowId.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

internal fun syncAttachmentsDeleteByFeedback(feedbackEntity: FeedbackEntity): suspend AppticsDB.() -> Unit = {
    attachmentDao().deleteByFeedbackRowId(feedbackEntity.rowId)
}
