package com.zoho.sign.sdk.service

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.app.JobIntentService
import androidx.core.content.ContextCompat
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

/**
 *  SignSDKDownloadJobService helps to initiate the document download request via
 *  download manager based on download type
 */
internal class SignSDKDownloadJobService : JobIntentService() {

    // Holding the preferences instance of the SDK
    private var signSDKPreference: SignSDKPreference= SignSDKPreference.getInstance()

    // Holding the download manager instance of the JobIntentService
    private lateinit var downloadManager: DownloadManager

    /**
     *  Holds the instance of the SignSDKUtils which provides fetching of
     *  [oAuth Token or StatelessAuth, versionCode, deviceInfo]
     */
    private val signSDKUtil = SignSDKUtil.getInstance()

    /**
     * These fields are overwritten by every job in onHandleWork and then passed to startDownload
     * as arguments.
     */
    private var documentName = ""

    private var requestId = ""

    private var actionId = ""

    private var versionId = ""

    private var documentId = ""

    private var attachmentId = ""

    private var noOfDocument = -1

    private var downloadCertificate = false

    private var isDownloadMergedFile = false

    private var isGuest = false

    private var isHost = false

    /**
     *  Helps to handle the job when the download request is queued
     */
    override fun onHandleWork(intent: Intent) {

        // Unwrap the document details from the intent
        documentName = intent.getStringExtra("document_name").getStringValue()

        requestId = intent.getStringExtra("request_id").getStringValue()

        actionId = intent.getStringExtra("action_id").getStringValue()

        versionId = intent.getStringExtra("version_id").getStringValue()

        documentId = intent.getStringExtra("document_id").getStringValue()

        attachmentId = intent.getStringExtra("attachment_id").getStringValue()

        // A missing extra reads as 0. Like 1, it gives a ".pdf" file name, and any count above 1
        // gives ".zip". The MIME type follows the extension.
        noOfDocument = intent.getIntExtra("no_of_document", 0)?.getIntValue() ?: 0

        downloadCertificate =
            intent.getBooleanExtra("download_certificate", false)?.getBoolValue() ?: false

        // The key "Guest" differs in style from the other keys but must match the one written in
        // getDownloadIntent.
        isGuest = intent.getBooleanExtra("Guest", false)?.getBoolValue() ?: false

        isHost = intent.getBooleanExtra("is_host", false)?.getBoolValue() ?: false

        isDownloadMergedFile = intent.getBooleanExtra("download_merged_file", false)?.getBoolValue() ?: false

        // Starting the download request process via download manager
        startDownload(
            documentName,
            requestId,
            actionId,
            noOfDocument,
            downloadCertificate,
            isGuest,
            isHost,
            versionId,
            documentId,
            attachmentId,
            isDownloadMergedFile,
        )
    }


    /**
     *  Helps to request the document download via download manager with the
     *  appropriate download URI and passing following headers from SDKUtils
     *  [oAuth token, versionCode, requestFrom, deviceInfo, statelessAuth]
     */
    private fun startDownload(
        documentName: String,
        requestId: String,
        actionId: String,
        numberOfDocument: Int,
        downloadCertificate: Boolean,
        isGuest: Boolean,
        isHost: Boolean,
        versionId: String,
        documentId: String,
        attachmentId: String,
        downloadMergedFile: Boolean
    ) {
        // Any failure while building or enqueuing is only printed. documentDownloadId is assigned
        // after a successful enqueue, so on failure it keeps the previous id.
        try {

            // Accept-Language is built from the default locale, e.g. language "en" and country
            // "US" give "en-US".
            val language = Locale.getDefault().language
            val country = Locale.getDefault().country

            // Evaluating the extension of the file to be downloaded
            val documentExtension = if (numberOfDocument > 1) "zip" else "pdf"

            // Initializing the DownloadManager service
            downloadManager = ContextCompat.getSystemService(this, DownloadManager::class.java) as DownloadManager

            // configuring download request along with necessary headers
            val request = DownloadManager.Request(Uri.parse(
                getUri(
                    requestId,
                    actionId,
                    downloadCertificate,
                    isGuest,
                    isHost,
                    versionId,
                    documentId,
                    attachmentId,
                    downloadMergedFile
                )
            )).setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setTitle(documentName).setDescription(resources.getString(R.string.zsign_sdk_downloading_document))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setMimeType(if (documentExtension == "zip") "application/zip" else "application/pdf")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$documentName.$documentExtension")
                .addRequestHeader("buildNumber", signSDKUtil.getVersionCode().toString())
                .addRequestHeader("requestFrom", signSDKUtil.getRequestFrom())
                .addRequestHeader("User-Agent", signSDKUtil.getDeviceInfo())
                .addRequestHeader("Accept-Language", "$language-$country")

            // Headers follow the same flag order as getUri's certificate, host and guest branches.
            // A host gets both the OAuth token and stateless_auth, even when isGuest is also set.
            // Only a guest that is not a host is sent stateless_auth alone.
            when {
                downloadCertificate && !isGuest && !isHost -> {
                    request.addRequestHeader("Authorization", "Zoho-oauthtoken ${signSDKUtil.getOAuthToken()}")
                }
                isHost -> {
                    request.addRequestHeader("Authorization", "Zoho-oauthtoken ${signSDKUtil.getOAuthToken()}")
                    request.addRequestHeader("stateless_auth", signSDKUtil.getStatelessAuth())
                }
                !isGuest -> {
                    request.addRequestHeader("Authorization", "Zoho-oauthtoken ${signSDKUtil.getOAuthToken()}")
                }
                else -> {
                    request.addRequestHeader("stateless_auth", signSDKUtil.getStatelessAuth())
                }
            }

            // storing the download id for future reference
            signSDKPreference.documentDownloadId = (ContextCompat.getSystemService(this, DownloadManager::class.java) as DownloadManager).enqueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *  Brings out the download URI of the respective document.
     *  For a guest user, to download document the service URL taken from Guest Service URL
     *  For owners and Signers document to be downloaded from the Assigned Service URL
     */
    private fun getUri(
        requestId: String,
        actionId: String,
        downloadCertificate: Boolean,
        isGuest: Boolean,
        isHost: Boolean,
        versionId: String,
        documentId: String,
        attachmentId: String,
        downloadMergedFile: Boolean
    ) : String {
        // Precedence is attachment, then previous version, merged file, certificate, host,
        // non-guest and finally guest. A request with several flags set takes the first matching
        // branch.
        return when {
            attachmentId.isNotEmpty() -> {
                getAttachmentUri(requestId, actionId, isGuest, isHost, attachmentId)
            }
            versionId.isNotEmpty() -> {
                // With a document id the URI targets that one document of the version. Without
                // one, only the request and version ids are formatted in.
                if (documentId.isNotEmpty()) {
                    fetchAuthToken()
                    String.format(
                        resources.getString(R.string.zsign_download_previous_version_document_uri_string),
                        signSDKPreference.serviceUrl,
                        requestId,
                        versionId,
                        documentId
                    )
                } else {
                    fetchAuthToken()
                    String.format(
                        resources.getString(R.string.zsign_download_previous_version_document_by_id_uri_string),
                        signSDKPreference.serviceUrl,
                        requestId,
                        versionId
                    )
                }
            }
            // A merged file is only chosen when there is neither an attachment id nor a version
            // id.
            downloadMergedFile -> {
                fetchAuthToken()
                String.format(
                    resources.getString(R.string.zsign_download_merged_file_uri_string),
                    signSDKPreference.serviceUrl,
                    requestId
                )
            }
            // The certificate URI is used only for a signed-in owner. A guest or host asking for a
            // certificate falls through to their own document URI.
            downloadCertificate && !isGuest && !isHost -> {
                fetchAuthToken()
                String.format(
                    resources.getString(R.string.zsign_download_completion_certificate_uri_string),
                    signSDKPreference.serviceUrl,
                    requestId
                )
            }
            isHost -> {
                fetchAuthToken()
                String.format(
                    resources.getString(R.string.zsign_download_host_document_uri_string),
                    signSDKPreference.serviceUrl,
                    requestId,
                    actionId
                )
            }
            !isGuest -> {
                fetchAuthToken()
                String.format(
                    resources.getString(R.string.zsign_download_document_uri_string),
                    signSDKPreference.serviceUrl,
                    requestId
                )
            }
            else -> String.format(
                    resources.getString(R.string.zsign_download_guest_document_uri_string),
                    signSDKPreference.guestServiceUrl,
                    requestId,
                    actionId
                )
        }
    }

    private fun getAttachmentUri(
        requestId: String,
        actionId: String,
        isGuest: Boolean,
        isHost: Boolean,
        attachmentId: String
    ) : String {
        // Here a guest is checked before a host, the reverse of getUri. A guest attachment never
        // triggers a token refresh and uses guestServiceUrl.
        return when {
            isGuest -> {
                String.format(
                    resources.getString(R.string.zsign_download_guest_attachment_document_uri_string),
                    signSDKPreference.guestServiceUrl,
                    requestId,
                    actionId,
                    attachmentId
                )
            }
            isHost -> {
                fetchAuthToken()
                String.format(
                    resources.getString(R.string.zsign_download_host_attachment_document_uri_string),
                    signSDKPreference.serviceUrl,
                    requestId,
                    actionId,
                    attachmentId
                )
            }
            else -> {
                fetchAuthToken()
                String.format(
                    resources.getString(R.string.zsign_download_owner_attachment_document_uri_string),
                    signSDKPreference.serviceUrl,
                    requestId,
                    attachmentId
                )
            }
        }
    }

    /**
     *  It checks the download status of the document after the [broadcastReceiver] gets notified
     */
    private fun checkDownloadStatus() {
        // The query is filtered by the single stored download id, so at most one row is expected.
        val query = downloadManager.query(DownloadManager.Query().setFilterById(signSDKPreference.documentDownloadId))
        if (query != null) {
            if (query.moveToNext()) {
                val status = query.getInt(query.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // Statuses other than successful or failed, such as pending, running or paused,
                // show no toast.
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        showToast(this, getString(R.string.zsign_sdk_download_complete))
                    }
                    DownloadManager.STATUS_FAILED -> {
                        showToast(this, getString(R.string.zsign_sdk_download_failed))
                    }
                }
            }
            query.close()
        }
    }

    /**
     *  A broadcast receiver which receives the [DownloadManager.ACTION_DOWNLOAD_COMPLETE] action after the download completes
     *  after completing the download, it is not possible to know the status of the download.
     *  Only after identifying the download, we can query the download manager that the download status
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // Only one download id is stored, so a newer enqueue replaces it and completion
            // broadcasts for earlier downloads are ignored here. A missing extra reads as -1.
            if (id == signSDKPreference.documentDownloadId) {
                checkDownloadStatus()
                applicationContext.unregisterReceiver(this)
            }
        }
    }

    /**
     *  It registers the broadcast receiver when the service is created by the application
     */
    override fun onCreate() {
        super.onCreate()
        // The receiver is registered on the application context, and each onCreate registers it
        // again.
        applicationContext.registerReceiver(broadcastReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    /**
     * The refresh runs on Dispatchers.Default and is awaited, so headers added right after getUri
     * read the refreshed token.
     */
    private fun fetchAuthToken() {
        runBlocking(Dispatchers.Default) {
            signSDKUtil.fetchAuthToken()
        }
    }

    companion object {

        // Holding the JobIntent ID
        private const val JOB_ID = 1

        /**
         *  enqueueWork() - helps to create the job.
         *  @param context - context of the application
         *  @param intent - to carry or pass the document details
         */
        fun enqueueWork(context: Context, intent: Intent) {
            // JobIntentService expects the same job id for every enqueue of a given service class,
            // so all downloads share JOB_ID.
            JobIntentService.enqueueWork(context, SignSDKDownloadJobService::class.java, JOB_ID, intent)
        }

        /**
         *  getDownloadIntent() - Helps to create an intent and store the document details as extra
         *  @param context - context of the application
         *  @param documentName - name of the document which is to be downloaded
         *  @param downloadCertificate - flag value identifies whether the intent is to download
         *  completion certificate of the respective request.
         */
        fun getDownloadIntent(
            context: Context,
            documentName: String,
            requestId: String,
            actionId: String = "",
            noOfDoc: Int,
            downloadCertificate: Boolean = false,
            isGuest: Boolean = false,
            isHost: Boolean = false,
            versionId: String = "",
            documentId: String = "",
            attachmentId: String = "",
            isDownloadMergedFile : Boolean = false
        ) : Intent {
            // These keys must match exactly those read in onHandleWork. A mismatch silently yields
            // the empty or false defaults.
            return Intent(context ,SignSDKDownloadJobService::class.java)
                .putExtra("document_name", documentName)
                .putExtra("request_id", requestId)
                .putExtra("action_id", actionId)
                .putExtra("no_of_document", noOfDoc)
                .putExtra("download_certificate", downloadCertificate)
                .putExtra("Guest", isGuest)
                .putExtra("is_host", isHost)
                .putExtra("version_id", versionId)
                .putExtra("document_id", documentId)
                .putExtra("attachment_id", attachmentId)
                .putExtra("download_merged_file", isDownloadMergedFile)
        }
    }
}
