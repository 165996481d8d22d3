/*
 * Gson model for one workflow: its id, its name, and its created and modified times, each null
 * when the reply omits the key.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

// region: WorkflowResponse
class WorkflowResponse : BaseResponse() {
    @SerializedName("created_time")
    var createdTime: Long? = null

    @SerializedName("modified_time")
    var modifiedTime: Long? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("workflow_id")
    var workflowId: String? = null
}
// endregion
