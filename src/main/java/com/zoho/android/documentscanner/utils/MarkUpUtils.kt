package com.zoho.android.documentscanner.utils

import com.google.gson.Gson
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.database.model.CropPoints
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.handdraw.PaintView
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Type
import java.io.File
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.handdraw.ScalingSketchSize
import com.zoho.android.documentscanner.scanengine.EditCrop
import com.zoho.scanner.cropview.crop.CropAttr
import com.zoho.scanner.cropview.crop.CroppedImageInfo
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import georegression.struct.point.Point2D_F32
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class MarkUpUtils(private val mContext: Context) {
    private var pageHelper: PageHelper? = null
    private var documentHelper: DocumentHelper? = null

    // Parser used to read the crop points JSON
    private val cropPointGson by lazy { Gson() }

    /**
     * Returns Markup Bitmap with Proper transformation matrix which should be either saved
     * or displayed
     *
     * @param view         - Markup bitmap to transform.
     * @param cropPointStr - Crop points.
     * @return - Transparent bitmap of the original size with the markup drawn on it.
     */
    fun createTransparentMarkupBitmap(
        originalBitmap: Bitmap, view: Bitmap, cropPointStr: String?,
        scaleFactor: Float, rotation: Int
    ): Bitmap? {
        // This transparent base, sized to the original, means only markup strokes end up in the
        // result.
        val originalImageView = Bitmap.createBitmap(
            originalBitmap.width,
            originalBitmap.height, Bitmap.Config.ARGB_8888
        )
        originalImageView.eraseColor(Color.TRANSPARENT)
        // Rotating by the negated angle takes the markup back to the image's unrotated orientation
        // before mapping.
        val viewBitmap = rotateBitmap(view, rotation * -1)
        val m = Matrix()
        val typeOfT: Type = object : TypeToken<List<CropPoints?>?>() {}.type
        var targetCrop = ArrayList<CropPoints>()
        if (cropPointStr != null) {
            val parsed: Any = cropPointGson.fromJson<Any>(cropPointStr, typeOfT)
            targetCrop = parsed as ArrayList<CropPoints>
        } else {
            targetCrop = createDefaultCropPoints(
                originalImageView.width.toFloat(),
                originalImageView.height.toFloat()
            )
        }
        // With fewer or more than four points the matrix stays identity, so the markup is drawn
        // unscaled at the top-left.
        if (targetCrop.size >= 4) {
            val targetCropPoints: MutableList<PointF> =
                ArrayList<PointF>()
            var pos = 0
            for (cropPoints in targetCrop) {
                val targetCropPoint = PointF()
                // Throws if a parsed point has no float coordinates.
                targetCropPoint.x = cropPoints.getXFloatCoordinate()!!
                targetCropPoint.y = cropPoints.getYFloatCoordinate()!!
                targetCropPoints.add(pos++, targetCropPoint)
            }
            if (targetCropPoints.size == 4) {
                // Crop points run clockwise from top-left, as createDefaultCropPoints builds them.
                // The source corners below run top-left, top-right, bottom-left, bottom-right, so
                // indices 3 and 2 are swapped to pair each corner. For a 100x50 default crop this
                // gives (0,0),(100,0),(0,50),(100,50).
                val toPoints = floatArrayOf(
                    targetCropPoints[0].x, targetCropPoints[0].y,
                    targetCropPoints[1].x, targetCropPoints[1].y,
                    targetCropPoints[3].x, targetCropPoints[3].y,
                    targetCropPoints[2].x, targetCropPoints[2].y
                )
                // Four point pairs give a perspective map from the whole markup rectangle onto the
                // crop quad.
                m.setPolyToPoly(
                    floatArrayOf(
                        0f, 0f,
                        viewBitmap.width.toFloat(), 0f,
                        0f, viewBitmap.height.toFloat(),
                        viewBitmap.width.toFloat(), viewBitmap.height.toFloat()
                    ), 0,
                    toPoints, 0, targetCropPoints.size
                )
                // Default points are already in original-image pixels, so only stored points are
                // scaled. With scaleFactor 2, a mapped point (50,25) lands at (100,50), scaled
                // about the origin.
                val finalScaleFactor = if (cropPointStr == null) {
                    1f
                } else {
                    scaleFactor
                }
                m.postScale(finalScaleFactor, finalScaleFactor)
            }
        }
        // drawTransformedBitmap recycles both viewBitmap and originalImageView.
        val result = drawTransformedBitmap(viewBitmap, originalImageView, m)
        viewBitmap.recycle()
        originalImageView.recycle()
        var bitmap: Bitmap? = result
        // Never returns null: falls back to a blank transparent bitmap of the original size.
        if (bitmap == null) {
            bitmap =
                Bitmap.createBitmap(
                    originalBitmap.width,
                    originalBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
            bitmap.eraseColor(Color.TRANSPARENT)
        }
        return bitmap
    }

    /**
     * Draws Markup Bitmap on top of Filtered Bitmap with transformations applied on markup bitmap
     * and creates transparent markup bitmap and saves  the file
     *
     * @param view            - Markup bitmap to draw.
     * @param markupImagePath - Markup file path.
     * @param originalPath    - Image whose size the transparent markup bitmap takes.
     * @param cropPointStr    - Crop points.
     * @return - Markup file path.
     */
    @Throws(IOException::class)
    fun createMarkUpImage(
        view: Bitmap?, markupImagePath: String, originalPath: String, cropPointStr: String?,
        scaleFactor: Float, rotation: Int
    ): String? {
        // Throws if the original image cannot be decoded.
        val imageBitmap = BitmapFactory.decodeFile(originalPath)!!
        val originalImageView = Bitmap.createBitmap(
            imageBitmap.width, imageBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        originalImageView.eraseColor(Color.TRANSPARENT)
        val bitmapUtils = BitmapUtils(mContext)
        // Writes a blank file first so updateMarkUpPath has a base of the original's size to
        // decode and draw onto.
        BitmapUtils.writeTransparentBitmapToFile(originalImageView, markupImagePath)
        return updateMarkUpPath(view, markupImagePath, cropPointStr, scaleFactor, rotation)
    }

    /**
     * Draws Markup Bitmap on top of Filtered Bitmap with transformations applied on markup bitmap
     * and saves the file
     *
     * @param view         - Markup bitmap to draw.
     * @param imgPath      - Markup file path.
     * @param cropPointStr - Crop points.
     * @return - Markup file path.
     */
    @Throws(IOException::class)
    fun updateMarkUpPath(view: Bitmap?, imgPath: String?, cropPointStr: String?,
                         scaleFactor: Float, rotation: Int): String? {
        val path = imgPath
        // With no path or no view, nothing is written and imgPath is returned unchanged.
        if (path != null && view != null) {
            val imgBitMap = BitmapFactory.decodeFile(path)
            if (imgBitMap != null) {
                val m = Matrix()
                val typeOfT: Type = object : TypeToken<List<CropPoints?>?>() {}.type
                var targetCrops = ArrayList<CropPoints>()
                targetCrops = if (cropPointStr != null) {
                    val parsed: Any = cropPointGson.fromJson<Any>(cropPointStr, typeOfT)
                    parsed as ArrayList<CropPoints>
                } else {
                    createDefaultCropPoints(
                        imgBitMap.width.toFloat(),
                        imgBitMap.height.toFloat()
                    )
                }
                // Any nonzero count enters here, but only exactly four points change the matrix.
                if (targetCrops.size > 0) {
                    val targetCropPoints: MutableList<PointF> =
                        ArrayList<PointF>()
                    var pos = 0
                    for (cropPoints in targetCrops) {
                        val targetCropPoint = PointF()
                        targetCropPoint.x = cropPoints.getXFloatCoordinate()!!
                        targetCropPoint.y = cropPoints.getYFloatCoordinate()!!
                        targetCropPoints.add(pos++, targetCropPoint)
                    }
                    val overlayBitmap = rotateBitmap(view, rotation * -1)
                    if (targetCropPoints.size == 4) {
                        val toPoints = floatArrayOf(
                            targetCropPoints[0].x, targetCropPoints[0].y,
                            targetCropPoints[1].x, targetCropPoints[1].y,
                            targetCropPoints[3].x, targetCropPoints[3].y,
                            targetCropPoints[2].x, targetCropPoints[2].y
                        )
                        m.setPolyToPoly(
                            floatArrayOf(
                                0f, 0f,
                                overlayBitmap.width.toFloat(), 0f,
                                0f, overlayBitmap.height.toFloat(),
                                overlayBitmap.width.toFloat(), overlayBitmap.height.toFloat()
                            ), 0,
                            toPoints, 0, targetCropPoints.size
                        )
                        val finalScaleFactor = if (cropPointStr == null) 1f else scaleFactor
                        m.postScale(finalScaleFactor, finalScaleFactor)
                    }
                    // Draws over the file's current content, so earlier markup is kept. Both
                    // inputs are recycled here.
                    val bitmap = drawTransformedBitmap(overlayBitmap, imgBitMap, m)
                    val utils = DisplayUtils()
                    val markupBitmap = bitmap!!
                    var out: OutputStream? = null
                    var bos: BufferedOutputStream? = null
                    try {
                        // Create FileOutputStream and wrap in BufferedOutputStream
                        out = FileOutputStream(path)
                        bos = BufferedOutputStream(out)

                        // Compress and write the markup bitmap to the file
                        markupBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
                    } catch (e: Exception) {
                        // Write errors are only printed and the path is still returned. Flush
                        // errors in finally are printed the same way.
                        e.printStackTrace()
                    } finally {
                        // Flush the streams to ensure data is written
                        try {
                            bos?.flush()
                            out?.flush()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        // Close streams and clean up
                        DisplayUtils.closeQuietly(bos)
                        DisplayUtils.closeQuietly(out)
                        markupBitmap.recycle()
                    }
                    imgBitMap.recycle()
                    overlayBitmap.recycle()
                }
            }
        }
        // Returned whether or not a file was written.
        return path
    }

    /** The markup (wrapper) drawn over the cropped page; see the companion's overlayBitmaps. */
    fun overlayBitmaps(wrapper: Bitmap?, cropped: Bitmap?): Bitmap? =
        MarkUpUtils.Companion.overlayBitmaps(wrapper, cropped)

    /**
     * The crop screen's preview: [bitmap] at [size] with the page's markup (drawn over the original
     * image, Page.markupPath) cut out by the cropper's corners and turn; null when the page has no
     * markup.
     */
    fun getMarkupImage(bitmap: Bitmap?, cropAttr: CropAttr, pageId: Long?, flags: Int, size: ScalingSketchSize): Bitmap? =
        withPageMarkup(bitmap, cropAttr.cropPoints, cropAttr.rotation, pageId, size.requiredWidth, size.requiredHeight)

    /** [getMarkupImage] at [bitmap]'s own size after a turn; [bitmap] itself when the page has no markup. */
    fun getRotatedMarkupImage(bitmap: Bitmap?, cropAttr: CropAttr, pageId: Long?): Bitmap? =
        withPageMarkup(bitmap, cropAttr.cropPoints, cropAttr.rotation, pageId, bitmap?.width ?: 0, bitmap?.height ?: 0) ?: bitmap

    /**
     * Writes the saved crop at [size], with the page's markup over it, as the page's preview and
     * returns the preview's path (the crop's own path when the page is not stored).
     */
    fun getCroppedPreviewImageWithMarkup(cropInfo: CroppedImageInfo, pageId: Long?, size: ScalingSketchSize): String {
        val previewPath = pageFor(pageId)?.previewPath ?: return cropInfo.savedPath.orEmpty()
        val crop = cropInfo.bitmap ?: BitmapFactory.decodeFile(cropInfo.savedPath) ?: return previewPath
        val preview = withPageMarkup(crop, cropInfo.cropPoints?.map { Point2D_F32(it.x.toFloat(), it.y.toFloat()) }, cropInfo.rotatedDegree, pageId, size.requiredWidth, size.requiredHeight)
            ?: Bitmap.createScaledBitmap(crop, size.requiredWidth, size.requiredHeight, true)
        BitmapUtils.writeBitmapToFile(preview, previewPath)
        return previewPath
    }

    private fun pageFor(pageId: Long?): Page? = pageId?.let { runBlocking(Dispatchers.IO) { PageHelper.getPageById(it) } }

    private fun withPageMarkup(bitmap: Bitmap?, points: List<Point2D_F32>?, rotation: Int, pageId: Long?, width: Int, height: Int): Bitmap? {
        if (bitmap == null || width <= 0 || height <= 0) return null
        val markupPath = pageFor(pageId)?.markupPath
        if (markupPath.isNullOrEmpty() || !File(markupPath).exists()) return null
        val quad = points?.takeIf { it.size == 4 }?.let { pts -> Quad.ordered(pts.map { Point<StillPx>(it.x.toDouble(), it.y.toDouble()) }) }
        val markup = EditCrop.renderOverlayBitmap(markupPath, quad, rotation, width, height) ?: return null
        return overlayBitmaps(markup, Bitmap.createScaledBitmap(bitmap, width, height, true))
    }

    companion object {
        /**
         * Clockwise from top-left, the order the corner swap in the mapping relies on.
         */
        fun createDefaultCropPoints(width: Float, height: Float): ArrayList<CropPoints> {
            return ArrayList(
                mutableListOf(
                    createCropPoint(0f, 0f), createCropPoint(width, 0f),
                    createCropPoint(width, height), createCropPoint(0f, height)
                )
            )
        }

        fun createCropPoint(xFloat: Float, yFloat: Float): CropPoints {
            val cropPoint = CropPoints()
            cropPoint.setXFloatCoordinate(xFloat)
            cropPoint.setYFloatCoordinate(yFloat)
            cropPoint.setXCoordinate(xFloat.toDouble())
            cropPoint.setYCoordinate(yFloat.toDouble())
            return cropPoint
        }

        fun loadScaledBitmap(view: PaintView, imgPath: String): Bitmap? {
            val bitmap = BitmapFactory.decodeFile(imgPath)
            // Unlaid-out views (size 0) or failed decodes skip scaling. The image is stretched to
            // the view without keeping aspect.
            if (bitmap != null && bitmap.width > 0 && view.width > 0 && view.height > 0) {
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, view.width, view.height, true)
                return scaledBitmap
            }
            return bitmap
        }

        fun overlayBitmaps(wrapper: Bitmap?, cropped: Bitmap?): Bitmap? {
            // The result takes the cropped size; wrapper is drawn at the origin unscaled and
            // clipped at the edges.
            if (wrapper != null && cropped != null) {
                // Define the size of the combined bitmap
                val combinedBitmap =
                    Bitmap.createBitmap(cropped.width, cropped.height, Bitmap.Config.ARGB_8888)

                // Create a canvas to draw the bitmaps onto
                val canvas = Canvas(combinedBitmap)

                // Draw the cropped bitmap as the base layer
                canvas.drawBitmap(cropped, Matrix(), Paint())

                // Draw the wrapper bitmap on top
                canvas.drawBitmap(wrapper, Matrix(), Paint())

                return combinedBitmap
            }
            return null
        }

        private fun drawTransformedBitmap(
            paintBitmap: Bitmap?,
            originalBitmap: Bitmap,
            m: Matrix
        ): Bitmap? {
            // Returns null only without a paint bitmap, and then recycles nothing.
            if (paintBitmap != null) {
                val combinedBitmap = Bitmap.createBitmap(
                    originalBitmap.width,
                    originalBitmap.height, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(combinedBitmap)

                // Draw the original bitmap as the base layer
                canvas.drawBitmap(originalBitmap, Matrix(), Paint())

                // Draw the paint bitmap on top with the transformation applied
                canvas.drawBitmap(paintBitmap, m, Paint())

                // Recycle the source bitmaps to free up memory
                paintBitmap.recycle()
                originalBitmap.recycle()
                return combinedBitmap
            }
            return null
        }

        fun rotateBitmap(original: Bitmap, degrees: Int): Bitmap {
            val w = original.width
            val h = original.height
            val matrix = Matrix()
            matrix.postRotate(degrees.toFloat())
            // Rotation is about the origin; createBitmap shifts the result to fit, so 90 degrees
            // turns 200x100 into 100x200.
            return Bitmap.createBitmap(original, 0, 0, w, h, matrix, true)
        }
    }
}
