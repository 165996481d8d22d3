package com.zoho.android.documentscanner.sync.response

import S9.c_2

// region: WorkflowResponse
class WorkflowResponse : BaseResponse() {
    @c_2("created_time")
    var created_time: Long? = null

    @c_2("modified_time")
    var modified_time: Long? = null

    @c_2("name")
    var name: String? = null

    /**
     * The same id value fills {workflow_id} in the workflow and workflow action endpoint paths.
     */
    @c_2("workflow_id")
    var workflow_id: String? = null
}
// endregion
