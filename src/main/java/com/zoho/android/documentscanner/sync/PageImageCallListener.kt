/*
 * Handles the result of downloading one page image during sync. On an error code it stores the
 * code on the sync record, saves the record and reports the sync type to the API listener. On
 * success it reloads the page and builds its file paths under the storage drive. It then copies
 * the downloaded file into place according to the record's image type, merges remote ids, deletes
 * the record and reports it with the page id. Database and listener work runs in the processor's
 * coroutine scope, so both callbacks return before that work finishes.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.scanengine.EditCrop
import com.zoho.android.documentscanner.scanengine.PageFiles
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.PageImageDownloadListener
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * page is reassigned in onComplete to the copy reloaded from the database, which is why it is a
 * var.
 */
internal class PageImageCallListener(
    private var page: Page?,
    private val document: Document,
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String
) : PageImageDownloadListener {

    override fun onProgress(errorCode: Int) {
        Log.logError(
            "DocScanSync",
            "API CALL : getPageImage, REQUEST ID : $requestId, " +
                    "ERROR CODE : $errorCode, ERROR MESSAGE : Download failed"
        )
        // The status is set before launching so that updateSync saves the error code, and the
        // listener hears of it only after the save.
        syncRecord.status = errorCode
        syncProcessor.coroutineScope.launch {
            syncProcessor.syncHelper.updateSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onComplete(path: String) {
        // Reload the page from the database; it stays null when the page has no id
        page = runBlocking(Dispatchers.IO) {
            // runBlocking on the IO dispatcher holds the calling thread until the lookup returns,
            // so the path work below reads the stored values; page!! throws if page was null at
            // construction.
            page!!._id?.let { syncProcessor.pageHelper.getPageById(it) }
        }
        page?.let { page ->
            val seperator = File.separator
            // With document "d1" and page "p1" the base is drive/d1/p1/p1, so the preview becomes
            // drive/d1/p1/p1_PREVIEW.jpg.
            val pagePath = StringBuilder()
                .append(StorageUtils.targetDrive).append(seperator)
                .append(document.uniqueName).append(seperator).append(page.unique_name)
                .append(seperator).append(page.unique_name).toString()
            val previewPath = "${pagePath}_PREVIEW.jpg"
            val originalCroppedPath = "${pagePath}_ORIGINAL_CROPPED.jpg"

            // These four paths are assigned for every image type, not only after a preview
            // download.
            page.markupPath = "${pagePath}_MARKUP.png"
            page.originalCroppedMarkupPath = "${pagePath}_ORIGINAL_CROPPED_MARKUP.png"
            page.cleanupInCroppedPath = "${pagePath}_CLEANUP_CROPPED.png"
            page.cleanupInOriginalPath = "${pagePath}_CLEANUP_ORIGINAL.png"

            // Any other image type copies no file but still takes the merge and report steps
            // below.
            when (syncRecord.imageType) {
                "ORIGINAL" -> {
                    val originalPath = "${pagePath}_ORIGINAL.jpg"
                    StorageUtils.getInstance().copyFile(path, originalPath)
                    page.originalPath = originalPath
                    // The preview and cropped copies are written only when none exist yet, so
                    // images already on the device are kept.
                    if (page.previewPath.isEmpty()) {
                        StorageUtils.getInstance().copyFile(path, previewPath)
                        page.previewPath = previewPath
                    }
                    if (page.originalCroppedImagePath.isEmpty()) {
                        StorageUtils.getInstance().copyFile(path, originalCroppedPath)
                        page.originalCroppedImagePath = originalCroppedPath
                    }
                }

                "PREVIEW" -> {
                    if (page.previewPath.isNotEmpty()) {
                        StorageUtils.getInstance().deleteFile(page.previewPath)
                    }
                    StorageUtils.getInstance().copyFile(path, previewPath)
                    page.previewPath = previewPath
                    // Only the file is deleted; the path stays set, so the check below passes and
                    // the cropped image is rebuilt at the same path from the original, the stored
                    // crop points and the rotation.
                    if (page.originalCroppedImagePath.isNotEmpty()) {
                        StorageUtils.getInstance().deleteFile(page.originalCroppedImagePath)
                    }

                    if (page.originalCroppedImagePath.isNotEmpty()) {
                        try {
                            val originalAbsolutePath = page.originalPath
                            val quad = EditCrop.parsePoints(page.cropPointsJsonString)
                            val croppedBitmap = EditCrop.renderCroppedBitmap(
                                originalAbsolutePath,
                                quad,
                                page.rotateDegrees
                            )

                            PageFiles.writeBitmap(croppedBitmap, File(page.originalCroppedImagePath))
                            croppedBitmap.recycle()
                        } catch (throwable: Throwable) {
                            Log.logErrorWithThrowable(
                                "SyncProcessor",
                                "Could not rebuild the cropped page",
                                throwable
                            )
                            // Clearing the path leaves the page with no cropped image instead of a
                            // path to a deleted file.
                            page.originalCroppedImagePath = ""
                        }
                    }

                    // After a preview download, the markup and cleanup files at this page's paths
                    // are deleted.
                    File(page.markupPath).delete()
                    File(page.originalCroppedMarkupPath).delete()
                    File(page.cleanupInCroppedPath).delete()
                    File(page.cleanupInOriginalPath).delete()
                }
            }

            syncProcessor.coroutineScope.launch {
                // The record is deleted before onSync receives it, with modelId set to the
                // reloaded page's id.
                syncProcessor.pageHelper.mergeRemotePageIds(page!!)
                syncProcessor.syncHelper.deleteSync(syncRecord)
                syncRecord.modelId = page!!._id!!
                apiCallListener.onSync(syncRecord)
            }
        } ?: run {
            // When the page could not be reloaded, the record is still deleted and -1 is reported
            // instead of a sync type.
            syncProcessor.coroutineScope.launch {
                syncProcessor.syncHelper.deleteSync(syncRecord)
                apiCallListener.onErrorCode(-1)
            }
        }
    }
}
