/*
 * Handles the cropper's result for one page during a filter change. The cropped image is copied
 * into the cropview library's info type, redrawn with markup at the original image's size, and
 * saved with the new filter type. The listener whose page id matches lastPageId closes the
 * progress dialog and refreshes the layout on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import android.graphics.BitmapFactory
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.handdraw.ScalingSketchSize
import com.zoho.scanner.edgev2.crop.CroppedImageInfo
import com.zoho.scanner.edgev2.crop.ZImageCropProgressListener
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApplyFilterCropListener(
    private val page:Page,
    private val fragment:OldPageEditFragment,
    private val filterType:Int,
    private val lastPageId:Ref.LongRef,
    private val refreshedPage:Page) : ZImageCropProgressListener.ImageCroppedListener {

    override fun imageCroppedSuccess(croppedImageInfo: CroppedImageInfo?) {
        // The work leaves the callback at once, and file decoding and the database update run on
        // the IO dispatcher.
        CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.IO) {
                val info: com.zoho.scanner.cropview.crop.CroppedImageInfo =
                    com.zoho.scanner.cropview.crop.CroppedImageInfo()
                info.setBitmap(croppedImageInfo?.bitmap)
                // croppedImageInfo must be non-null, because the !! here throws before anything is
                // saved.
                info.setCropped(croppedImageInfo?.isCropped!!)
                info.setCropPoints(croppedImageInfo.cropPoints)
                info.setRotatedDegree(croppedImageInfo.rotatedDegree)
                info.setSavedPath(croppedImageInfo.savedPath)

                page.previewPath = fragment.markupUtils.getCroppedPreviewImageWithMarkup(info, page._id, ScalingSketchSize().apply {
                    // The full original is decoded only to read its size, and the markup is scaled
                    // to those dimensions.
                    val imageBitmap = BitmapFactory.decodeFile(page.originalPath)
                    setRequiredHeight(imageBitmap.height)
                    setRequiredWidth(imageBitmap.width)
                })

                page.imageFilterType = filterType
                page.modifiedDate = Date()
                // The upload version is set to the same Date instance as the modified date.
                page.uploadPageLocalVer = page.modifiedDate

                fragment.pageHelper.updatePage(page)

                // Once the last page has been processed, refresh the layout on the main thread
                if (lastPageId.element == page._id) {
                    fragment.dismissProgressDialog()
                    withContext(Dispatchers.Main) {
                        refreshedPage.let { fragment.refreshImagesLayout(it) }
                        // arrPagesFilters is emptied only after the last page is saved and the
                        // layout is refreshed.
                        fragment.arrPagesFilters.clear()
                    }
                }
            }
        }
    }

    override fun imageCroppedFailed() {
        // A failure only closes the dialog, so the page keeps its old preview and filter.
        fragment.dismissProgressDialog()
    }
}
