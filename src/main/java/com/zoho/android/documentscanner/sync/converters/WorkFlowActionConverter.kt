/*
 * Converts a locally stored workflow action into the request model sent to the server. The app id
 * selects an action type string. Ids outside the mapping give back an APIWorkFlowAction with no
 * action, order or properties set, so callers must handle that blank result. For a mapped id, the
 * result carries the action's order index and a properties object built from its folder, file
 * format and email recipients.
 */
package com.zoho.android.documentscanner.sync.converters

import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.sync.models.APIWorkFlowAction
import com.zoho.android.documentscanner.sync.models.WorkFlowActionProperties

object WorkFlowActionConverter {
    @JvmStatic
    fun toAPIWorkFlowAction(workFlowAction: WorkFlowItems): APIWorkFlowAction {
        val apiWorkFlowAction = APIWorkFlowAction()
        val appID = workFlowAction.appID
        var workflowActionType = ""
        // Maps the workflow app id to the action type sent to the server
        when (appID) {
            1002 ->
                workflowActionType = "EMAIL"

            222 ->
                workflowActionType = "DROPBOX"

            777 ->
                workflowActionType = "ONE_DRIVE"

            1001 ->
                workflowActionType = "ZOHO_WORKDRIVE"

            1000 ->
                workflowActionType = "ZOHO_NOTEBOOK"

            1007 ->
                workflowActionType = "ZOHO_EXPENSE"

            111 ->
                workflowActionType = "GOOGLE_DRIVE"

            1006, 888 ->
                workflowActionType = "SAVE_TO_DIRECTORY"

            1005 ->
                workflowActionType = "PHOTOS"

            1008 ->
                workflowActionType = "RENAME"
        }

        // An unmapped app id leaves the type empty, so this returns before any field is set; for
        // example, appID 5 yields a blank action.
        if (workflowActionType.length == 0) {
            return apiWorkFlowAction
        }

        apiWorkFlowAction.action = workflowActionType

        val workFlowActionProperties = WorkFlowActionProperties()
        // RENAME actions send the folder name as the file path, while every other mapped type
        // sends the folder id.
        if (workFlowAction.appID == 1008) {
            workFlowActionProperties.setFilePath(workFlowAction.folderName)
        } else {
            workFlowActionProperties.setFilePath(workFlowAction.folderID)
        }
        workFlowActionProperties.setFileFormat(workFlowAction.fileFormat)

        // Recipients are sent only when the list is non-empty, joined into one string, so [a, b]
        // becomes "a,b".
        if (workFlowAction.emailContactList.isNotEmpty()) {
            workFlowActionProperties.setTo(workFlowAction.emailContactList.joinToString(","))
        }

        apiWorkFlowAction.order = workFlowAction.orderIndex
        apiWorkFlowAction.properties = workFlowActionProperties

        return apiWorkFlowAction
    }
}
