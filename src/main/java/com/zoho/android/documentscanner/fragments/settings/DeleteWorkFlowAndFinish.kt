/*
 * Logs a delete analytics event, deletes the parent workflow's items, then closes the screen.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WorkflowActionFragment.deleteWorkFlowAndFinish() {
    Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_DELETE)
    workFlowItemHelper.deleteWorkFlowItems(workFlowParent?.workFlowID ?: "")
    // Finishing touches the activity, so it has to run on the main dispatcher.
    withContext(Dispatchers.Main) {
        finishDeleteAlert()
    }
}
