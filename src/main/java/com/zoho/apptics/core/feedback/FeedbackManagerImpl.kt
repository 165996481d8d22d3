/*
 * Stores user feedback and uploads it later. A feedback row is built from the current device and
 * user state, and log and diagnostics text is gzipped into cache files that become attachment
 * rows. A sync run then takes the first stored feedback. If it has no server id yet, it posts the
 * feedback and saves the returned "feedid". It then uploads each remaining attachment and deletes
 * the feedback row once no attachments are left. There are two drivers: a WorkManager one that
 * returns ListenableWorker results and gives up after three failed posts, and a service one that
 * returns FeedbackServiceStatus and has no such cap.
 */
package com.zoho.apptics.core.feedback

import android.content.Context
import androidx.work.ListenableWorker
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDBWrapper
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.device.AppticsDeviceManager
import com.zoho.apptics.core.device.AppticsDeviceTrackingState
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.network.AppticsAuthProtocol
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.user.AppticsUserInfo
import com.zoho.apptics.core.user.AppticsUserManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.util.zip.GZIPOutputStream

internal class FeedbackManagerImpl(
    internal val context: Context,
    internal val appticsDB: AppticsDBWrapper,
    private val appticsDeviceManager: AppticsDeviceManager,
    appticsDeviceTrackingState: AppticsDeviceTrackingStateImpl,
    private val appticsAuthProtocol: AppticsAuthProtocol,
    private val appticsUserManager: AppticsUserManager
) : IZAFeedbackManager {
    companion object {
        private var FEEDBACK_ROW_ID_SERVICE = -1
        const val FEEDBACK_ROW_ID = "feedbackRowId"
    }

    /**
     * Kept under the interface type, since only the isTrackingWithoutPii and isDoNotTrack flags
     * are read here.
     */
    private val appticsDeviceTrackingState: AppticsDeviceTrackingState = appticsDeviceTrackingState

    private var workerDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Writes the text as gzip into the app cache dir and returns the file, or null if any
     * IOException occurs. An existing file with the same name is truncated and overwritten.
     */
    private fun saveCompressedFile(fileName: String, stringbuilder: StringBuilder): File? {
        val file = File(context.cacheDir, fileName)
        try {
            FileOutputStream(file).use { fileOutputStream ->
                val gzipOutputStream = GZIPOutputStream(fileOutputStream)
                // Closing the gzip stream through use writes the gzip trailer; without the close
                // the file would be cut short. toByteArray encodes the text as UTF-8.
                gzipOutputStream.use { it.write(stringbuilder.toString().toByteArray()) }
            }
            return file
        } catch (e: IOException) {
            DebugLogger.logError("FeedbackManager", e)
            return null
        }
    }

    /**
     * Returns null only when no device row id can be found, because a feedback row cannot exist
     * without one.
     */
    suspend fun buildFeedbackEntity(feedJson: String?, mam: String?, orgId: String?, guestMam: String?): FeedbackEntity? {
        var appticsUserInfo: AppticsUserInfo? = null
        // The user row is looked up only when a mam is given and tracking allows PII. Otherwise
        // userRowId stays -1.
        if (mam != null && !appticsDeviceTrackingState.isTrackingWithoutPii && !appticsDeviceTrackingState.isDoNotTrack) {
            appticsUserInfo = appticsUserManager.getUserWithId(mam, orgId)
        }
        // A syncState other than -1 is used as the device row id. Otherwise the device info is
        // synced now, and a null result aborts the build.
        val deviceRowId = appticsDeviceManager.syncState.takeIf { it != -1 } ?: appticsDeviceManager.syncDeviceInfo()?.rowId ?: return null
        val feedbackEntity = FeedbackEntity(deviceRowId, appticsUserInfo?.rowId ?: -1).apply {
            feedInfoJson = feedJson ?: ""
            // Example: mam "m1" with tracking without PII gives userRowId -1, so guestMam becomes
            // "m1" and the guestMam argument is ignored. When a user row is found, the guestMam
            // argument is used, or "" if it is null.
            if (userRowId == -1 && mam != null)
                this.guestMam = mam
            else
                this.guestMam = guestMam ?: ""
        }
        return feedbackEntity
    }

    /**
     * id is the feedback row id that each attachment is tied to. If compression fails, that
     * attachment is dropped without any error, so the list may be shorter than the inputs.
     */
    fun buildAttachmentEntities(id: Int, logbuffer: StringBuilder?, diagnosisbuffer: StringBuilder?, imageList: ArrayList<String>): ArrayList<AttachmentEntity> {
        val attachmentList = ArrayList<AttachmentEntity>()
        logbuffer?.let {
            val current = System.currentTimeMillis()
            // The millisecond timestamp prefix keeps names from repeating across calls for the
            // same feedback id.
            val file = saveCompressedFile("$current-logFilewithFeedId$id", logbuffer)
            file?.let {
                val attachmentEntity = AttachmentEntity(id).apply {
                    isLogFile = true
                    fileUri = (file.absolutePath)
                }
                attachmentList.add(attachmentEntity)
            }
        }
        diagnosisbuffer?.let {
            val current = System.currentTimeMillis()
            val file = saveCompressedFile("$current-diagnosticsFilewithFeedId$id", diagnosisbuffer)
            file?.let {
                val attachmentEntity = AttachmentEntity(id).apply {
                    isDiagnosticsFile = true
                    fileUri = (file.absolutePath)
                }
                attachmentList.add(attachmentEntity)
            }
        }
        // Image entries keep the caller's string as given; nothing here checks that it exists.
        for (imageUri: String in imageList) {
            val attachmentEntity = AttachmentEntity(id).apply {
                isImageFile = true
                fileUri = imageUri
            }
            attachmentList.add(attachmentEntity)
        }
        return attachmentList
    }

    /**
     * The auth wrapper resolves the token and the device and user info from the two row ids, then
     * runs the request with them.
     */
    suspend fun sendFeedback(feedbackEntity: FeedbackEntity): AppticsResponse {
        return with(feedbackEntity) {
            appticsAuthProtocol.makeNetworkRequestWithAuth(deviceRowId, userRowId) { network, token, deviceInfo, userInfo -> sendFeedbackRequest(network, token, deviceInfo, userInfo, feedbackEntity) }
        }
    }

    suspend fun sendFeedbackViaWorkManager(): ListenableWorker.Result {
        // Only one feedback is handled per run, the first that getAll returns; any others wait for
        // later runs.
        val feedbackEntity = appticsDB.safeDbCall { feedbackDao().getAll().firstOrNull() }
        feedbackEntity ?: return ListenableWorker.Result.failure()
        // Counter values 0, 1 and 2 allow a post. On the third failed post the counter reaches 3,
        // and the next run deletes the feedback and its attachments.
        if (feedbackEntity.syncFailedCounter < 3) {
            DebugLogger.logDebug("FeedbackEntity: ${feedbackEntity.feedInfoJson}")
            // A feedbackId of -1 means the feedback was never accepted. An earlier run that got an
            // id but left attachments goes straight to the attachment sync.
            if (feedbackEntity.feedbackId == -1L) {
                with(feedbackEntity) {
                    val networkResponse = sendFeedback(feedbackEntity = feedbackEntity)
                    // A successful response without "feedid" yields 0 from optLong, so it is
                    // counted as a failure too.
                    val feedbackId = if (networkResponse.isSuccess) networkResponse.dataJson.optLong("feedid") else 0L
                    if (feedbackId == 0L) {
                        syncFailedCounter++
                        appticsDB.safeDbCall { feedbackDao().update(feedbackEntity) }
                        return ListenableWorker.Result.retry()
                    } else {
                        this.feedbackId = feedbackId
                        appticsDB.safeDbCall { feedbackDao().update(feedbackEntity) }
                    }
                }
            }
            return syncAttachments(feedbackEntity)
        } else {
            appticsDB.safeDbCall { attachmentDao().deleteByFeedbackRowId(feedbackEntity.rowId); feedbackDao().delete(feedbackEntity) }
            DebugLogger.logDebug("Feedback sync threshold limit was exceeded. FeedbackEntity and attachments were deleted.")
            DebugLogger.logDebug("FeedbackEntity: ${feedbackEntity.feedInfoJson}")
            return ListenableWorker.Result.failure() // Retry not needed.
        }
    }

    /**
     * The dead-attachment purge must come before the listing. Otherwise attachments over the
     * failure limit would be sent again and would keep the feedback alive.
     */
    suspend fun syncAttachments(feedbackEntity: FeedbackEntity): ListenableWorker.Result {
        val syncInProgressEntity = feedbackEntity
        appticsDB.safeDbCall { attachmentDao().deleteAttachmentsWithFailureThreshold(syncInProgressEntity.rowId) }
        val attachmentList = appticsDB.safeDbCall { attachmentDao().getByFeedbackRowId(syncInProgressEntity.rowId) }
        // A null list means the database call failed. That falls to the else branch, where the
        // re-query decides the result.
        if (attachmentList != null && attachmentList.isEmpty()) {
            appticsDB.safeDbCall { attachmentDao().deleteByFeedbackRowId(syncInProgressEntity.rowId); feedbackDao().delete(syncInProgressEntity) }
            return ListenableWorker.Result.success()
        } else {
            // Uploads run one after another. A failure only bumps that attachment's counter and
            // does not stop the loop.
            attachmentList?.forEach { entry ->
                val attachmentNetworkResponse = sendAttachment(syncInProgressEntity, entry)
                if (attachmentNetworkResponse.isSuccess)
                    appticsDB.safeDbCall { attachmentDao().delete(entry) }
                else {
                    entry.syncFailedCounter++
                    appticsDB.safeDbCall { attachmentDao().update(entry) }
                }
            }
            // The rows are read again rather than the failures counted. Any remaining row, or a
            // null read, means retry.
            val isSyncFailed = appticsDB.safeDbCall { attachmentDao().getByFeedbackRowId(syncInProgressEntity.rowId) }?.isEmpty() != true
            if (!isSyncFailed) {
                appticsDB.safeDbCall { attachmentDao().deleteByFeedbackRowId(syncInProgressEntity.rowId); feedbackDao().delete(syncInProgressEntity) }
                return ListenableWorker.Result.success()
            } else {
                return ListenableWorker.Result.retry()
            }
        }
    }

    /**
     * Returns the status of the sync operation.
     */
    suspend fun sendFeedbackViaServiceManager(): FeedbackServiceStatus {
        // There is no failure cap here: an unsent feedback is retried as long as posts fail.
        val feedbackEntity = appticsDB.safeDbCall { feedbackDao().getAll().firstOrNull() }
        feedbackEntity ?: return FeedbackServiceStatus.FAILURE

        if (feedbackEntity.feedbackId != -1L)
            return syncAttachmentsViaService(feedbackEntity)
        else {
            val responseResult = sendFeedback(feedbackEntity)
            val feedbackId = if (responseResult.isSuccess) responseResult.dataJson.optLong("feedid") else 0L
            return when {
                // An unknown host is reported as RETRY before the feedid check. Both cases
                // currently give the same status.
                responseResult.statusCode.name == "UNKNOWN_HOST" -> FeedbackServiceStatus.RETRY
                feedbackId == 0L -> FeedbackServiceStatus.RETRY
                else -> {
                    feedbackEntity.feedbackId = feedbackId
                    appticsDB.safeDbCall { feedbackDao().update(feedbackEntity) }
                    syncAttachmentsViaService(feedbackEntity)
                }
            }
        }
    }

    /**
     * The user info from the auth wrapper is not passed on; only the device info and the two
     * entities reach the request.
     */
    private suspend fun sendAttachment(entity: FeedbackEntity, attachment: AttachmentEntity): AppticsResponse {
        // Image attachments hold URI strings and log and diagnostics attachments plain absolute
        // paths; sendAttachmentRequest reads each kind.
        val networkResult = appticsAuthProtocol.makeNetworkRequestWithAuth(entity.deviceRowId, entity.userRowId) { network, token, deviceInfo, _ ->
            sendAttachmentRequest(network, token, deviceInfo, entity, attachment)
        }
        return networkResult
    }

    /**
     * This uses the same steps as syncAttachments: purge, list, upload each, then re-query. It
     * maps the outcome to SUCCESS or RETRY and never reports FAILURE.
     */
    suspend fun syncAttachmentsViaService(feedbackEntity: FeedbackEntity): FeedbackServiceStatus {
        appticsDB.safeDbCall { attachmentDao().deleteAttachmentsWithFailureThreshold(feedbackEntity.rowId) }
        val attachmentList = appticsDB.safeDbCall { attachmentDao().getByFeedbackRowId(feedbackEntity.rowId) }
        if (attachmentList != null && attachmentList.isEmpty()) {
            appticsDB.safeDbCall { attachmentDao().deleteByFeedbackRowId(feedbackEntity.rowId); feedbackDao().delete(feedbackEntity) }
            return FeedbackServiceStatus.SUCCESS
        }
        else {
            attachmentList?.forEach { entry ->
                val attachmentNetworkResponse = sendAttachment(feedbackEntity, entry)
                when {
                    attachmentNetworkResponse.isSuccess -> appticsDB.safeDbCall { attachmentDao().delete(entry) }
                    else -> {
                        entry.syncFailedCounter++
                        appticsDB.safeDbCall { attachmentDao().update(entry) }
                    }
                }
            }
            // A null re-query counts as failed, so RETRY is returned rather than deleting the
            // feedback.
            val isSyncFailed = appticsDB.safeDbCall { attachmentDao().getByFeedbackRowId(feedbackEntity.rowId) }?.isEmpty() != true
            if (!isSyncFailed) {
                appticsDB.safeDbCall { attachmentDao().deleteByFeedbackRowId(feedbackEntity.rowId); feedbackDao().delete(feedbackEntity) }
                return FeedbackServiceStatus.SUCCESS
            } else {
                return FeedbackServiceStatus.RETRY
            }
        }
    }

}
