/*
 * List of workflow actions that keeps its own private code, message and status rather than
 * inheriting them.
 */
package com.zoho.android.documentscanner.sync.response

data class AllWorkFlowActionResponse(

    val actions: List<WorkflowActionResponse>? = null,

    private var code: Int? = null,

    private var message: String? = null,

    private var status: String? = null

)
