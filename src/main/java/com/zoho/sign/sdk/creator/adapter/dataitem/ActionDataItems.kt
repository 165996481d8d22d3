/*
 * Wraps an action string as a list item exposing it as actionName.
 */
package com.zoho.sign.sdk.creator.adapter.dataitem

sealed class ActionDataItems {
    abstract val actionName: String

    data class ActionItem(val action: String) : ActionDataItems() {
        override val actionName = action
    }
}
