/*
 * Moves one page's working files into the app cache and points the page at them. Seven target
 * paths are built from the cache directory and the page's tempId. The three image files go through
 * copyFile, and the four markup and cleanup files go through moveFile. Every path field on the
 * page is then rewritten, so callers see the cache paths afterward.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.utils.StorageUtils
import java.io.File

class SetTempPagesListJobCopy(private val activity: EditFromCameraActivity,
                              private val page: TempPage) {
    operator fun invoke(){
        // Without a cache directory, the method returns before touching any file or field.
        val cachePath = (activity.cacheDir?.absolutePath ?: return) + File.separator
        // Names carry the tempId, so pages with different ids copied in parallel write to
        // different files; tempId 7 gives temp_ori_doc_7.jpg.
        val originalTemPath = "${cachePath}temp_ori_doc_${page.tempId}.jpg"
        val previewTemPath = "${cachePath}temp_pre_doc_${page.tempId}.jpg"
        val originalCroppedTemPath = "${cachePath}temp_ori_cropped_doc_${page.tempId}.jpg"
        val markupTempPath = "${cachePath}temp_markup_doc_${page.tempId}.png"
        val originalCroppedMarkupPath = "${cachePath}temp_original_cropped_markup_doc_${page.tempId}.png"
        val cleanupCroppedTemPath = "${cachePath}temp_cleanup_cropped_doc_${page.tempId}.png"
        val cleanupOriginalTemPath = "${cachePath}temp_cleanup_original_doc_${page.tempId}.png"
        StorageUtils.getInstance().copyFile(page.originalPath, originalTemPath)
        StorageUtils.getInstance().copyFile(page.previewPath, previewTemPath)
        StorageUtils.getInstance().copyFile(page.originalCroppedImagePath, originalCroppedTemPath)
        StorageUtils.getInstance().moveFile(page.markupPath, markupTempPath)
        StorageUtils.getInstance().moveFile(page.originalCroppedMarkupPath, originalCroppedMarkupPath)
        StorageUtils.getInstance().moveFile(page.cleanupInCroppedPath, cleanupCroppedTemPath)
        StorageUtils.getInstance().moveFile(page.cleanupInOriginalPath, cleanupOriginalTemPath)
        page.originalPath = originalTemPath
        page.previewPath = previewTemPath
        page.originalCroppedImagePath = originalCroppedTemPath
        page.markupPath = markupTempPath
        page.originalCroppedMarkupPath = originalCroppedMarkupPath
        page.cleanupInCroppedPath = cleanupCroppedTemPath
        page.cleanupInOriginalPath = cleanupOriginalTemPath
    }
}
