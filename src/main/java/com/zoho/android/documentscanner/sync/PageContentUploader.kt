/*
 * Uploads a page's content file and its JSON metadata as one multipart request, then settles the
 * page's sync record from the response. upload builds a listener, the two request parts and the
 * call. It enqueues the call through a PageContentCallBack that wraps the listener, then registers
 * the call with the processor under networkCallKey. On failure the record keeps the error code and
 * the attempt time. On success the page's remote ids are merged and the record is deleted. Both
 * paths drop the tracked call and notify apiCallListener with the sync type.
 */
package com.zoho.android.documentscanner.sync

import com.google.gson.Gson
import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.PageContentCallBack
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.models.APIPageContent
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.io.File
import java.util.UUID

class PageContentUploader(
    private val processor: SyncProcessor,
    private val pageContentModel: APIPageContent,
    private val page: Page,
    private val userDetails: UserDetails,
    private val networkCallKey: String,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener
) {

    fun upload() {
        // A fresh UUID is made for each upload, passed to createSyncApi and repeated in every log
        // line, so success and error logs can be matched.
        val requestID = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : createOrUpdatePageContent, REQUEST ID : $requestID")
        // Throws before any request is built when the page has no remote page file id yet.
        val remotePageFileId = page.remotePageFileId!!

        val syncListener = object : SyncListener {
            override fun onFailure(code: Int?, message: String?) {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : createOrUpdatePageContent, REQUEST ID : $requestID, ERROR CODE : $code, ERROR MESSAGE : $message"
                )

                processor.removeAPICall(networkCallKey)

                processor.coroutineScope.launch {
                    // A null code is saved as 5031, together with the current time in
                    // milliseconds.
                    run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
                    apiCallListener.onErrorCode(syncRecord.syncType)
                }
            }

            override fun onSuccess(data: Any?, headers: Headers) {
                processor.coroutineScope.launch {
                    processor.removeAPICall(networkCallKey)
                    processor.pageHelper.mergeRemotePageIds(page)
                    processor.syncHelper.deleteSync(syncRecord)
                    apiCallListener.onErrorCode(syncRecord.syncType)
                }
            }
        }

        // filePath must be non-null, and a null or unparseable mimeType gives a part with no
        // content type.
        val pageContent = RequestBody.create(
            pageContentModel.mimeType?.toMediaTypeOrNull(),
            File(pageContentModel.filePath!!)
        )

        val jsonString = RequestBody.create(
            "text/json".toMediaTypeOrNull(),
            Gson().toJson(pageContentModel.pageContentToBeUploaded)
        )
        // The part key also carries the file name into the part's Content-Disposition header
        val mapTotal = hashMapOf(
            "JSONString" to jsonString,
            "attachment\"; filename=\"${SyncExecutor.sanitizeFileName(pageContentModel.fileName!!)}" to pageContent
        )

        val updatePageContent = processor.getSyncExecutor().getApiClient().createSyncApi(userDetails, requestID)?.updatePageContent(remotePageFileId, mapTotal)
        updatePageContent?.enqueue(PageContentCallBack(syncListener))
        // Tracking needs a non-null call: if createSyncApi returned null, nothing was enqueued and
        // this line throws.
        processor.trackApiCall(networkCallKey, updatePageContent!!)
    }
}
