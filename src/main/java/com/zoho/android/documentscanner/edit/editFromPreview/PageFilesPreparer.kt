/*
 * Moves a page's working files into the cache directory so that edits act on temporary files. The
 * image files are copied, while the markup and cleanup files are moved, and afterwards every path
 * field on the page points at its cache file. When the page has no cropped original yet, one is
 * rendered first and saved beside the document's files. The page object is changed in place, so
 * callers must keep using that same instance.
 */
package com.zoho.android.documentscanner.edit.editFromPreview

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.scanengine.EditCrop
import com.zoho.android.documentscanner.scanengine.PageFiles
import com.zoho.android.documentscanner.utils.StorageUtils
import java.io.File

internal fun EditFromPreviewActivity.prepareCacheFiles(page: Page) {
    // With no cache directory the page is left untouched.
    val cacheDir = cacheDir ?: return
    val cacheDirPath = cacheDir.absolutePath ?: return
    val fileSeparator = File.separator
    // Names use page._id, so page 42 gets files like temp_ori_doc_42.jpg, and preparing the same
    // page twice reuses and overwrites the same names.
    val tempOriginalDocumentPath =
        cacheDirPath + fileSeparator + "temp_ori_doc_" + page._id + ".jpg"
    val tempPreviewDocumentPath =
        cacheDirPath + fileSeparator + "temp_pre_doc_" + page._id + ".jpg"
    val tempCroppedOriginalDocumentPath =
        cacheDirPath + fileSeparator + "temp_ori_cropped_doc_" + page._id + ".jpg"
    val tempMarkupDocumentPath =
        cacheDirPath + fileSeparator + "temp_markup_doc_" + page._id + ".png"
    val tempOriginalCroppedMarkupDocumentPath =
        cacheDirPath + fileSeparator + "temp_original_cropped_markup_doc_" + page._id + ".png"
    val tempCleanupCroppedDocumentPath =
        cacheDirPath + fileSeparator + "temp_cleanup_cropped_doc_" + page._id + ".png"
    val tempCleanupOriginalDocumentPath =
        cacheDirPath + fileSeparator + "temp_cleanup_original_doc_" + page._id + ".png"
    StorageUtils.getInstance().copyFile(page.originalPath, tempOriginalDocumentPath)
    StorageUtils.getInstance().copyFile(page.previewPath, tempPreviewDocumentPath)
    // An empty path means no cropped original exists yet, so one is built from the original image,
    // the crop points and the rotation.
    if (page.originalCroppedImagePath.isEmpty()) {
        val document: Document? = DocumentHelper.getDocumentById(documentId)
        if (document != null) {
            val targetDrive = StorageUtils.targetDrive
            // Set before rendering because the write below targets this field, for example
            // drive/docName/pageName/pageName_ORIGINAL_CROPPED.jpg.
            page.originalCroppedImagePath =
                targetDrive + fileSeparator + document.uniqueName + fileSeparator + page.unique_name +
                    fileSeparator + page.unique_name + "_ORIGINAL_CROPPED.jpg"
            // Any exception from parsing the points or rendering becomes null, which falls back to
            // copying the uncropped original to the same path.
            val cropped = runCatching {
                EditCrop.renderCroppedBitmap(
                    page.originalPath,
                    EditCrop.parsePoints(page.cropPointsJsonString),
                    page.rotateDegrees
                )
            }.getOrNull()
            if (cropped != null) {
                PageFiles.writeBitmap(cropped, File(page.originalCroppedImagePath))
                // Recycled right after writing to release the bitmap memory.
                cropped.recycle()
            } else {
                StorageUtils.getInstance().copyFile(
                    page.originalPath,
                    page.originalCroppedImagePath
                )
            }
            StorageUtils.getInstance().copyFile(
                page.originalCroppedImagePath,
                tempCroppedOriginalDocumentPath
            )
        }
    } else {
        StorageUtils.getInstance().copyFile(
            page.originalCroppedImagePath,
            tempCroppedOriginalDocumentPath
        )
    }
    // These files are moved rather than copied, so they no longer exist at their old paths after
    // this call.
    StorageUtils.getInstance().moveFile(page.markupPath, tempMarkupDocumentPath)
    StorageUtils.getInstance()
        .moveFile(page.originalCroppedMarkupPath, tempOriginalCroppedMarkupDocumentPath)
    StorageUtils.getInstance().moveFile(page.cleanupInCroppedPath, tempCleanupCroppedDocumentPath)
    StorageUtils.getInstance().moveFile(page.cleanupInOriginalPath, tempCleanupOriginalDocumentPath)
    // The fields are reassigned only after all the copies and moves, because those calls read the
    // old paths.
    page.originalPath = tempOriginalDocumentPath
    page.previewPath = tempPreviewDocumentPath
    page.originalCroppedImagePath = tempCroppedOriginalDocumentPath
    page.markupPath = tempMarkupDocumentPath
    page.originalCroppedMarkupPath = tempOriginalCroppedMarkupDocumentPath
    page.cleanupInCroppedPath = tempCleanupCroppedDocumentPath
    page.cleanupInOriginalPath = tempCleanupOriginalDocumentPath
}
