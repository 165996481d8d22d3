package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

/**
 * Stores the feedback through the feedback DAO.
 */
internal suspend fun AppticsDB.insertFeedbackEntity(feedbackEntity: FeedbackEntity) {
    feedbackDao().insert(feedbackEntity)
}
