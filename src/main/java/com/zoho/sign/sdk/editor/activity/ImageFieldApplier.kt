/*
 * Applies a picked bitmap to an image field: it is circle-cropped when the field asks for it, then
 * loaded into the activity under the field's position id.
 */
package com.zoho.sign.sdk.editor.activity

import android.graphics.Bitmap
import android.view.View
import com.zoho.sign.sdk.editor.model.RecipientFieldInfo
import com.zoho.sign.sdk.extension.cropCircle

internal class ImageFieldApplier(
    private val recipientFieldInfo: RecipientFieldInfo,
    private val source: Bitmap?,
    private val activity: SignSDKDocumentEditorActivity,
    private val currentView: View,
) {

    fun update() {
        val finalBitmap = if (recipientFieldInfo.isCropCircle && source != null) {
            source.cropCircle()
        } else {
            source
        }

        // A null source leaves both the field and the activity's dragged view untouched.
        if (finalBitmap != null) {
            activity.currentDraggedView = currentView
            activity.loadUpdatedImage(recipientFieldInfo.fieldPosId, finalBitmap, false, false, true)
        }
    }
}
