package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

internal suspend fun AppticsDB.updateFeedbackEntity(feedbackEntity: FeedbackEntity) {
    feedbackDao().update(feedbackEntity)
    // After the update, only this feedback's attachments that failed three or more times are deleted.
    attachmentDao().deleteAttachmentsWithFailureThreshold(feedbackEntity.rowId)
}
