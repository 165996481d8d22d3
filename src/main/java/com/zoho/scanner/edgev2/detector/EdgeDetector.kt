package com.zoho.scanner.edgev2.detector

import android.app.Activity
import com.zoho.scanner.edgev2.crop.ZCropper
import com.zoho.scanner.edgev2.crop.ZImageCropProgressListener
import georegression.struct.point.Point2D_F32
import georegression.struct.point.Point2D_F64

/** The edge-v2 SDK's headless crop: crops a stored page again with its saved points, rotation and filter. */
class EdgeDetector {

    /**
     * Loads [imagePath], crops it to [cropPoints] (image pixels; null: the whole image),
     * rotates it by [rotatedDegrees], applies [filterType] and writes it to [savePath]; the result
     * or the failure goes to [listener].
     */
    fun startManualCropFromPath(
        activity: Activity?, filterType: Int, imagePath: String?, savePath: String?, rotatedDegrees: Int,
        cropPoints: List<Point2D_F64>?, listener: ZImageCropProgressListener.ImageCroppedListener,
    ) {
        val cropper = ZCropper(activity!!)
        val points = cropPoints?.map { Point2D_F32(it.x.toFloat(), it.y.toFloat()) }
        cropper.setImageToCrop(imagePath, savePath, points, rotatedDegrees, filterType, object : ZImageCropProgressListener.ImageLoadedListener {
            override fun imageLoadedSuccess() {
                cropper.saveCrop(listener)
            }

            override fun imageLoadedFailed(errorMessage: String?) {
                listener.imageCroppedFailed()
            }
        }, false)
    }
}
