/*
 * Deferred database action that fetches the attachments stored under the given feedback's rowId,
 * typed Any?.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

internal fun syncAttachmentsFetch(feedbackEntity: FeedbackEntity): suspend AppticsDB.() -> Any? = {
    attachmentDao().getByFeedbackRowId(feedbackEntity.rowId)
}
