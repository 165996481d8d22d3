/*
 * Commits the edited working copies back to the stored pages. One coroutine per changed page
 * copies its files and edit settings onto the original page with the same _id, then updates the
 * owning document and queues sync records. Once every job is done, the main thread dismisses the
 * progress indicator, returns RESULT_OK with a "page_edit" extra and finishes the activity.
 */
package com.zoho.android.documentscanner.edit.editFromPreview

import android.app.Activity
import android.content.Intent
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.utils.StorageUtils
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.saveEdit(activity: EditFromPreviewActivity) {
    val deferredJobs = activity.changedPagesList.map { changedPage ->
        async {
            // If no original page shares this _id, originalPage is null and both apply blocks
            // below do nothing for this page.
            val originalPage = activity.originalPagesList.find { it._id == changedPage._id }
            originalPage?.apply {
                // Each file is copied from the changed page's path onto the original page's own
                // path, so the original keeps its file locations.
                StorageUtils.getInstance().copyFile(changedPage.previewPath, previewPath)
                StorageUtils.getInstance().copyFile(changedPage.originalCroppedImagePath, originalCroppedImagePath)
                StorageUtils.getInstance().copyFile(changedPage.markupPath, markupPath)
                StorageUtils.getInstance().copyFile(changedPage.originalCroppedMarkupPath, originalCroppedMarkupPath)
                StorageUtils.getInstance().copyFile(changedPage.cleanupInCroppedPath, cleanupInCroppedPath)
                StorageUtils.getInstance().copyFile(changedPage.cleanupInOriginalPath, cleanupInOriginalPath)

                cropPointsJsonString = changedPage.cropPointsJsonString

                imageFilterType = changedPage.imageFilterType
                rotateDegrees = changedPage.rotateDegrees
                pageBrightness = changedPage.pageBrightness
                pageContrast = changedPage.pageContrast
                pageResizeRatioJsonString = changedPage.pageResizeRatioJsonString
                pageResizePaperSize = changedPage.pageResizePaperSize
				pageResizeOrientation = changedPage.pageResizeOrientation
                // uploadPageLocalVer is set to the same Date object as modifiedDate.
                modifiedDate = Date()
                uploadPageLocalVer = modifiedDate
                updatePreviewImage = true
                if (changedPage.pixelEdited && activity.isSyncDataLossAlertShown) { // Only when the sync data loss
                    // alert has been shown, reset the pixelEdited value.
                    pixelEdited = false
                }
            }

            // The document is reloaded by activity.documentId for each changed page and takes this
            // page's resize paper size and orientation. With several pages running concurrently,
            // the last job to write decides those values.
            originalPage?.apply {
                PageHelper.mergeRemotePageIds(this)
                val dbDocument = DocumentHelper.getDocumentById(activity.documentId)
				dbDocument?.documentResizePaperSize = this.pageResizePaperSize
				dbDocument?.documentResizeOrientation = this.pageResizeOrientation
                dbDocument?.let { W_2.w(it) }
                if (dbDocument != null) {
                    dbDocument.uploadDocLocalVer = dbDocument.modifiedDate
                }
                DocumentHelper.updateDocument(dbDocument!!)
				DocScanApplication.getSyncHandler()?.let {
					it.createOrUpdateSyncRecord(
						model = "DOCUMENT",
						documentId = dbDocument._id,
						action = 1001,
					)
				}
                // Page sync records are created only for pages that already have a remote file id.
                // The document record above is created whenever a sync handler exists.
                if (remotePageFileId != null) {
					DocScanApplication.getSyncHandler()?.let {
						it.createOrUpdateSyncRecord(
							model = "PAGE",
							documentId = this._id!!,
							action = 1001,
						)
					}
					DocScanApplication.getSyncHandler()?.let {
						it.createOrUpdateSyncRecord(
							pageLocalId = this._id!!,
							operation = 1001,
							waitForParent = false,
							needToStartSync = false,
						)
					}
                }
            }
        }
    }
    // awaitAll rethrows the first failure, and then the main-thread block below never runs.
    deferredJobs.awaitAll()
    // The UI steps run on the main thread after all copies and database updates have finished.
    withContext(Dispatchers.Main) {
        ProgressIndicator.dismiss()
        // Tell the caller that pages were edited.
        val resultIntent = Intent()
        resultIntent.putExtra("page_edit", true)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
        activity.overridePendingTransition(2130772082, 2130772078)
    }
}
