/*
 * Names the two work flow screens, the list and a work flow's action list.
 */
package com.zoho.android.documentscanner.compose.views.settings

enum class WorkFlowNavScreens {
    WorkFlowsListView,
    WorkFlowActionListView
}
