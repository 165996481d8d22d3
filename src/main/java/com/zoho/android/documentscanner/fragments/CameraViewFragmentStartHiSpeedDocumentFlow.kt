/*
 * Saves one high-speed capture as a new page, then adds it to the document preview list and
 * refreshes the camera screen. Initialisation, save and awaiting the save run in order. A failed
 * save goes to onImageFailed, and the UI is left untouched.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.scanengine.CapturedImage

internal suspend fun CameraViewFragment.processHiSpeedImage(imageBitmapModel: CapturedImage) {

    val pageHelper = PageHelper
    val page = pageHelper.createNewPage(requireActivity())
    val tempPage = TempPage()

    CameraViewFragment.initCapturedPage(1, page, tempPage, this, imageBitmapModel)
    val saveJob = CameraViewFragment.saveCapturedPage(1, page, tempPage, this, imageBitmapModel)
    val saveResult = awaitPageSave(saveJob)
    if (!saveResult) {
        onImageFailed("Could not save the page")
        return
    }
    // The save is awaited, so the fragment may have been detached by now; every later step needs
    // the binding and adapter.
    if (!isAdded) {
        return
    }

    // Add page to document page list and update UI
    documentPreviewList.add(page)
    clearInProgress()
    mBinding.picture.isEnabled = true
    mBinding.photoProgress.visibility = View.GONE

    // Show the document preview list if it is hidden
    if (mBinding.documentListLayout.visibility == View.GONE) {
        showDocumentList()
    }

    updatePageCounter()
    documentPreviewListAdapter.notifyDataSetChanged()
    // Scroll to the newest card
    val lastIndex = documentPreviewListAdapter.itemCount - 1
    // An empty adapter gives -1, which is skipped because it is no position.
    if (lastIndex >= 0) {
        mBinding.documentListLayout.smoothScrollToPosition(lastIndex)
    }
    // Clear standIn state from the preview layer
    engineCameraView?.clearStandIn()
    // When a new page is awaited, edge detection is turned off and the take-photo prompt is shown.
    if (engineCameraView?.isAwaitingNewPage() == true) {
        engineCameraView?.disableEdgeDetection()
        mBinding.infoText.visibility = View.VISIBLE
        mBinding.infoText.text = getString(R.string.take_photo)
    }
}
