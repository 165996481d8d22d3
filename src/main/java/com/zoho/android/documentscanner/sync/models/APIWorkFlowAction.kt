/*
 * One workflow step: an action name, a Double order and its properties.
 */
package com.zoho.android.documentscanner.sync.models

class APIWorkFlowAction {
    var action: String? = null
    var order: Double? = null
    var properties: WorkFlowActionProperties? = null
}
