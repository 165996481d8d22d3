/*
 * Builds and sends one request that permanently deletes, on the server, the resources behind the
 * pending sync records that share the given record's sync type. Each matching record is resolved
 * to its local document, reminder, page or folder. The remote id of that object becomes a key in
 * syncMap that points back at the record. Those keys form the id list of the request body. The
 * call is enqueued with a PermanentDeleteSyncListener that gets the same syncMap, so that ids in
 * the response can be matched back to their sync records.
 */
package com.zoho.android.documentscanner.sync

import com.google.gson.Gson
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.ResourceCallback
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.models.APIResource
import com.zoho.android.documentscanner.utils.Log
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID

internal fun initiatePermanentDeleteResources(
    processor: SyncProcessor,
    syncRecord: Sync,
    syncMap: HashMap<String, Sync>,
    userDetails: UserDetails,
    networkCallKey: String,
    apiCallListener: ApiCallListener
) {
    val syncHelper = processor.getSyncHelper()

    // If the database or DAO is null the lookup yields null, and no entries are added to syncMap.
    val syncResult =
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getSyncsBySyncType(syncRecord.syncType)
    syncResult?.forEach {

        // Records whose syncModel is none of these four strings are skipped. A later record with
        // the same remote id replaces the earlier one in syncMap.
        when (it.syncModel) {

            "DOCUMENT" -> {
                val document = processor.getDocumentForSync(it)
                if (document?.remoteDocFileId != null) {
                    syncMap[document.remoteDocFileId!!] = it
                }
            }
            "REMINDER" -> {
                // Reminders, pages and folders are found by local modelId first and then by
                // remoteId. Records whose object has no remote id are left out of the request.
                val reminder = processor.getReminderHelper().getReminderByFolder(it.modelId)
                    ?: processor.getReminderHelper().getReminderByRemoteId(it.remoteId)
                if (reminder?.remoteReminderId != null) {
                    syncMap[reminder.remoteReminderId!!] = it
                }
            }
            "PAGE" -> {
                val page = processor.getPageHelper().getPageById(it.modelId)
                    ?: processor.getPageHelper().getPageByRemoteId(it.remoteId)
                if (page?.remotePageFileId != null)
                    syncMap[page.remotePageFileId!!] = it
            }
            "FOLDER" -> {
                val folder = processor.getFolderHelper().getFolderById(it.modelId)
                    ?: processor.getFolderHelper().getFolderByRemoteId(it.remoteId)
                if (folder?.remoteFolderFileId != null)
                    syncMap[folder.remoteFolderFileId!!] = it
            }
        }
    }


    // Ids follow HashMap key iteration order, not the order in which the records were read.
    val idsList = ArrayList<String>(syncMap.size)
    syncMap.keys.forEach {
        idsList.add(it)
    }

    val data = APIResource()
    data.resourceIds = idsList
    val requestId = UUID.randomUUID().toString()
    Log.logDebug(
        "DocScanSync",
        "API CALL : permanentDeleteResources, REQUEST ID : $requestId"
    )

    val requestBody = hashMapOf(
        "JSONString" to Gson().toJson(data).toRequestBody("text/json".toMediaTypeOrNull())
    )

    // If createSyncApi returns null, no call is made and the listener never runs for this request.
    val call = processor.getSyncExecutor().getApiClient().createSyncApi(
        userDetails,
        requestId
    )?.deleteTrash(
        requestBody
    )

    call?.enqueue(
        ResourceCallback(
            PermanentDeleteSyncListener(
                processor,
                networkCallKey,
                syncRecord,
                apiCallListener,
                syncMap
            )
        )
    )

}
