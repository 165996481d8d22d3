/*
 * Runs ClearFeedbackAction for one feedback row id against the manager's database through
 * safeDbCall, inside a coroutine scope.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.safeDbCall
import kotlinx.coroutines.CoroutineScope

internal class ClearFeedbackTask(
    private val impl: FeedbackManagerImpl,
    private val feedbackRowId: Int,
)  {

    suspend operator fun CoroutineScope.invoke() {
        safeDbCall(impl.appticsDB) { ClearFeedbackAction(feedbackRowId)(it) }
    }

}
