package com.zoho.android.documentscanner.fragments

import android.view.View

/**
 * Capture is re-enabled so the user can retry after a failed shot.
 */
internal fun CameraViewFragment.onImageFailed1() {
    pendingStandIn?.clearStandIn()
    hideProgressBar()
    clearInProgress()
    mBinding.picture.isEnabled = true
    if (mBinding.photoProgress?.visibility == View.VISIBLE) {
        mBinding.photoProgress?.visibility = View.GONE
    }
    // Only manual mode refreshes the scan mode.
    if (isManualCaptureMode) updateCameraScanMode()
}
