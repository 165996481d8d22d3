package com.zoho.android.documentscanner.sync.response

import S9.c_2
import com.zoho.android.documentscanner.sync.models.WorkFlowActionProperties

// region: WorkflowActionResponse
class WorkflowActionResponse : BaseResponse() {
    @c_2("action")
    var action: String? = null

    @c_2("action_id")
    var action_id: String? = null

    @c_2("created_time")
    var created_time: Long? = null

    @c_2("modified_time")
    var modified_time: Long? = null

    /**
     * order is a Double, so fractional positions such as 1.5 fit between 1.0 and 2.0.
     */
    @c_2("order")
    var order: Double? = null

    @c_2("properties")
    var properties: WorkFlowActionProperties? = null

    /**
     * workflow_id links this action to WorkflowResponse.workflow_id and fills the {workflow_id}
     * segment of the action endpoints.
     */
    @c_2("workflow_id")
    var workflow_id: String? = null
}
// endregion
