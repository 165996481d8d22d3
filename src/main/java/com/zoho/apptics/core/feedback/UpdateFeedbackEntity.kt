package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

internal suspend fun AppticsDB.updateFeedbackEntity(feedbackEntity: FeedbackEntity) {
    feedbackDao().update(feedbackEntity)
    // Every attachment row tied to this feedback is deleted after the update.
    attachmentDao().deleteByFeedbackRowId(feedbackEntity.rowId)
}
