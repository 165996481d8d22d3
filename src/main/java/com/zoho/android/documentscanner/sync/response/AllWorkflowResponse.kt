/*
 * Workflow list that callers can only read, sitting on top of the base status fields.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class AllWorkflowResponse : BaseResponse() {

    @SerializedName("workflows")
    var workflows: List<WorkflowResponse>? = null
        private set

}
