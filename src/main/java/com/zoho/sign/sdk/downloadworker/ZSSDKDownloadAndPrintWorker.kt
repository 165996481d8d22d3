/*
 * Runs as a WorkManager coroutine job that puts a request's PDF, its completion certificate, or
 * both into the SDK cache folder and passes the local paths to ZSSDKEditorEventBus as a print
 * event. doWork reads the request id and name from the input data and checks which cached files
 * already exist. It then either posts the cached paths at once or calls getDocuments or
 * getCompletionCertificate to fetch what is missing. During a download, one notification under
 * NOTIFICATION_ID is replaced in turn by indeterminate, progress, completed or failure content,
 * and notificationBuilder holds whichever builder was set last.
 */
package com.zoho.sign.sdk.downloadworker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.util.ZSSDKEditorEventBus
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.util.ZSSDKUtil
import androidx.core.app.NotificationCompat
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Each run handles one request; the run's WorkManager id is the UUID put into every cancel action,
 * so a cancel tap names this exact run.
 */
internal class ZSSDKDownloadAndPrintWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object {
        const val TAG = "zs_sdk_download_and_print_worker"
        /**
         * Bundle key for the local path of the file to print, set both for cache hits and after a
         * download.
         */
        const val DOWNLOAD_DOCUMENT_RESULT = "download_document_result"
        const val DOWNLOAD_DOCUMENT_NAME = "download_document_name"
        /**
         * Intent extra holding the UUID text that createCancelIntent attaches for
         * NotificationActionReceiver.
         */
        const val CANCEL_UUID = "cancel_uuid"
        /**
         * Input flag, default false; when true, doWork takes its combined branch and ignores
         * DOWNLOAD_COMPLETION_CERTIFICATE_ALONE.
         */
        const val DOWNLOAD_WITH_COMPLETION_CERTIFICATE = "download_with_completion_certificate"
        /**
         * Input flag, default false; it matters only when DOWNLOAD_WITH_COMPLETION_CERTIFICATE is
         * false.
         */
        const val DOWNLOAD_COMPLETION_CERTIFICATE_ALONE = "download_completion_certificate_alone"

        /**
         * Suffix placed between the base name and ".pdf"; for example, id "123" gives
         * "123_with_completion_certificate.pdf".
         */
        const val WITH_COMPLETION_CERTIFICATE_FILE_NAME = "with_completion_certificate"
        /**
         * Suffix for the certificate-only cache file; for example, id "123" gives
         * "123_completion_certificate.pdf".
         */
        const val COMPLETION_CERTIFICATE_ALONE_FILE_NAME = "completion_certificate"
        /**
         * Bundle key for the certificate path when it travels beside a separate document path.
         */
        const val DOWNLOAD_COMPLETION_CERTIFICATE_RESULT = "download_completion_certificate_result"

        /**
         * Action of the broadcast fired by each notification's cancel button.
         */
        const val BROADCAST_RECEIVER_CANCEL_DOWNLOAD_ACTION = "com.zohoSign.cancel_download"
        const val BROADCAST_RECEIVER_PRINT_ACTION = "com.zohoSign.print_document"
        /**
         * The only action value that postDownloadResult routes to sendPrintCompletionEvent; every
         * other value goes to sendPrintDocumentEvent.
         */
        const val BROADCAST_RECEIVER_PRINT_COMPLETION_CERTIFICATE_ACTION = "com.zohoSign.print_completion_certificate"

        /**
         * User-visible name of the channel created in showDownloadNotification.
         */
        const val DOWNLOAD_AND_PRINT_CHANNEL_NAME = "Download and Print Service Notifications"
        /**
         * Every notification from this worker uses this one id, so each new one replaces the one
         * before instead of stacking.
         */
        const val NOTIFICATION_ID = 2

        // Cached file name for the requested variant of the document
        private fun buildFileName(baseName: String, isCompletionAlone: Boolean, isWithCertificate: Boolean): String {
            // The certificate-alone case is checked first, so if both flags are true with base
            // "123", the result is "123_completion_certificate.pdf".
            return when {
                isCompletionAlone -> "${baseName}_$COMPLETION_CERTIFICATE_ALONE_FILE_NAME.pdf"
                isWithCertificate -> "${baseName}_$WITH_COMPLETION_CERTIFICATE_FILE_NAME.pdf"
                else -> "$baseName.pdf"
            }
        }

        /**
         * Used only for cache hits: it posts paths that already exist without downloading anything
         * and without showing a notification.
         */
        private suspend fun postDownloadResult(
            action: String,
            resultPath: String,
            documentName: String,
            completionCertificatePath: String? = null
        ) {
            val bundle = Bundle().apply {
                putString(DOWNLOAD_DOCUMENT_RESULT, resultPath)
                putString(DOWNLOAD_DOCUMENT_NAME, documentName)
                // The certificate key is added only when a separate certificate path is given, so
                // receivers of a single-file result never see it.
                completionCertificatePath?.let {
                    putString(DOWNLOAD_COMPLETION_CERTIFICATE_RESULT, it)
                }
            }
            if (action == BROADCAST_RECEIVER_PRINT_COMPLETION_CERTIFICATE_ACTION) {
                ZSSDKEditorEventBus.sendPrintCompletionEvent(bundle)
            } else {
                ZSSDKEditorEventBus.sendPrintDocumentEvent(bundle)
            }
        }

        /**
         * Called on every progress callback; it builds a fresh determinate builder out of 100,
         * stores it on the worker and reposts it under the shared id. setOnlyAlertOnce keeps the
         * repeated updates from alerting again.
         */
        private fun showDownloadProgress(
            worker: ZSSDKDownloadAndPrintWorker,
            progress: Int,
            cancelUUID: UUID,
            notificationName: String
        ) {
            worker.notificationBuilder = NotificationCompat.Builder(
                worker.applicationContext, worker.applicationContext.packageName
            ).apply {
                setContentTitle(notificationName)
                setContentText(worker.zsSdkUtil.getStringResource(R.string.zsign_sdk_downloading_document))
                setSmallIcon(R.drawable.ic_details_download)
                setOnlyAlertOnce(true)
                setPriority(Notification.PRIORITY_HIGH)
                setCategory(Notification.CATEGORY_SERVICE)
                setProgress(100, progress, false)
                addAction(R.drawable.zs_sdk_ic_upload_cancel,
                    worker.zsSdkUtil.getStringResource(R.string.zsign_sdk_cancel), worker.createCancelIntent(cancelUUID))
            }
            worker.notificationManager.notify(NOTIFICATION_ID, worker.notificationBuilder!!.build())
        }
    }

    private val zsSdk = ZSSDK.getInstance(context)
    private val zsSdkUtil = ZSSDKUtil.getInstance()
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Null until the first show call; each show method assigns it just before building, so the !!
     * that follows never sees null.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    override suspend fun doWork(): Result {
        // A missing request id or name ends the run as failed before any notification is shown.
        val documentId = inputData.getString("request_id")
            ?: return Result.failure()
        val documentName = inputData.getString("request_name")
            ?: return Result.failure()
        val isWithCompletionCertificate = inputData.getBoolean(DOWNLOAD_WITH_COMPLETION_CERTIFICATE, false)
        val isCompletionCertificateAlone = inputData.getBoolean(DOWNLOAD_COMPLETION_CERTIFICATE_ALONE, false)

        // The cache file is named from the id, while the notification title is built from the
        // document name with the same variant suffix.
        val fileName = buildFileName(documentId, isCompletionCertificateAlone, isWithCompletionCertificate)
        val file = File(zsSdkUtil.getCacheFolderPath(), fileName)
        val notificationName = buildFileName(documentName, isCompletionCertificateAlone, isWithCompletionCertificate)

        // Download errors and cancellation both end in the catch below, which turns them into a
        // failure notification and Result.failure.
        return try {
            val cacheFolderPath = zsSdkUtil.getCacheFolderPath()
            when {
                // Single-file case: only the document or only the certificate is needed, so one
                // cache file decides whether a download happens.
                !isWithCompletionCertificate -> {
                    if (file.exists()) {
                        val action = if (isCompletionCertificateAlone) {
                            BROADCAST_RECEIVER_PRINT_COMPLETION_CERTIFICATE_ACTION
                        } else {
                            BROADCAST_RECEIVER_PRINT_ACTION
                        }
                        postDownloadResult(action, file.path, notificationName)
                        Result.success()
                    } else {
                        // The indeterminate notification goes up before the request starts;
                        // progress callbacks later replace it under the same id.
                        showDownloadNotification(notificationName, id)
                        if (isCompletionCertificateAlone) {
                            getCompletionCertificate(
                                documentId,
                                notificationName,
                                id,
                                shouldDownloadDocuments = false
                            )
                        } else {
                            getDocuments(
                                documentId,
                                notificationName,
                                id,
                                zipFiles = false,
                                shouldCombinedPdf = false
                            )
                        }
                    }
                }

                else -> {
                    // These three names must match the ones getDocuments and
                    // getCompletionCertificate build from requestId, or cached parts will not be
                    // found.
                    val completionCertificate = "${documentId}_$COMPLETION_CERTIFICATE_ALONE_FILE_NAME.pdf"
                    val withCompletionCertificate = "${documentId}_$WITH_COMPLETION_CERTIFICATE_FILE_NAME.pdf"
                    val documentFile = "${documentId}.pdf"

                    // Reuse whatever is already cached and download only the missing parts
                    File(cacheFolderPath, withCompletionCertificate).let { fileToPrint ->
                        val fileToDownload = File(cacheFolderPath, documentFile)
                        val completionCertificatePath = File(cacheFolderPath, completionCertificate)
                        val alertNameCompletionCertificate = "${documentName}_$COMPLETION_CERTIFICATE_ALONE_FILE_NAME"
                        val alertNameWithCompletionCertificate = "${documentName}_$WITH_COMPLETION_CERTIFICATE_FILE_NAME"

                        // The order matters: a combined file wins, then both separate parts, then
                        // whichever single part exists. For example, if only
                        // "123_completion_certificate.pdf" is present, the branch at 188 fetches
                        // just the document.
                        when {
                            fileToPrint.exists() -> {
                                postDownloadResult(
                                    BROADCAST_RECEIVER_PRINT_ACTION,
                                    fileToPrint.path,
                                    notificationName
                                )
                                Result.success()
                            }

                            // Both parts are cached separately, so the document path and the
                            // certificate path are posted side by side instead of as one file.
                            fileToDownload.exists() && completionCertificatePath.exists() -> {
                                postDownloadResult(
                                    BROADCAST_RECEIVER_PRINT_ACTION,
                                    fileToDownload.path,
                                    notificationName,
                                    completionCertificatePath.path
                                )
                                Result.success()
                            }

                            // Certificate cached: only the document is fetched, and
                            // shouldCombinedPdf makes getDocuments add the cached certificate path
                            // to its result.
                            completionCertificatePath.exists() -> {
                                showDownloadNotification(documentName, id)
                                getDocuments(
                                    documentId,
                                    documentName,
                                    id,
                                    shouldCombinedPdf = true
                                )
                            }

                            // Document cached: only the certificate is fetched, and
                            // shouldDownloadDocuments makes the result carry the cached document
                            // path and go out as a print-document event.
                            fileToDownload.exists() -> {
                                showDownloadNotification(alertNameCompletionCertificate, id)
                                getCompletionCertificate(
                                    documentId,
                                    alertNameCompletionCertificate,
                                    id,
                                    shouldDownloadDocuments = true
                                )
                            }

                            else -> {
                                // Nothing is cached, so the documents are requested with zipFiles
                                // set to true, and whatever path the repository returns is posted
                                // as the file to print.
                                showDownloadNotification(alertNameWithCompletionCertificate, id)
                                getDocuments(
                                    documentId,
                                    alertNameWithCompletionCertificate,
                                    id,
                                    zipFiles = true
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Removes any progress notification first, so the failure message replaces it. A
            // coroutine cancellation, such as one thrown by ensureActive, matches the
            // CancellationException case and shows the cancelled text.
            e.printStackTrace()
            notificationManager.cancel(NOTIFICATION_ID)
            val failureMessage = when (e) {
                is CancellationException ->
                    zsSdkUtil.getStringResource(R.string.zsign_sdk_download_and_print_worker_download_cancelled)

                else ->
                    zsSdkUtil.getStringResource(R.string.zsign_sdk_download_failed)
            }
            showFailureNotification(notificationName, failureMessage)
            Result.failure()
        }
    }

    /**
     * The request code comes from the UUID's hashCode, so different runs get different
     * PendingIntents, and FLAG_UPDATE_CURRENT refreshes the extra when a run reuses its own code.
     */
    fun createCancelIntent(cancelUUID: UUID): PendingIntent {
        val intent = Intent(applicationContext, NotificationActionReceiver::class.java).apply {
            action = BROADCAST_RECEIVER_CANCEL_DOWNLOAD_ACTION
            putExtra(CANCEL_UUID, cancelUUID.toString())
        }
        return PendingIntent.getBroadcast(
            applicationContext,
            cancelUUID.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private suspend fun getCompletionCertificate(
        requestId: String,
        requestName: String,
        uuid: UUID,
        shouldDownloadDocuments: Boolean
    ) : Result {
        // The repository call suspends until the certificate download ends; the listener only
        // reports progress.
        val response = zsSdk.getZSSDKRepository().getCompletionCertificate(
            requestId,
            object : ZSSDKProgressListener {
                override fun downloadProgress(percentage: Int, message: String) {
                    // Each progress update runs in its own new coroutine on Dispatchers.Default,
                    // so the listener returns to the repository at once; ensureActive here checks
                    // that new coroutine, not the worker.
                    CoroutineScope(Dispatchers.Default).launch {
                        currentCoroutineContext().ensureActive()
                        showDownloadProgress(this@ZSSDKDownloadAndPrintWorker, percentage, uuid, requestName)
                    }
                }
            }
        )
        // Throws CancellationException if the worker was stopped during the download, sending
        // control to doWork's catch instead of posting a result.
        currentCoroutineContext().ensureActive()

        when (response) {
            is Failure -> {
                // A Failure returns normally with Result.failure, so doWork's catch is not reached
                // and the failure notification comes from here.
                response.e.printStackTrace()
                showFailureNotification(
                    requestName, zsSdkUtil.getStringResource(R.string.zsign_sdk_download_failed)
                )
                return Result.failure()
            }

            is Success -> {
                // The progress notification is removed and replaced by a completed one that closes
                // when tapped.
                notificationManager.cancel(NOTIFICATION_ID)
                showCompletedNotification(requestName)
                val bundle = Bundle().apply {
                    if (shouldDownloadDocuments) {
                        // This path is rebuilt from requestId rather than passed in; it points at
                        // the document doWork found cached.
                        val documentFile = File(zsSdkUtil.getCacheFolderPath(), "$requestId.pdf").path
                        putString(DOWNLOAD_DOCUMENT_RESULT, documentFile)
                    }

                    putString(
                        DOWNLOAD_COMPLETION_CERTIFICATE_RESULT, response.data
                    )
                    putString(
                        DOWNLOAD_DOCUMENT_NAME, requestName
                    )
                }
                // With a cached document, both paths go out as a print-document event; a lone
                // certificate goes out as a print-completion event.
                if (shouldDownloadDocuments) {
                    ZSSDKEditorEventBus.sendPrintDocumentEvent(bundle)
                } else {
                    ZSSDKEditorEventBus.sendPrintCompletionEvent(bundle)
                }

                return Result.success()
            }
        }
    }

    private suspend fun getDocuments(
        requestId: String,
        requestName: String,
        uuid: UUID,
        zipFiles: Boolean = false,
        shouldCombinedPdf: Boolean = false
    ) :Result {
        // zipFiles is forwarded to the repository unchanged; doWork sets it only when nothing was
        // cached in the combined case.
        val response = zsSdk.getZSSDKRepository().getDocumentsAsPDF(
            requestId,
            zipFiles,
            object : ZSSDKProgressListener {
                override fun downloadProgress(percentage: Int, message: String) {
                    CoroutineScope(Dispatchers.Default).launch {
                        currentCoroutineContext().ensureActive()
                        showDownloadProgress(this@ZSSDKDownloadAndPrintWorker, percentage, uuid, requestName)
                    }
                }
            }
        )
        currentCoroutineContext().ensureActive()

        when (response) {
            is Failure -> {
                response.e.printStackTrace()
                showFailureNotification(
                    requestName, zsSdkUtil.getStringResource(R.string.zsign_sdk_download_failed)
                )
                return Result.failure()
            }

            is Success -> {
                notificationManager.cancel(NOTIFICATION_ID)
                showCompletedNotification(requestName)
                val bundle = Bundle().apply {
                    putString(DOWNLOAD_DOCUMENT_RESULT, response.data)
                    // The certificate path is built from requestId and the certificate suffix,
                    // matching the file doWork found cached before calling here.
                    if (shouldCombinedPdf) {
                        val filePath = File(
                            zsSdkUtil.getCacheFolderPath(),
                            "${requestId}_$COMPLETION_CERTIFICATE_ALONE_FILE_NAME.pdf"
                        ).path
                        putString(DOWNLOAD_COMPLETION_CERTIFICATE_RESULT, filePath)
                    }
                    putString(DOWNLOAD_DOCUMENT_NAME, requestName)
                }
                // Unlike getCompletionCertificate, every success here is posted as a
                // print-document event.
                ZSSDKEditorEventBus.sendPrintDocumentEvent(bundle)
                return Result.success()
            }
        }
    }

    /**
     * The channel is created on each call with the package name as its id, the same id every
     * builder in this class uses. Creating a channel that already exists does not make a second
     * one.
     */
    private fun showDownloadNotification(notificationName: String, actionId: UUID) {
        notificationManager.createNotificationChannel(
            NotificationChannel(
                applicationContext.packageName, DOWNLOAD_AND_PRINT_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = zsSdkUtil.getStringResource(R.string.zsign_sdk_download_and_print_worker_download_notification_channel_description)
                lightColor = Color.BLUE
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }
        )
        notificationBuilder = NotificationCompat.Builder(
            applicationContext, applicationContext.packageName
        ).apply {
            setSmallIcon(R.drawable.ic_details_download)
            setContentTitle(notificationName)
            setContentText(zsSdkUtil.getStringResource(R.string.zsign_sdk_downloading_document))
            setPriority(Notification.PRIORITY_HIGH)
            setCategory(Notification.CATEGORY_SERVICE)
            // Indeterminate until the first progress callback makes showDownloadProgress replace
            // it with a determinate bar.
            setProgress(100, 0, true)
            addAction(R.drawable.zs_sdk_ic_upload_cancel, zsSdkUtil.getStringResource(R.string.zsign_sdk_cancel), createCancelIntent(actionId))
        }
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder!!.build())
    }


    /**
     * Has no progress bar and no cancel action, since the download has ended.
     */
    private fun showCompletedNotification(notificationName: String) {
        notificationBuilder = NotificationCompat.Builder(
            applicationContext, applicationContext.packageName
        ).apply {
            setContentTitle(notificationName)
            setContentText(zsSdkUtil.getStringResource(R.string.zsign_sdk_download_and_print_worker_download_completed))
            setSmallIcon(R.drawable.ic_details_download)
            setOnlyAlertOnce(true)
            setAutoCancel(true)
            setPriority(Notification.PRIORITY_DEFAULT)
            setCategory(Notification.CATEGORY_SERVICE)
        }
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder!!.build())
    }

    /**
     * setOngoing(false) and setAutoCancel(true) let the user swipe the message away or dismiss it
     * with a tap.
     */
    private fun showFailureNotification(notificationName: String, failureMessage: String) {
        notificationBuilder = NotificationCompat.Builder(
            applicationContext, applicationContext.packageName
        ).apply {
            setContentTitle(notificationName)
            setContentText(failureMessage)
            setSmallIcon(R.drawable.ic_details_download)
            setPriority(Notification.PRIORITY_DEFAULT)
            setCategory(Notification.CATEGORY_SERVICE)
            setOnlyAlertOnce(true)
            setOngoing(false)
            setAutoCancel(true)
        }
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder!!.build())
    }

}
