/*
 * Turns the result of a workflow-action fetch into a local workflow item. Both callbacks first
 * remove the call from the processor by networkCallKey and then go on inside the processor's
 * coroutine scope. On success, an existing item is looked up by the sync record's remote id,
 * filled from the response or created, and saved. The sync record is then deleted, and the
 * listener gets onSync with the item's local id. A missing response or an item without an id ends
 * in onErrorCode, and failures are passed to workFlowActionFailure.
 */
package com.zoho.android.documentscanner.sync

import android.os.Environment

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.sync.converters.WorkFlowActionConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.WorkflowActionResponse
import com.zoho.android.documentscanner.utils.Log


import kotlinx.coroutines.launch

import okhttp3.Headers

import java.util.Date

/**
 * Each instance serves one sync record and its parent workflow; networkCallKey identifies the
 * tracked call and requestID only appears in logs.
 */
class WorkFlowActionListener(
    private val syncRecord: Sync, private val workFlow: WorkFlow,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestID: String
) : SyncListener {

    override fun onFailure(errorCode: Int?, errorMsg: String?) {
        Log.logError(
            "DocScanSync", "API CALL : getWorkflowAction," +
                    " REQUEST ID : $requestID, ERROR CODE : $errorCode, ERROR MESSAGE : $errorMsg"
        )
        // The call is removed before the coroutine is launched, so it is no longer tracked while
        // the failure handling is still pending.
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            workFlowActionFailure(processor, syncRecord, apiCallListener, errorCode)
        }
    }

    override fun onSuccess(`object`: Any?, headers: Headers) {
        // A safe cast: a body of any other type becomes null and follows the error branch at the
        // end.
        val workflowActionResponse = `object` as? WorkflowActionResponse
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            val remoteWorkFlowId: String? = syncRecord.remoteId
            val docScannerDatabase = DocScannerDatabase.getOrCreateInstance()
            // The record's remoteId is used as the remote action id; if there is no remote id, no
            // database or no match, the result is null and a new item is built.
            val workFlowItems: WorkFlowItems? =
                remoteWorkFlowId?.let { docScannerDatabase?.getWorkFlowServiceItemDao()?.getItemByRemoteActionId(it) }
            // Set before the response is checked, this flag later decides between insert and
            // update.
            val isnew: Boolean
            if (workFlowItems == null) {
                isnew = true
            } else {
                isnew = false
            }
            if (workflowActionResponse != null) {
                // An existing item is edited in place, so any field the response leaves null keeps
                // its stored value.
                val workFlowItem: WorkFlowItems = workFlowItems ?: WorkFlowItems()
                workFlowItem.workParentFlowID = workFlow.workFlowID
                // Only non-null response fields overwrite; for example, a null action leaves a
                // stored app id unchanged.
                workflowActionResponse.actionId?.let { x ->
                    workFlowItem.remoteWorkFlowActionId = x
                }
                // Map the remote action name to the local app id
                workflowActionResponse.action?.let { x ->
                    workFlowItem.appID = when (x) {
                        "ZOHO_EXPENSE" -> 1007
                        "PHOTOS" -> 1005
                        "RENAME" -> 1008
                        "DROPBOX" -> 222
                        "ZOHO_WORKDRIVE" -> 1001
                        "EMAIL" -> 1002
                        "ZOHO_NOTEBOOK" -> 1000
                        "ONE_DRIVE" -> 777
                        "GOOGLE_DRIVE" -> 111
                        else -> 888
                    }
                }
                // The order is stored as a double, so 3 becomes 3.0.
                workflowActionResponse.order?.let { x -> workFlowItem.orderIndex = x.toDouble() }
                workflowActionResponse.properties?.let { properties ->
                    workFlowItem.fileFormat = properties.getFileFormat()

                    // An item with no app id, or with any id other than 888, stores the path as
                    // both folder id and name. For 888, the path is compared with the public
                    // Pictures and Documents directories: Pictures gives 1005, Documents gives
                    // 1006, and any other path stays 888.
                    properties.getFilePath()?.let { x ->
                        if (workFlowItem.appID == null || workFlowItem.appID != 888) {
                            workFlowItem.folderID = x
                            workFlowItem.folderName = x
                        } else {
                            val imagesPath = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES
                            ).absolutePath
                            val documentsPath = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOCUMENTS
                            ).absolutePath
                            if (x == imagesPath) {
                                workFlowItem.appID = 1005
                            } else if (x == documentsPath) {
                                workFlowItem.appID = 1006
                            } else {
                                workFlowItem.appID = 888
                            }
                            // If the path does not exist on the device, both folder fields fall
                            // back to the external storage root.
                            if (!java.io.File(x).exists()) {
                                workFlowItem.folderID = Environment.getExternalStorageDirectory().absolutePath
                                workFlowItem.folderName = Environment.getExternalStorageDirectory().absolutePath
                            } else {
                                workFlowItem.folderID = x
                                workFlowItem.folderName = x
                            }
                        }
                    }
                    properties.getTo()?.let { x ->
                        val list = java.util.ArrayList<String>()
                        // The list is split on commas with no trimming, so "a, b" becomes "a" and
                        // " b".
                        list.addAll(x.split(","))
                        workFlowItem.emailContactList = list
                    }
                    // The name is chosen after the path step, so an id changed to 1005 or 1006
                    // there picks that id's string; an unlisted or null id gives an empty name.
                    val context = DocScanApplication.context
                    // Display name of the action's target app
                    val appName = when (workFlowItem.appID) {
                        1002 -> context.resources.getString(2131952055)
                        1005 -> context.resources.getString(2131952835)
                        222 -> context.resources.getString(2131952045)
                        777 -> context.resources.getString(2131952678)
                        1001 -> context.resources.getString(2131953163)
                        1000 -> context.resources.getString(2131953199)
                        1007 -> context.resources.getString(2131953197)
                        111 -> context.resources.getString(2131952246)
                        1006 -> context.resources.getString(2131952829)
                        888 -> context.resources.getString(2131952828)
                        1008 -> context.resources.getString(2131952797)
                        else -> {
                            ""
                        }
                    }
                    workFlowItem.appName = appName
                    workFlowItem.uploadWorkFlowLocalVer = Date()
                    workFlowItem.uploadWorkFlowRemoteVer = Date()
                }
                workFlowItem.uploadWorkFlowLocalVer = Date()
                workFlowItem.uploadWorkFlowRemoteVer = Date()
                // A new item takes its generated row id; if insert returns null, _id stays null
                // and the record is reported as an error below.
                if (isnew) {
                    val id =
                        processor.workFlowItemHelper.insertWorkFlowItem(workFlowItem)
                    workFlowItem._id = id?.toInt()
                } else {
                    // An update keeps the item's existing _id, which is the id passed on through
                    // onSync.
                    processor.workFlowItemHelper.updateWorkFlowItem(workFlowItem)
                }

                // The sync record is deleted before anything is reported; onSync then receives
                // that same record with modelId set to the item's local id.
                processor.syncHelper.deleteSync(syncRecord)
                workFlowItem._id?.let { id ->
                    syncRecord.modelId = id.toLong()
                    apiCallListener.onSync(syncRecord)
                } ?: apiCallListener.onErrorCode(syncRecord.syncType)

            } else {
                // With no usable response, the sync record is still removed and the call is
                // reported as an error.
                processor.syncHelper.deleteSync(syncRecord)
                apiCallListener.onErrorCode(syncRecord.syncType)

            }
        }
    }
}
