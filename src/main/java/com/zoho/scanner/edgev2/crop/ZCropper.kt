/*
 * Adapts XCropper to the edge-v2 package's listener types. Each call wraps the caller's listener
 * in an XCropper listener that forwards every result. A saved crop's info is converted to this
 * package's read-only CroppedImageInfo. onCropDestroy shuts down the worker they all share. Queued
 * work still finishes, but the worker accepts no new task.
 */
package com.zoho.scanner.edgev2.crop

import android.content.Context
import com.zoho.scanner.cropview.crop.XCropper
import georegression.struct.point.Point2D_F32
import com.zoho.scanner.cropview.crop.CroppedImageInfo as XCroppedImageInfo
import com.zoho.scanner.cropview.crop.ZImageCropProgressListener as XListener

/** The edge-v2 SDK's crop view: the crop view of the older crop screens with this package's callbacks. */
class ZCropper(context: Context) : XCropper(context) {

    /**
     * Passes 1 as the thickness, which XCropper's loader accepts but does not use.
     */
    fun setImageToCrop(
        imagePath: String?, savePath: String?, cropPoints: List<Point2D_F32>?, rotatedDegrees: Int, filterType: Int,
        listener: ZImageCropProgressListener.ImageLoadedListener, autoDetect: Boolean,
    ) = setImageToCrop(imagePath, savePath, cropPoints, rotatedDegrees, filterType, 1, object : XListener.ImageLoadedListener {
        override fun imageLoadedSuccess() = listener.imageLoadedSuccess()
        override fun imageLoadedFailed(reason: String?) = listener.imageLoadedFailed(reason)
    }, autoDetect)

    /**
     * Copies every field except the scale ratio, which the edge-v2 info does not carry.
     */
    fun saveCrop(listener: ZImageCropProgressListener.ImageCroppedListener) = saveCrop(object : XListener.ImageCroppedListener {
        override fun imageCroppedSuccess(croppedImageInfo: XCroppedImageInfo) = listener.imageCroppedSuccess(
            CroppedImageInfo(croppedImageInfo.cropPoints, croppedImageInfo.rotatedDegree, croppedImageInfo.savedPath, croppedImageInfo.bitmap, croppedImageInfo.isCropped),
        )
        override fun imageCroppedFailed() = listener.imageCroppedFailed()
    })

    /** The screen is going: no more loads or crops. */
    fun onCropDestroy() {
        worker.shutdown()
    }
}
