/*
 * Applies one legacy filter type to every page in the activity's changed-pages list. Each preview
 * is rebuilt from its cropped image with brightness, contrast, markup and cleanup, as the
 * single-page path does. Decoding and filtering run on the caller's dispatcher, and only adapter
 * refreshes and the final toast switch to the main thread.
 */
package com.zoho.android.documentscanner.edit.editFromPreview

import android.graphics.BitmapFactory
import android.widget.Toast

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.scanengine.EditFilters
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.android.documentscanner.utils.FilterImage
import com.zoho.android.documentscanner.utils.MarkUpUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

suspend fun applyFilterToAllPagesBlock(activity: EditFromPreviewActivity, legacyType: Int) {
    activity.changedPagesList.forEach { page ->
        page.imageFilterType = legacyType
        // The filter type is stored before this decode, so a page whose crop cannot be read keeps
        // the new type but skips its preview rebuild.
        val bitmap = BitmapFactory.decodeFile(page.originalCroppedImagePath) ?: return@forEach
        val changed = EditFilters.applyLegacyFilter(bitmap, legacyType)
        var adjusted = FilterImage.getInstance().adjustBrightnessContrast(changed, page.pageBrightness, page.pageContrast)
        if (File(page.originalCroppedMarkupPath).exists()) {
            adjusted = MarkUpUtils.overlayBitmaps(BitmapFactory.decodeFile(page.originalCroppedMarkupPath), adjusted)
        }
        if (File(page.cleanupInCroppedPath).exists()) {
            adjusted = MarkUpUtils.overlayBitmaps(BitmapFactory.decodeFile(page.cleanupInCroppedPath), adjusted)
        }
        page.previewPath = BitmapUtils(activity).saveDocumentBitmap(adjusted, "temp_pre", page._id)
        // Refresh both adapters on the UI thread before releasing the bitmaps.
        withContext(Dispatchers.Main) {
            // indexOf finds the position by equality, so if entries are equal, only the first one
            // is refreshed.
            activity.pagesViewPagerAdapter.notifyItemChanged(activity.changedPagesList.indexOf(page))
            activity.gotoPagesAdapter.notifyItemChanged(activity.changedPagesList.indexOf(page))
        }
        changed.recycle()
        adjusted?.recycle()
    }
    // This runs once after the loop, even when every page was skipped.
    withContext(Dispatchers.Main) {
        Toast.makeText(activity, activity.getString(R.string.filter_applied_to_all_pages), Toast.LENGTH_SHORT).show()
        ProgressIndicator.dismiss()
    }
}
