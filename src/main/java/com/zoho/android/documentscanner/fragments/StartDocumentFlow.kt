/*
 * Turns a captured image into a saved page and adds it to the camera screen's document preview. It
 * creates a Page and a TempPage, fills them from the capture mode and image, hides the progress
 * and info views, and then waits for the asynchronous save. If the save fails, it reports an error
 * and stops. Otherwise it appends the page, refreshes and scrolls the preview list, and may
 * schedule the first-item tooltip.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.scanengine.CapturedImage

suspend fun startDocumentFlow(
    fragment: CameraViewFragment,
    imageBitmapModel: CapturedImage
) {
    val captureMode: Int = fragment.preferences.captureMode()
    val page: Page = PageHelper.createNewPage(fragment.requireActivity())
    val tempPage = TempPage()
    CameraViewFragment.fillPageDetails(captureMode, page, tempPage, fragment, imageBitmapModel)
    CameraViewFragment.binding(fragment).photoProgress.visibility = View.GONE
    CameraViewFragment.binding(fragment).infoText.visibility = View.GONE
    val persisted = CameraViewFragment.savePageAsync(captureMode, page, tempPage, fragment, imageBitmapModel)
    val saved = CameraViewFragment.awaitSaveResult(fragment, persisted)
    // A failed save is reported through onImageFailed, and the preview list is left unchanged.
    if (!saved) {
        fragment.onImageFailed("Could not save the page")
        return
    }
    // If the fragment was detached while the save was awaited, no list or view updates happen.
    if (!fragment.isAdded) return
    fragment.documentPreviewList.add(page)
    CameraViewFragment.onPageAdded(fragment)
    CameraViewFragment.binding(fragment).picture.isEnabled = true
    if (CameraViewFragment.binding(fragment).documentListLayout.visibility == View.GONE) {
        fragment.showDocumentList()
    }
    CameraViewFragment.refreshDocumentPreview(fragment)
    CameraViewFragment.documentPreviewAdapter(fragment).notifyDataSetChanged()
    // The list scrolls to the last item: with 3 items it goes to index 2, while an empty adapter
    // gives -1 and is skipped.
    val lastIdx = CameraViewFragment.documentPreviewAdapter(fragment).itemCount - 1
    if (lastIdx >= 0) CameraViewFragment.binding(fragment).documentListLayout.smoothScrollToPosition(lastIdx)
    CameraViewFragment.engineCameraView(fragment)?.clearStandIn()
    CameraViewFragment.onDocumentFlowFinished(fragment)
    // The tooltip is scheduled only for the first page, and only if it has not been shown before.
    if (fragment.preferences.isDocumentItemTooltipShown() == false &&
        fragment.documentPreviewList.size == 1) {
        fragment.scheduleDocumentItemTooltip()
    }
}
