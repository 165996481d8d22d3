/*
 * Downloads a signing document, attachment, completion certificate or merged file through the
 * system DownloadManager from inside a WorkManager job. buildWorkRequest packs the parameters into
 * input Data under string keys. doWork registers a completion receiver, reads the same keys back
 * and calls startDownload. startDownload takes its URL from getUri, adds auth headers based on the
 * role flags, enqueues the request and stores its id in SignSDKPreference. When the broadcast for
 * that stored id arrives, the receiver queries its status, shows a toast and unregisters itself,
 * long after the worker has already returned.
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
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.util.SignSDKUtil
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SignSDKDownloadWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * The stored documentDownloadId lives in this shared singleton, so a newer download started
     * through it replaces the id that the receiver compares against.
     */
    private var signSDKPreference: SignSDKPreference = SignSDKPreference.getInstance()
    private val signSDKUtil: SignSDKUtil = SignSDKUtil.getInstance()
    /**
     * Assigned in startDownload before the enqueue; checkDownloadStatus relies on that assignment
     * having happened.
     */
    private lateinit var downloadManager: DownloadManager
    /**
     * Set only by the catch block in startDownload; doWork turns it into Result.failure.
     */
    private var startFailed = false

    /**
     * Completions of other downloads are ignored because their id differs from the stored one. The
     * receiver unregisters itself only after its own download reports, so each registration serves
     * one download.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val downloadID = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val documentDownloadId = signSDKPreference.documentDownloadId

            if (downloadID == documentDownloadId) {
                checkDownloadStatus()
                applicationContext.unregisterReceiver(this)
            }
        }
    }

    companion object {
        const val TAG: String = "sign_sdk_download_worker"

        /**
         * The defaults describe a single-file owner download. For example, noOfDoc = 3 later
         * yields a zip, while the default 1 yields a pdf. Every key here must match the key doWork
         * reads back, including the capitalised "Guest".
         */
        fun buildWorkRequest(documentName: String, requestId: String, actionId: String = "", noOfDoc: Int = 1, downloadCertificate: Boolean = false, isGuest: Boolean = false, isHost: Boolean = false,
                             versionId: String = "", documentId: String = "", attachmentId: String = "", isDownloadMergedFile: Boolean = false): OneTimeWorkRequest {

            val inputData = Data.Builder()
                .putString("document_name", documentName)
                .putString("request_id", requestId)
                .putString("action_id", actionId)
                .putString("version_id", versionId)
                .putString("document_id", documentId)
                .putString("attachment_id", attachmentId)
                .putInt("no_of_document", noOfDoc)
                .putBoolean("Guest", isGuest)
                .putBoolean("is_host", isHost)
                .putBoolean("download_certificate", downloadCertificate)
                .putBoolean("download_merged_file", isDownloadMergedFile)
                .build()

            return OneTimeWorkRequestBuilder<SignSDKDownloadWorker>()
                .setInputData(inputData)
                .build()
        }
    }


    /**
     * Registration happens before the request is enqueued, so the completion broadcast can be
     * caught. The result is failure when startDownload could not enqueue the request. The
     * download outcome reaches the user only through the receiver's toast.
     */
    override fun doWork(): Result {
        applicationContext.registerReceiver(broadcastReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        val documentName = inputData.getString("document_name").getStringValue()
        val requestId = inputData.getString("request_id").getStringValue()
        val actionId = inputData.getString("action_id").getStringValue()
        val versionId = inputData.getString("version_id").getStringValue()
        val documentId = inputData.getString("document_id").getStringValue()
        val attachmentId = inputData.getString("attachment_id").getStringValue()
        // A missing key falls back to 0, which still means pdf, because only counts above 1 select
        // zip.
        val noOfDocument = inputData.getInt("no_of_document", 0).getIntValue()
        val downloadCertificate = inputData.getBoolean("download_certificate", false).getBoolValue()
        val isGuest = inputData.getBoolean("Guest", false).getBoolValue()
        val isHost = inputData.getBoolean("is_host", false).getBoolValue()
        val isDownloadMergedFile = inputData.getBoolean("download_merged_file", false).getBoolValue()
        startDownload(documentName, requestId, actionId, noOfDocument, downloadCertificate, isGuest, isHost, versionId, documentId, attachmentId, isDownloadMergedFile)

        return if (startFailed) Result.failure() else Result.success()
    }

    private fun startDownload(documentName: String, requestId: String, actionId: String, numberOfDoc: Int, downloadCert: Boolean, isGuest: Boolean, isHost: Boolean, versionId: String, documentId: String, attachmentId: String, isDownloadMergedFile: Boolean) {
        // Any exception while building or enqueuing the request sets startFailed and unregisters
        // the receiver, since no completion broadcast will follow.
        try {

            val languageFrom = Locale.getDefault().language
            val countryFrom = Locale.getDefault().country
            // Counts of 0 or 1 give pdf and anything above 1 gives zip; the MIME type below
            // follows the same test so the two stay consistent.
            val fileExtension = if (numberOfDoc > 1) "zip" else "pdf"
            downloadManager =
                ContextCompat.getSystemService(applicationContext, DownloadManager::class.java) as DownloadManager
            val downloadUri = getUri(requestId, actionId, downloadCert, isGuest, isHost, versionId, documentId, attachmentId, isDownloadMergedFile)
            val request = DownloadManager.Request(Uri.parse(downloadUri))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                .setTitle(documentName)
                .setDescription(applicationContext.getString(R.string.zsign_sdk_downloading_document))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setMimeType(if (numberOfDoc > 1) "application/zip" else "application/pdf")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$documentName.$fileExtension")
                .addRequestHeader("buildNumber", signSDKUtil.getVersionCode().toString())
                .addRequestHeader("requestFrom", signSDKUtil.getRequestFrom())
                .addRequestHeader("User-Agent", signSDKUtil.getDeviceInfo())
                .addRequestHeader("Accept-Language", "$languageFrom-$countryFrom")

            // Hosts send both the OAuth token and stateless_auth, other non-guests send only the
            // OAuth token, and guests send only stateless_auth. Every non-guest path through
            // getUri has already called fetchAuthToken, so the token read here has been refreshed.
            if (downloadCert && !isGuest && !isHost) {
                request.addRequestHeader("Authorization", "Zoho-oauthtoken " + signSDKUtil.getOAuthToken())
            } else if(isHost){
                request.addRequestHeader("Authorization", "Zoho-oauthtoken " + signSDKUtil.getOAuthToken())
                request.addRequestHeader("stateless_auth", signSDKUtil.getStatelessAuth())
            } else if (!isGuest) {
                request.addRequestHeader("Authorization", "Zoho-oauthtoken " + signSDKUtil.getOAuthToken())
            } else {
                request.addRequestHeader("stateless_auth", signSDKUtil.getStatelessAuth())
            }

            val downloadAnotherManager =
                ContextCompat.getSystemService(applicationContext, DownloadManager::class.java) as DownloadManager
            // The returned id is persisted so the receiver and checkDownloadStatus can recognise
            // this particular download.
            val downloadID = downloadAnotherManager.enqueue(request)
            signSDKPreference.documentDownloadId = downloadID
        } catch (exception: Exception) {
            exception.printStackTrace()
            startFailed = true
            applicationContext.unregisterReceiver(broadcastReceiver)
        }
    }

    /**
     * Branches are checked in order: attachment, previous version, merged file, owner certificate,
     * host, owner, guest. For example, a non-empty versionId with isDownloadMergedFile true gives
     * the previous-version URL. The guest flag matters only in the attachment branch and the final
     * branches, so a guest asking for a version still gets serviceUrl and a token fetch.
     */
    private fun getUri(requestId: String, actionId: String, downloadCert: Boolean, isGuest: Boolean, isHost: Boolean, versionId: String, documentId: String, attachmentId: String, isDownloadMergedFile: Boolean): String {
        val uri: String

        if(attachmentId.isNotEmpty()){
            uri = getAttachmentUri(requestId, actionId, isGuest, isHost, attachmentId)
        } else if(versionId.isNotEmpty()) {
            // Without a documentId the template takes three arguments; with one, the documentId is
            // passed as a fourth.
            if(documentId.isEmpty()){
                fetchAuthToken()
                uri = String.format(applicationContext.getString(R.string.zsign_download_previous_version_document_by_id_uri_string), signSDKPreference.serviceUrl, requestId, versionId)
            }else {
                fetchAuthToken()
                uri = String.format(applicationContext.getString(R.string.zsign_download_previous_version_document_uri_string), signSDKPreference.serviceUrl, requestId, versionId, documentId)
            }
        } else if(isDownloadMergedFile) {
            fetchAuthToken()
            uri = String.format(applicationContext.getString(R.string.zsign_download_merged_file_uri_string), signSDKPreference.serviceUrl, requestId)
        } else if (downloadCert && !isGuest && !isHost) {
            fetchAuthToken()
            uri = String.format(applicationContext.getString(R.string.zsign_download_completion_certificate_uri_string), signSDKPreference.serviceUrl, requestId)
        } else if (isHost) {
            fetchAuthToken()
            uri = String.format(applicationContext.getString(R.string.zsign_download_host_document_uri_string), signSDKPreference.serviceUrl, requestId, actionId)
        } else if (!isGuest) {
            fetchAuthToken()
            uri = String.format(applicationContext.getString(R.string.zsign_download_document_uri_string), signSDKPreference.serviceUrl, requestId)
        } else {
            // Guests use guestServiceUrl and skip the token refresh; their request authenticates
            // through stateless_auth alone.
            uri = String.format(applicationContext.getString(R.string.zsign_download_guest_document_uri_string), signSDKPreference.guestServiceUrl, requestId, actionId)
        }

        return uri
    }

    /**
     * The guest check comes before the host check, so a request flagged as both uses the guest
     * URL. The owner template takes no actionId.
     */
    private fun getAttachmentUri(requestId: String, actionId: String, isGuest: Boolean, isHost: Boolean, attachmentId: String): String {
        var uri = ""

       if(isGuest) {
            uri = String.format(applicationContext.getString(R.string.zsign_download_guest_attachment_document_uri_string), signSDKPreference.guestServiceUrl, requestId, actionId, attachmentId)
        } else if(isHost) {
            fetchAuthToken()
            uri = String.format(applicationContext.getString(R.string.zsign_download_host_attachment_document_uri_string), signSDKPreference.serviceUrl, requestId, actionId, attachmentId)
        } else {
            fetchAuthToken()
            uri = String.format(applicationContext.getString(R.string.zsign_download_owner_attachment_document_uri_string), signSDKPreference.serviceUrl, requestId, attachmentId)
        }

        return uri
    }

    /**
     * Looks up the stored id rather than the broadcast's id; the receiver only calls this after
     * the two have matched.
     */
    private fun checkDownloadStatus() {
        val cursor: Cursor? = downloadManager.query(DownloadManager.Query()
            .setFilterById(signSDKPreference.documentDownloadId))
        // A null or empty cursor shows nothing, and the cursor is closed in both cases.
        if (cursor != null && cursor.moveToNext()) {
            val downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))

            // Only success and failure produce a toast; any other status passes silently.
            when (downloadStatus) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    val message = applicationContext.getString(R.string.zsign_sdk_download_complete)
                    showToast(applicationContext, message)
                }
                DownloadManager.STATUS_FAILED -> {
                    val message = applicationContext.getString(R.string.zsign_sdk_download_failed)
                    showToast(applicationContext, message)
                }
            }
        }
        cursor?.close()
    }

    /**
     * The refresh runs in a blocking coroutine, so this method returns only after the token is
     * fetched.
     */
    private fun fetchAuthToken() {
        runBlocking {
            signSDKUtil.fetchAuthToken()
        }
    }

}
