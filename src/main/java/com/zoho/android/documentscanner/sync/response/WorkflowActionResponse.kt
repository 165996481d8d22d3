/*
 * Gson model for one workflow action, tied to its workflow by workflowId and carrying nested
 * properties parsed as WorkFlowActionProperties.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName
import com.zoho.android.documentscanner.sync.models.WorkFlowActionProperties

// region: WorkflowActionResponse
class WorkflowActionResponse : BaseResponse() {
    @SerializedName("action")
    var action: String? = null

    @SerializedName("action_id")
    var actionId: String? = null

    @SerializedName("created_time")
    var createdTime: Long? = null

    @SerializedName("modified_time")
    var modifiedTime: Long? = null

    /**
     * order is a Double, so a fractional value such as 2.5 parses without loss.
     */
    @SerializedName("order")
    var order: Double? = null

    @SerializedName("properties")
    var properties: WorkFlowActionProperties? = null

    @SerializedName("workflow_id")
    var workflowId: String? = null
}
// endregion
