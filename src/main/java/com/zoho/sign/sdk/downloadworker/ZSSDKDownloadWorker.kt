/*
 * Runs as a WorkManager job that turns its input flags into a download URL and auth headers, then
 * hands the file to the system DownloadManager for the public Downloads folder. buildWorkRequest
 * packs the inputs under string keys that doWork reads back. doWork registers a completion
 * receiver, builds the URL (which blocks on a token fetch in non-guest cases), adds headers,
 * enqueues the download and stores the returned id in the SDK repository. The worker returns once
 * the enqueue finishes. Later the receiver, registered on the application context, matches the
 * completion broadcast against the stored id, shows a toast through checkDownloadStatus and
 * unregisters itself.
 */
package com.zoho.sign.sdk.downloadworker

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.util.ZSSDKUtil
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Locale

/**
 * Background Worker used to download document using DownloadManager
 */

internal class ZSSDKDownloadWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    /**
     * Assigned in doWork before the enqueue and read later by checkDownloadStatus when the
     * completion broadcast arrives.
     */
    private lateinit var downloadManager: DownloadManager
    /**
     * Supplies the version code, user agent, auth token and stateless auth value used for the
     * request headers.
     */
    private val signSDKUtil = ZSSDKUtil.getInstance()

    /**
     * Returns success as soon as the download is enqueued, not when it finishes. Failure is
     * returned only if building or enqueuing the request throws, and in that case the receiver
     * registered at the start is removed again.
     */
    override fun doWork(): Result {
        // receiver is registered as not exported
        ContextCompat.registerReceiver(applicationContext, broadcastReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Keys must match those written by buildWorkRequest, including the capitalised "Guest"
        // key. Absent strings are read as empty text, and that empty text is what steers the
        // attachment and version branches of buildDownloadUrl.
        val documentName = inputData.getString("document_name").getStringOrDefault("")
        val requestId = inputData.getString("request_id").getStringOrDefault("")
        val actionId = inputData.getString("action_id").getStringOrDefault("")
        val versionId = inputData.getString("version_id").getStringOrDefault("")
        val documentId = inputData.getString("document_id").getStringOrDefault("")
        val attachmentId = inputData.getString("attachment_id").getStringOrDefault("")
        // Only the file extension and MIME type depend on this flag; the URL does not.
        val isZipFile = inputData.getBoolean("is_zip_file", false)
        val downloadCertificate = inputData.getBoolean("download_certificate", false)
        val isGuest = inputData.getBoolean("Guest", false)
        val isHost = inputData.getBoolean("is_host", false)
        val downloadMergedFile = inputData.getBoolean("download_merged_file", false)
        try {
            // Example: a default locale of English in the US yields the Accept-Language value
            // "en-US".
            val language = Locale.getDefault().language
            val location = Locale.getDefault().country
            val extension = if (isZipFile) "zip" else "pdf"

            /**
             * Build the downloadUrl with corresponding header and set the progress notification
             */

            downloadManager = applicationContext.getSystemService(DownloadManager::class.java)
            // buildDownloadUrl waits for the token fetch to finish.
            val downloadUrl = buildDownloadUrl(requestId, actionId, downloadCertificate, isGuest,
                isHost, versionId, documentId, attachmentId,downloadMergedFile)
            // Example: a document named "Report" with isZipFile false is saved as Report.pdf in
            // the public Downloads directory with MIME type application/pdf.
            val request = DownloadManager.Request(Uri.parse(downloadUrl))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setTitle(documentName)
                .setDescription(applicationContext.getString(R.string.zsign_sdk_downloading_document))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setMimeType("application/$extension")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$documentName.$extension")
                .addRequestHeader("buildNumber", signSDKUtil.getVersionCode().toString())
                .addRequestHeader("requestFrom", ZSSDKUtil.appKey).addRequestHeader("User-Agent", signSDKUtil.getUserAgent())
                .addRequestHeader("Accept-Language", "$language-$location")
            // Headers are checked in order. A host gets both Authorization and stateless_auth, any
            // other non-guest gets Authorization only, and a guest gets stateless_auth only; the
            // certificate branch gives the same result as the plain non-guest branch. The token
            // read here is the one fetched inside buildDownloadUrl, which is why that call comes
            // first.
            if(downloadCertificate && !isGuest && !isHost){
                request.addRequestHeader("Authorization", "Zoho-oauthtoken ${signSDKUtil.getAuthToken()}")
            }
            else if (isHost) {
                request.addRequestHeader("Authorization", "Zoho-oauthtoken ${signSDKUtil.getAuthToken()}")
                request.addRequestHeader("stateless_auth", signSDKUtil.statelessAuth)
            }
            else if(!isGuest) request.addRequestHeader("Authorization", "Zoho-oauthtoken ${signSDKUtil.getAuthToken()}")
            else {
                request.addRequestHeader("stateless_auth", signSDKUtil.statelessAuth)
            }
            // enqueue returns the DownloadManager id. Storing it lets the receiver pick out this
            // download's completion among every ACTION_DOWNLOAD_COMPLETE broadcast.
            ZSSDK.getDefaultInstance().getZSSDKRepository().setDownloadId(applicationContext.getSystemService(DownloadManager::class.java).enqueue(request))
        } catch (e: Exception) {
            e.printStackTrace()
            applicationContext.unregisterReceiver(broadcastReceiver)
            return Result.failure()
        }
        return Result.success()
    }

    /**
     * Registered on the application context at the start of doWork, so it keeps listening after
     * the worker has returned; broadcasts whose id differs from the stored one are ignored.
     */
    private val broadcastReceiver = object :BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if(((intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)))
            == ZSSDK.getDefaultInstance().getZSSDKRepository().getDownloadId()){
                checkDownloadStatus()
                // Unregistering only after a match keeps the receiver listening through
                // completions of unrelated downloads.
                applicationContext.unregisterReceiver(this)
            }
        }
    }

    /**
     * check the downloadstatus by querying the downloadmanager and display the toast with corresponding status
     */
    private fun checkDownloadStatus() {
        val query = DownloadManager.Query()
        // Filtering by the stored id limits the cursor to that one download's row.
        val downloadManagerCursor: Cursor? =
            downloadManager.query(query.setFilterById(ZSSDK.getDefaultInstance().getZSSDKRepository().getDownloadId()))
        try {
        if (downloadManagerCursor != null && downloadManagerCursor.moveToNext()) {
            // Only the first row's status is read. Statuses other than successful or failed, such
            // as pending or running, show no toast.
            when (downloadManagerCursor.getInt(
                downloadManagerCursor.getColumnIndex(
                    DownloadManager.COLUMN_STATUS
                )
            )) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    // The stored id is reset to 0 only on success; a failed download keeps its id
                    // stored.
                    ZSSDK.getDefaultInstance().getZSSDKRepository().setDownloadId(0)
                    showCustomToast(applicationContext, applicationContext.getString(R.string.zsign_sdk_download_complete), Toast.LENGTH_SHORT)
                }

                DownloadManager.STATUS_FAILED -> {
                    showCustomToast(applicationContext, applicationContext.getString(R.string.zsign_sdk_download_failed), Toast.LENGTH_SHORT)
                }
            }
        }
        } finally {
            // Closing in finally releases the cursor even if reading the status throws.
            downloadManagerCursor?.close()
        }
    }

    /**
     * The fetch runs on Dispatchers.Default, and the caller waits for it to finish.
     */
    fun fetchAuthToken() {
        // doWork of a Worker already runs on a background thread, so blocking here delays only
        // this worker and not the main thread.
        runBlocking(Dispatchers.Default) {
            signSDKUtil.fetchAuthToken()
        }
    }


    /**
     * Corresponding url's based on the passing parameter's
     */
    fun buildDownloadUrl(
        requestId: String, actionId: String, downloadCertificate: Boolean,
        isGuest: Boolean, isHost: Boolean, versionId: String, documentId: String, attachmentId: String, downloadMergedFile: Boolean
    ): String {
        // Branches are tried top to bottom. An attachment id wins over a version id, which wins
        // over the merged-file flag, then the certificate flag, then host, then non-guest; only a
        // guest with none of these set reaches the last branch. Example: isHost true with
        // versionId "3" and no attachment id gets a previous-version URL, not the host URL.
        return when {
            attachmentId.isNotEmpty() -> {
                // Guest URLs take their base from resolveServiceUrl and skip the token fetch,
                // while every other branch uses getServiceUrl and fetches a token first.
                if (isGuest) {
                    applicationContext.getString(R.string.zsign_download_guest_attachment_document_uri_string).format(
                        ZSSDK.getDefaultInstance().getZSSDKRepository().resolveServiceUrl(),
                        requestId, actionId, attachmentId
                    )
                } else if (isHost) {
                    fetchAuthToken()
                    applicationContext.getString(R.string.zsign_download_host_attachment_document_uri_string).format(
                        ZSSDK.getDefaultInstance().getZSSDKRepository().getServiceUrl(),
                        requestId,
                        actionId,
                        attachmentId
                    )
                } else {
                    fetchAuthToken()
                    // The owner attachment format takes no action id, unlike the guest and host
                    // attachment formats.
                    applicationContext.getString(R.string.zsign_download_owner_attachment_document_uri_string).format(
                        ZSSDK.getDefaultInstance().getZSSDKRepository().getServiceUrl(),
                        requestId,
                        attachmentId
                    )
                }
            }
            versionId.isNotEmpty() -> {
                // An empty document id selects the format that takes only the request and version
                // ids; otherwise the document id is passed as a fourth argument.
                if (documentId.isEmpty()) {
                    fetchAuthToken()
                    applicationContext.getString(R.string.zsign_download_previous_version_document_by_id_uri_string).format(
                        ZSSDK.getDefaultInstance().getZSSDKRepository().getServiceUrl(),
                        requestId,
                        versionId
                    )
                } else {
                    fetchAuthToken()
                    applicationContext.getString(R.string.zsign_download_previous_version_document_uri_string).format(
                        ZSSDK.getDefaultInstance().getZSSDKRepository().getServiceUrl(),
                        requestId,
                        versionId,
                        documentId
                    )
                }
            }
           // The merged-file and certificate formats take only the request id after the base URL.
           downloadMergedFile -> {
                fetchAuthToken()
                applicationContext.getString(R.string.zsign_download_merged_file_uri_string).format(
                    ZSSDK.getDefaultInstance().getZSSDKRepository().getServiceUrl(), requestId
                )
            }
            downloadCertificate && !isGuest && !isHost -> {
                fetchAuthToken()
                applicationContext.getString(R.string.zsign_download_completion_certificate_uri_string).format(
                    ZSSDK.getDefaultInstance().getZSSDKRepository().getServiceUrl(), requestId
                )
            }
            // Reached only when no attachment, version, merged-file or certificate condition
            // applied; the host format adds the action id.
            isHost -> {
                fetchAuthToken()
                applicationContext.getString(R.string.zsign_download_host_document_uri_string).format(
                    ZSSDK.getDefaultInstance().getZSSDKRepository().getServiceUrl(),
                    requestId,
                    actionId
                )
            }
            !isGuest -> {
                fetchAuthToken()
                applicationContext.getString(R.string.zsign_download_document_uri_string).format(
                    ZSSDK.getDefaultInstance().getZSSDKRepository().getServiceUrl(), requestId
                )
            }
            else -> {
                // The guest document URL pairs the request id with the action id and uses the same
                // resolveServiceUrl base as guest attachments.
                applicationContext.getString(R.string.zsign_download_guest_document_uri_string).format(
                    ZSSDK.getDefaultInstance().getZSSDKRepository().resolveServiceUrl(),
                    requestId,
                    actionId
                )
            }
        }
    }

    companion object {
        const val TAG = "sign_sdk_download_worker"

        /**
         * Builds a one-time request whose input data doWork reads back. The document id is always
         * empty and the certificate and merged-file flags are always false. Work built here
         * therefore never reaches the merged-file or certificate branches of buildDownloadUrl, and
         * with a version id but no attachment id it always uses the by-id previous-version URL.
         */
        fun buildWorkRequest(
            documentName: String,
            requestId: String,
            actionId: String,
            isZipFile: Boolean = false,
            isGuest: Boolean = false,
            isHost: Boolean = false,
            versionId: String = "",
            attachmentId: String ="",
        ): OneTimeWorkRequest {
            val downloadDataBuilder = Data.Builder()
            downloadDataBuilder.putString("document_name", documentName)
            downloadDataBuilder.putString("request_id", requestId)
            downloadDataBuilder.putString("action_id", actionId)
            downloadDataBuilder.putString("version_id", versionId)
            downloadDataBuilder.putString("document_id", "")
            downloadDataBuilder.putString("attachment_id", attachmentId)
            downloadDataBuilder.putBoolean("is_zip_file", isZipFile)
            downloadDataBuilder.putBoolean("Guest", isGuest)
            downloadDataBuilder.putBoolean("is_host", isHost)
            downloadDataBuilder.putBoolean("download_certificate", false)
            downloadDataBuilder.putBoolean("download_merged_file", false)
            val downloadData = downloadDataBuilder.build()
            // Building the request does not schedule anything; the caller must enqueue the
            // returned request with WorkManager.
            val workRequestBuilder = OneTimeWorkRequest.Builder(ZSSDKDownloadWorker::class.java)
            workRequestBuilder.setInputData(downloadData)
            return workRequestBuilder.build()
        }
    }
}
