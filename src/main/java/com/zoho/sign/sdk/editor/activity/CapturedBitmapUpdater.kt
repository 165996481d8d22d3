/*
 * Stores the captured bitmap, resized to the view model's size limit, as the drawing-pad bitmap,
 * then runs the callback; a null bitmap stores null.
 */
package com.zoho.sign.sdk.editor.activity

import android.graphics.Bitmap
import com.zoho.sign.sdk.extension.getResizedBitmap

internal class CapturedBitmapUpdater(
    private val activity: SignSDKDocumentEditorActivity,
    private val bitmap: Bitmap?,
    private val callback: () -> Unit
) {

    fun update() {
        activity.signSDKUtil.drawingPadBitmap =
            bitmap?.getResizedBitmap(activity.documentEditorViewModel.MAX_SIGN_INITIAL_IMAGE_SIZE)

        callback()
    }
}
