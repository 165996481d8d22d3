/*
 * Renders and saves a page image through a lazily created XCropperBg, then writes back the crop
 * points that the cropper reports. Both savePage overloads run on the IO dispatcher. Each turns
 * the page's stored JSON crop points into Point2D_F32 values via getCropPoints, then hands the
 * image, paths, rotation, filter and thickness to setImageToCrop. Only after that call's load
 * callback succeeds does it call saveCrop. On crop success the returned points are converted back
 * to CropPoints JSON and stored through PageHelper. Success passes the CroppedImageInfo to the
 * optional listener, and every failure passes null.
 */
package com.zoho.android.documentscanner.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.database.model.CropPoints
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.scanner.cropview.crop.CroppedImageInfo
import com.zoho.scanner.cropview.crop.ZImageCropProgressListener
import com.zoho.scanner.cropview.crop.backgroundtaskKT.XCropperBg

import georegression.struct.point.Point2D_F32

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageSaveUtils {

    /**
     * Created on first use and kept for the life of this object, so the saveCrop call inside the
     * load callback goes to the same instance that setImageToCrop was given the image on.
     */
    private val zXCropper: XCropperBg by lazy {
        XCropperBg()
    }
    /**
     * Refers to the PageHelper object itself; the lazy wrapper only defers the first access.
     */
    private val pageHelper: PageHelper by lazy {
        PageHelper
    }


    /**
     * Receives the outcome of a save: the CroppedImageInfo from a successful crop, or null when
     * either loading or cropping failed.
     */
    interface OriginalImageCropListener {
        fun onImageCropped(croppedImageInfo: CroppedImageInfo?)
    }

    /**
     * Decodes referenceFile from disk and crops it, passing widthRatio and heightRatio on to the
     * cropper; results are reported through listener rather than returned. When newPage is null
     * nothing happens and listener is never called.
     */
    suspend fun savePage(
        referenceFile: String,
        newPage: Page?,
        widthRatio: Float,
        heightRatio: Float,
        listener: OriginalImageCropListener? = null
    ) {
        withContext(Dispatchers.IO) {
            newPage?.let { page ->
                val cropPoints = getCropPoints(page.cropPointsJsonString!!)
                // BitmapFactory.decodeFile yields null when the file cannot be decoded, and that
                // null is passed straight to the cropper.
                zXCropper.setImageToCrop(
                    BitmapFactory.decodeFile(referenceFile),
                    newPage.originalPath,
                    newPage.previewPath,
                    cropPoints,
                    newPage.rotateDegrees,
                    newPage.imageFilterType,
                    newPage.thickness,
                    object : ZImageCropProgressListener.ImageLoadedListener {
                        override fun imageLoadedSuccess() {
                            Log.logDebug("Zdoc", "imageload success")
                            // Saving starts only after the image has loaded, so a failed load
                            // never reaches saveCrop.
                            zXCropper.saveCrop(object :
                                ZImageCropProgressListener.ImageCroppedListener {
                                override fun imageCroppedSuccess(croppedImageInfo: CroppedImageInfo?) {
                                    Log.logDebug("Zdoc", "Page Saved successfully")
                                    // Converts the cropper's reported points back into CropPoints
                                    // with float coordinates, e.g. a point at (120.5, 40.0)
                                    // becomes xFloatCoordinate 120.5 and yFloatCoordinate 40.0,
                                    // ready to be stored as JSON.
                                    val cropPointList = ArrayList<CropPoints>()
                                    croppedImageInfo?.cropPoints?.forEach {
                                        val point = CropPoints().apply {
                                            xFloatCoordinate = it.x.toFloat()
                                            yFloatCoordinate = it.y.toFloat()
                                        }
                                        cropPointList.add(point)
                                    }
                                    // Looks the page up by unique_name; when no stored page is
                                    // found, the update below falls back to newPage's own
                                    // unique_name.
                                    val existingPage = pageHelper.getPageForName(newPage.unique_name)
                                    // A null or empty point list leaves the stored crop points
                                    // unchanged, yet the listener is still told of success.
                                    if (cropPointList.isNotEmpty()) {
                                        pageHelper.updatePageCropPoints(
                                            Gson().toJson(cropPointList),
                                            existingPage?.unique_name
                                                ?: newPage.unique_name
                                        )
                                    }
                                    listener?.onImageCropped(croppedImageInfo)
                                }

                                // Crop failures and load failures both report null, so the
                                // listener cannot tell them apart.
                                override fun imageCroppedFailed() {
                                    Log.logDebug("Zdoc", "Page Saved failed")
                                    listener?.onImageCropped(null)
                                }
                            })

                        }

                        override fun imageLoadedFailed(s: String?) {
                            Log.logDebug("Zdoc", "Page load failed")
                            listener?.onImageCropped(null)
                        }
                    },
                    false,
                    widthRatio,
                    heightRatio
                )
            }
        }
    }


    /**
     * Same flow as the file-based overload, but it crops an already decoded bitmap and calls
     * setImageToCrop without width and height ratios.
     */
    suspend fun savePage(
        referenceBitmap: Bitmap,
        newPage: Page?, listener: OriginalImageCropListener? = null
    ) {
        withContext(Dispatchers.IO) {
            // Logs before the null check, so a null page logs a null path.
            Log.logDebug("Zdoc", "savePage originalPath ${newPage?.originalPath}")
            newPage?.let { page ->
                val cropPoints = getCropPoints(page.cropPointsJsonString!!)
                zXCropper.setImageToCrop(
                    referenceBitmap,
                    newPage.originalPath,
                    newPage.previewPath,
                    cropPoints,
                    newPage.rotateDegrees,
                    newPage.imageFilterType,
                    newPage.thickness,
                    object : ZImageCropProgressListener.ImageLoadedListener {
                        override fun imageLoadedSuccess() {
                            Log.logDebug("Zdoc", "imageload success")
                            zXCropper.saveCrop(object :
                                ZImageCropProgressListener.ImageCroppedListener {
                                override fun imageCroppedSuccess(croppedImageInfo: CroppedImageInfo?) {
                                    Log.logDebug("Zdoc", "Page Saved successfully")
                                    val cropPointList = ArrayList<CropPoints>()
                                    croppedImageInfo?.cropPoints?.forEach {
                                        val point = CropPoints().apply {
                                            xFloatCoordinate = it.x.toFloat()
                                            yFloatCoordinate = it.y.toFloat()
                                        }
                                        cropPointList.add(point)
                                    }
                                    val existingPage = pageHelper.getPageForName(newPage.unique_name)
                                    if (cropPointList.isNotEmpty()) {
                                        pageHelper.updatePageCropPoints(
                                            Gson().toJson(cropPointList),
                                            existingPage?.unique_name
                                                ?: newPage.unique_name
                                        )
                                    }
                                    listener?.onImageCropped(croppedImageInfo)
                                }

                                override fun imageCroppedFailed() {
                                    Log.logDebug("Zdoc", "Page Saved failed")
                                    listener?.onImageCropped(null)
                                }
                            })

                        }

                        override fun imageLoadedFailed(s: String?) {
                            Log.logDebug("Zdoc", "Page load failed")
                            listener?.onImageCropped(null)
                        }
                    },
                    false
                )
            }
        }
    }

    /**
     * Parses a JSON array of CropPoints into Point2D_F32 values, keeping their order. Every entry
     * must have both coordinates set, since the !! on each throws on a missing one. An empty array
     * yields an empty list.
     */
    private fun getCropPoints(cropPointsJsonString: String): ArrayList<Point2D_F32> {
        val cropPointsListF32 = arrayListOf<Point2D_F32>()
        // The TypeToken captures the generic list type, so Gson builds CropPoints elements instead
        // of generic maps.
        val listType: Type = object : TypeToken<List<CropPoints?>?>() {}.type
        val cropPoints = Gson().fromJson(
            cropPointsJsonString, listType
        ) as ArrayList<CropPoints>
        if (cropPoints.size > 0) {
            for (cropPoint in cropPoints) {
                cropPointsListF32.add(
                    Point2D_F32(
                        cropPoint.xFloatCoordinate!!,
                        cropPoint.yFloatCoordinate!!
                    )
                )
            }
        }
        return cropPointsListF32
    }


}
