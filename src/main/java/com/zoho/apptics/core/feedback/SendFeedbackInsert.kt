/*
 * Returns a suspend AppticsDB action that, when invoked, writes the given feedback entity back
 * through the feedback DAO update.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

internal fun sendFeedbackInsert(feedbackEntity: FeedbackEntity): suspend AppticsDB.() -> Unit = {
    feedbackDao().update(feedbackEntity)
}
