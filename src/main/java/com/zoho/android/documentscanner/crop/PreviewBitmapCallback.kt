/*
 * Puts the owner's current preview bitmap into the editor PhotoView, reading from the owner
 * instead of the activity argument.
 */
package com.zoho.android.documentscanner.crop

import com.github.chrisbanes.photoview.PhotoView
import com.zoho.android.documentscanner.R

private class PreviewBitmapCallback(private val owner:CropActivity):(CropActivity)->Unit{
    override fun invoke(activity: CropActivity) {
        owner.findViewById<PhotoView>(R.id.img_editor_preview).setImageBitmap(
            owner.currentPreviewBitmap)
    }

}
