/*
 * Wraps PendingFeedbacksQuery in safeDbCall on the manager's database and returns its JSON array,
 * or null when safeDbCall yields null.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.safeDbCall
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

internal class PendingFeedbacksTask(private val impl: FeedbackManagerImpl) {

    suspend operator fun CoroutineScope.invoke(): JSONArray? {
        val feedbacksArray = safeDbCall(impl.appticsDB) { PendingFeedbacksQuery()(it) }
        return feedbacksArray
    }

}
