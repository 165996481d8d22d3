/*
 * Builds the server model for a workflow from its local record. A missing created date becomes the
 * current time, and a missing modified date copies the created date; both fills write back into
 * the WorkFlow passed in. Created time is left out when ignoreCreatedTime is true.
 */
package com.zoho.android.documentscanner.sync.converters

import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.sync.models.APIWorkFlow
import java.util.Date

object WorkFlowConverter {
    @JvmStatic
    fun toAPIWorkFlow(workFlow: WorkFlow, ignoreCreatedTime: Boolean): APIWorkFlow {
        val apiWorkFlow = APIWorkFlow()
        apiWorkFlow.name = workFlow.workFlowName

        if (workFlow.createdDate == null) {
            workFlow.createdDate = Date()
        }
        if (workFlow.modifiedDate == null) {
            workFlow.modifiedDate = workFlow.createdDate
        }
        if (!ignoreCreatedTime) {
            apiWorkFlow.createdTime = workFlow.createdDate!!.time
        }
        apiWorkFlow.modifiedTime = workFlow.modifiedDate!!.time
        return apiWorkFlow
    }
}
