/*
 * Circle-crops the image when asked and uploads it for the dragged view only when a network
 * connection is present. It loads the image into that view in either case.
 */
package com.zoho.sign.sdk.editor.activity

import android.graphics.Bitmap
import com.zoho.sign.sdk.extension.checkNetworkConnection
import com.zoho.sign.sdk.extension.cropCircle

internal class UploadImageTask(
    private val isShapeCircle: Boolean,
    private val source: Bitmap?,
    private val activity: SignSDKDocumentEditorActivity,
) {

    fun execute() {
        val finalBitmapImage = if (isShapeCircle && source != null) {
            source.cropCircle()
        } else {
            source
        }

        // A null source skips both the upload and the local load.
        if (finalBitmapImage != null) {
            if (checkNetworkConnection()) {
                activity.receivedDocumentEditorViewModel.uploadImage(activity.currentDraggedView!!.id, finalBitmapImage)
            }

            activity.loadUpdatedImage(activity.currentDraggedView!!.id, finalBitmapImage, false, false, true)
        }
    }
}
