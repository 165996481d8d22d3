package com.zoho.android.documentscanner.fragments

import android.os.SystemClock
import kotlinx.coroutines.withContext
import com.zoho.android.documentscanner.scanengine.CapturedImage
import kotlinx.coroutines.Dispatchers

internal suspend fun CameraViewFragment.onImageCaptured1(
    businessCardImagePath: String,
    image: CapturedImage,
) {
    // The elapsed time of the save is logged only for diagnostics.
    val t0 = SystemClock.elapsedRealtime()
    // Save the card image off the UI thread
    withContext(Dispatchers.Default) {
        onImageCaptured11(image, businessCardImagePath)
    }
    val t1 = SystemClock.elapsedRealtime()
    android.util.Log.i(TAG, "card image in ${t1 - t0} ms")

    pendingStandIn?.clearStandIn()
    if (!isAdded) return
    // QR business-card capture: the saved image goes straight to the business card editor.
    // Everything below is the normal capture.
    val qrBcDetails = pendingQrBusinessCardDetails
    // The pending QR details are read once and cleared before opening the editor, so they apply to
    // one capture only.
    if (isQrModeEnabled && qrBcDetails != null) {
        clearPendingQrBusinessCardDetails()
        dismissProgressDialog()
        // The runnable runs 300 ms after this call, while the editor opens.
        mDelayedHandler.postDelayed(
            { finishListenerSetup() },
            300L
        )
        openEditBusinessCardActivity(businessCardImagePath, qrBcDetails)
        return
    }
    dismissProgressDialog()
    launchBusinessCardActivity(businessCardImagePath)
}
