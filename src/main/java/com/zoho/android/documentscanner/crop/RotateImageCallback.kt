/*
 * Redraws the editor preview with the rotated markup image that markupUtils builds from the
 * filtered bitmap, the cropper's crop attributes and the page id. All of these are read from the
 * owner, and the argument is ignored.
 */
package com.zoho.android.documentscanner.crop

import com.github.chrisbanes.photoview.PhotoView
import com.zoho.android.documentscanner.R

private class RotateImageCallback(private val owner:CropActivity):(CropActivity)->Unit{
    override fun invoke(activity: CropActivity) {
        owner.findViewById<PhotoView>(R.id.img_editor_preview)
            .setImageBitmap(
                owner.markupUtils
                    .getRotatedMarkupImage(
                        owner.filterImgPreview.filtered,
                        owner.zCropper.cropAttr,
                        owner.page._id
                    )
            )
    }

}
