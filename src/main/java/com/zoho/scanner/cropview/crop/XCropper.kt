package com.zoho.scanner.cropview.crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.zoho.scanner.engine.core.android.toBitmap
import com.zoho.scanner.engine.core.android.toRgbImage
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.render.LegacyFilterIds
import com.zoho.scanner.engine.core.render.PageRenderer
import com.zoho.scanner.engine.detect.StillPageFinder
import com.zoho.scanner.engine.detect.classical.HoughPageDetector
import georegression.struct.point.Point2D_F32
import georegression.struct.point.Point2D_F64
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors
import kotlin.math.hypot
import kotlin.math.max

/** The crop state the markup is laid out with: the corners (image pixels), the clockwise rotation and the image size. */
class CropAttr(val cropPoints: List<Point2D_F32>, val rotation: Int, val imageWidth: Int, val imageHeight: Int)

/** The shown image with the crop view's clockwise rotation; bitmapWidth/bitmapHeight are its size once rotated. */
class RotateBitmap(val bitmap: Bitmap, val rotation: Int) {
    val bitmapWidth: Int get() = if (rotation % 180 == 0) bitmap.width else bitmap.height
    val bitmapHeight: Int get() = if (rotation % 180 == 0) bitmap.height else bitmap.width
}

/**
 * The crop view of the older crop screens: shows a page image turned by its rotation with four
 * corner points to drag, finds the page's corners through the scan engine, and crops (flattens the
 * quad), filters and saves it. Points are kept in the image file's pixels; the image is shown
 * scaled down by the scale ratio. Loading, detection and cropping run on one worker thread.
 */
@SuppressLint("ViewConstructor")
open class XCropper(context: Context) : View(context) {

    protected val worker = Executors.newSingleThreadExecutor { Thread(it, "x-cropper") }
    private val main = Handler(Looper.getMainLooper())
    private var lifecycleListener: LifecycleListener? = null

    private var scaleRatio = 1f
    private var pointsMovable = true
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 3 * resources.displayMetrics.density; color = Color.WHITE }
    private val edgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val handleRadius = 10 * resources.displayMetrics.density

    @Volatile private var source: Bitmap? = null
    @Volatile private var shown: Bitmap? = null
    private var savePath: String? = null
    private var imageWidth = 0
    private var imageHeight = 0
    private var rotation = 0
    private var initialRotation = 0
    private var filterType = LegacyFilterIds.ORIGINAL
    private var points: List<Point2D_F32> = emptyList()
    private var initialPoints: List<Point2D_F32> = emptyList()

    /** Image pixels -> view pixels, rebuilt on every draw. */
    private val toView = Matrix()
    private var dragged = -1

    fun setCropPointsMovable(movable: Boolean) {
        pointsMovable = movable
    }

    fun setScaleRatio(ratio: Float) {
        scaleRatio = ratio
    }

    fun setCropLineBorderColor(color: Int) {
        linePaint.color = color
        invalidate()
    }

    fun setCropEdgeColor(color: Int) {
        edgePaint.color = color
        invalidate()
    }

    fun setLifeCycleListener(listener: LifecycleListener) {
        lifecycleListener = listener
    }

    /**
     * Loads the image at [imagePath] to crop, later saved to [savePath]. The corners are [cropPoints]
     * when given, else the page found on the image when [autoDetect], else the whole image.
     */
    fun setImageToCrop(
        imagePath: String?, savePath: String?, cropPoints: List<Point2D_F32>?, rotatedDegrees: Int,
        filterType: Int, thickness: Int, listener: ZImageCropProgressListener.ImageLoadedListener, autoDetect: Boolean,
    ) {
        this.savePath = savePath
        if (filterType > LegacyFilterIds.ORIGINAL) this.filterType = filterType
        worker.execute {
            val full = imagePath?.let { BitmapFactory.decodeFile(it) }
            if (full == null) {
                report { listener.imageLoadedFailed("Unable to decode $imagePath") }
                return@execute
            }
            imageWidth = full.width
            imageHeight = full.height
            source = if (scaleRatio > 1f) Bitmap.createScaledBitmap(full, (full.width / scaleRatio).toInt(), (full.height / scaleRatio).toInt(), true) else full
            shown = source
            rotation = ((rotatedDegrees % 360) + 360) % 360
            initialRotation = rotation
            points = cropPoints?.map { Point2D_F32(it.x, it.y) } ?: if (autoDetect) detectCorners() else fullCorners()
            initialPoints = points.map { Point2D_F32(it.x, it.y) }
            report {
                invalidate()
                listener.imageLoadedSuccess()
            }
        }
    }

    /** Puts the corners on the page found on the image (the whole image when none is found). */
    fun setAutoDetectionPoint() {
        worker.execute {
            if (source == null) return@execute
            val found = detectCorners()
            main.post {
                points = found
                invalidate()
            }
        }
    }

    fun onLayoutChanged() {
        requestLayout()
        invalidate()
    }

    /** Whether the corners differ from those the image was loaded with. */
    val isCroppedPointChanged: Boolean
        get() = points.size != initialPoints.size || points.zip(initialPoints).any { (a, b) -> a.x != b.x || a.y != b.y }

    /** The legacy filter the saved crop gets; the engine's filters take no text thickness. */
    fun setFilter(filterType: Int, @Suppress("UNUSED_PARAMETER") thickness: Int) {
        this.filterType = filterType
    }

    /** Shows the image through the legacy filter [type]. */
    fun setConvert(type: Int, thickness: Int, listener: ZImageCropProgressListener.ImageFilterListener) {
        setFilter(type, thickness)
        worker.execute {
            try {
                val image = source ?: throw IllegalStateException("No image loaded")
                shown = PageRenderer.applyFilter(image.toRgbImage(), LegacyFilterIds.toFilter(type)).toBitmap()
                report {
                    invalidate()
                    listener.imageFilterSuccess()
                }
            } catch (e: Exception) {
                report { listener.imageFilterFailed() }
            }
        }
    }

    fun saveCrop(listener: ZImageCropProgressListener.ImageCroppedListener) = saveCrop(null, listener)

    /** Crops, filters and writes the page to the save path; [userAction] is true when the user asked for it. */
    fun saveCrop(@Suppress("UNUSED_PARAMETER") userAction: Boolean?, listener: ZImageCropProgressListener.ImageCroppedListener) {
        worker.execute {
            try {
                val cropped = crop(filterType)
                savePath?.let { path ->
                    FileOutputStream(File(path)).use {
                        val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                        check(cropped.compress(format, 95, it)) { "Unable to write $path" }
                    }
                }
                val info = CroppedImageInfo(points.map { Point2D_F64(it.x.toDouble(), it.y.toDouble()) }, rotation, scaleRatio, savePath, cropped, true)
                report { listener.imageCroppedSuccess(info) }
            } catch (e: Exception) {
                report { listener.imageCroppedFailed() }
            }
        }
    }

    /** The part of the image inside the corners, flattened and turned, without the filter. */
    fun getCurrentImagePart(listener: ZImageCropProgressListener.ImageCurrentCroppingPart) {
        worker.execute {
            try {
                val part = crop(LegacyFilterIds.ORIGINAL)
                report { listener.imageCroppedPartSuccess(part) }
            } catch (e: Exception) {
                report { listener.imageCroppedPartFailed() }
            }
        }
    }

    val cropAttr: CropAttr
        get() = CropAttr(points.map { Point2D_F32(it.x, it.y) }, rotation, imageWidth, imageHeight)

    val rotateBitmap: RotateBitmap
        get() = RotateBitmap(shown ?: source!!, rotation)

    fun rotate90AntiClockwise() {
        rotation = (rotation + 270) % 360
        invalidate()
    }

    /** Back to the image as loaded: its rotation, no filter. */
    fun resetImage() {
        rotation = initialRotation
        filterType = LegacyFilterIds.ORIGINAL
        shown = source
        invalidate()
    }

    fun resetPoints() {
        points = initialPoints.map { Point2D_F32(it.x, it.y) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val image = shown ?: return
        updateMatrix()
        canvas.drawBitmap(image, imageToBitmapMatrix().apply { postConcat(toView) }, null)
        if (points.size != 4) return
        val pts = mapped()
        val path = Path().apply {
            moveTo(pts[0], pts[1])
            for (i in 1 until 4) lineTo(pts[2 * i], pts[2 * i + 1])
            close()
        }
        canvas.drawPath(path, linePaint)
        for (i in 0 until 4) canvas.drawCircle(pts[2 * i], pts[2 * i + 1], handleRadius, edgePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!pointsMovable || points.size != 4) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val pts = mapped()
                dragged = (0 until 4).minByOrNull { hypot(pts[2 * it] - event.x, pts[2 * it + 1] - event.y) }
                    ?.takeIf { hypot(pts[2 * it] - event.x, pts[2 * it + 1] - event.y) <= handleRadius * 4 } ?: -1
                return dragged >= 0
            }
            MotionEvent.ACTION_MOVE -> if (dragged >= 0) {
                val inverse = Matrix().also { toView.invert(it) }
                val p = floatArrayOf(event.x, event.y).also { inverse.mapPoints(it) }
                points = points.mapIndexed { i, old ->
                    if (i == dragged) Point2D_F32(p[0].coerceIn(0f, imageWidth.toFloat()), p[1].coerceIn(0f, imageHeight.toFloat())) else old
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragged = -1
        }
        return true
    }

    /** The shown bitmap -> image pixels (the bitmap is the image scaled down by the scale ratio). */
    private fun imageToBitmapMatrix(): Matrix {
        val image = shown ?: return Matrix()
        return Matrix().apply { setScale(imageWidth.toFloat() / image.width, imageHeight.toFloat() / image.height) }
    }

    /** Image pixels, turned by the rotation, fitted and centred in the view. */
    private fun updateMatrix() {
        val turned = RectF(0f, 0f, imageWidth.toFloat(), imageHeight.toFloat())
        toView.reset()
        toView.postRotate(rotation.toFloat())
        toView.mapRect(turned)
        toView.postTranslate(-turned.left, -turned.top)
        val scale = if (turned.width() == 0f || width == 0) 1f else minOf(width / turned.width(), height / turned.height())
        toView.postScale(scale, scale)
        toView.postTranslate((width - turned.width() * scale) / 2, (height - turned.height() * scale) / 2)
    }

    private fun mapped(): FloatArray = FloatArray(8).also { out ->
        points.forEachIndexed { i, p -> out[2 * i] = p.x; out[2 * i + 1] = p.y }
        toView.mapPoints(out)
    }

    private fun fullCorners(): List<Point2D_F32> = listOf(
        Point2D_F32(0f, 0f), Point2D_F32(imageWidth.toFloat(), 0f),
        Point2D_F32(imageWidth.toFloat(), imageHeight.toFloat()), Point2D_F32(0f, imageHeight.toFloat()),
    )

    /** The page found on the shown image by the engine's still finder, in image pixels; the whole image when none is found. */
    private fun detectCorners(): List<Point2D_F32> {
        val image = source ?: return fullCorners()
        val quad = StillPageFinder(HoughPageDetector(), null).find(image.toRgbImage()).detection.quad ?: return fullCorners()
        val sx = imageWidth.toFloat() / image.width
        val sy = imageHeight.toFloat() / image.height
        return quad.corners.map { Point2D_F32(it.x.toFloat() * sx, it.y.toFloat() * sy) }
    }

    /** The quad of the loaded image flattened, turned by the rotation and passed through [filter]. */
    private fun crop(filter: Int): Bitmap {
        val image = source ?: throw IllegalStateException("No image loaded")
        val sx = image.width.toDouble() / imageWidth
        val sy = image.height.toDouble() / imageHeight
        val quad = if (points.size == 4) Quad.ordered(points.map { Point<StillPx>(it.x * sx, it.y * sy) }) else null
        val rgb = image.toRgbImage()
        return PageRenderer.render(rgb, quad, rotation, LegacyFilterIds.toFilter(filter), max(rgb.width, rgb.height)).toBitmap()
    }

    /** Runs [block] on the main thread unless the screen has finished. */
    private fun report(block: () -> Unit) {
        main.post { if (lifecycleListener?.isActivityAlive() != false) block() }
    }
}
