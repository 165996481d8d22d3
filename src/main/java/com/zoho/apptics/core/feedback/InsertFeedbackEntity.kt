/*
 * Inserts one feedback entity and returns the row id from the DAO, which AddFeedbackTask uses to
 * link attachments; the extension function below inserts the same way but drops the id.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

internal class InsertFeedbackEntity(private val feedbackEntity: FeedbackEntity) : suspend (AppticsDB) -> Long {
    override suspend operator fun invoke(db : AppticsDB) : Long {
        DebugLogger.logDebug("FeedbackEntity: ${feedbackEntity.feedInfoJson}")
        DebugLogger.logDebug("Feedback entity has been inserted in the database.")
        return db.feedbackDao().insert(feedbackEntity)
    }
}

internal suspend fun AppticsDB.insertFeedbackEntity(feedbackEntity: FeedbackEntity) {
    feedbackDao().insert(feedbackEntity)
}
