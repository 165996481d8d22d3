/*
 * Fetches the workflow for the stored parent id through the workflow helper.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.model.WorkFlow

internal fun WorkflowActionFragment.loadWorkFlowByFlowId(): WorkFlow? {
    return workFlowHelper.getWorkFlowByFlowId(workFlowParentId ?: "")
}
