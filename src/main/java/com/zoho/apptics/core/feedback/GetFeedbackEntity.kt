/*
 * Reads one feedback row by its row id through the feedback DAO.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

internal suspend fun AppticsDB.getFeedbackEntity(feedbackRowId: Int): FeedbackEntity? {
    return feedbackDao().getFeedbackById(feedbackRowId)
}
