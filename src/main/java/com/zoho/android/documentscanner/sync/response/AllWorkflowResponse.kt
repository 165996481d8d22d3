package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

/**
 * Inherits code and message from BaseResponse; workflows stays null when absent.
 */
class AllWorkflowResponse : BaseResponse() {

    @JsonFieldName("workflows")
    var workflows: List<WorkflowResponse>? = null
        private set

}
