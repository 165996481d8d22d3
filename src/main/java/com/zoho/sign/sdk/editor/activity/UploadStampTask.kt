/*
 * Circle-crops a stamp image when asked and replaces the view model's stored stamp. It saves the
 * stamp for offline use when that mode is on, then loads it into the dragged view.
 */
package com.zoho.sign.sdk.editor.activity

import android.graphics.Bitmap
import com.zoho.sign.sdk.extension.cropCircle
import com.zoho.sign.sdk.extension.deleteDirectory

internal class UploadStampTask(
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

        // The view model's file directory is deleted and the stamp replaced even when the new
        // bitmap is null.
        activity.documentEditorViewModel.file?.deleteDirectory()
        activity.documentEditorViewModel.stampImageBitmap = finalBitmapImage

        if (finalBitmapImage != null) {
            if (activity.documentEditorViewModel.isAvailableOffline) {
                activity.signSDKUtil.saveStampImageInOffline(finalBitmapImage, activity.documentEditorViewModel.accessCode)
            }

            activity.loadUpdatedImage(activity.currentDraggedView!!.id, finalBitmapImage, false, true, false)
            activity.updateWidgetEntry(activity.currentDraggedView!!.id, "")
        }
    }
}
