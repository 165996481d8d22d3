/*
 * Builds the same deferred feedback update as sendFeedbackInsert; the database is untouched until
 * the lambda runs.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

internal fun sendFeedbackInsertAgain(feedbackEntity: FeedbackEntity): suspend AppticsDB.() -> Unit = {
    feedbackDao().update(feedbackEntity)
}
