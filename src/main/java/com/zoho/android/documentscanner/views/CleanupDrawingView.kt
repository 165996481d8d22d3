package com.zoho.android.documentscanner.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

class CleanupDrawingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    // Undo history
    private val historyStack = mutableListOf<Bitmap>()
    private var maxHistorySize = 10

    private var originalBitmap: Bitmap? = null
    private var workingBitmap: Bitmap? = null

    private var paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        strokeWidth = 40f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    private var currentX = 0f
    private var currentY = 0f
    private var isDrawing = false
    private val touchTolerance = 4f  // Minimum movement before painting again
    private var lastPointerCount = 0

    var brushSize: Float
        get() = paint.strokeWidth
        set(value) {
            // Dots are drawn in bitmap coordinates, so the width is in bitmap pixels and appears
            // brushSize * totalScale wide on screen.
            paint.strokeWidth = value
        }

    // Fill mode options
    enum class FillMode {
        CUSTOM_COLOR,      // Fill with user selected color
        SURROUNDING_COLOR  // Fill with surrounding area color
    }

    var fillMode: FillMode = FillMode.SURROUNDING_COLOR
    var customFillColor: Int = Color.WHITE
    var onColorPicked: ((Int) -> Unit)? = null

    // ── Transform state ──
    // Fit-to-screen scale (letterbox)
    private var baseScale: Float = 1f
    // User zoom factor (1f = fit-to-screen, >1f = zoomed in)
    private var userScale: Float = 1f
    // Combined scale used for rendering = baseScale * userScale
    private var totalScale: Float = 1f
    private var offsetX: Float = 0f  // screen-space X of bitmap left edge
    private var offsetY: Float = 0f  // screen-space Y of bitmap top edge
    // Pan offsets in screen pixels
    private var translateX: Float = 0f
    private var translateY: Float = 0f

    private var matrix = Matrix()
    private var drawPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    // Zoom limits
    private val minZoom = 1f
    private val maxZoom = 5f          // Max 5× zoom

    init {
        // Render in software
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    // Gesture detectors for pinch-zoom
    private val scaleGestureDetector = ScaleGestureDetector(context, ScaleListener())
    private val gestureDetector = GestureDetector(context, GestureListener())

    // Eyedropper mode
    var isEyedropperMode: Boolean = false
    var onEyedropperStateChanged: ((Boolean) -> Unit)? = null
    // Screen position where eyedropper was last touched
    private var eyedropperX = 0f
    private var eyedropperY = 0f
    // Color sampled at the current eyedropper position (preview)
    private var previewColor = 0
    // Color of the pixel under crosshair when user lifted finger (pending confirm)
    private var pendingPickColor = 0

    /**
     * Also resets zoom and pan, so a resize or a new bitmap always returns to fit-to-screen.
     */
    fun fitBitmapToView() {
        val bmp = workingBitmap ?: return
        // Before layout the size is zero, and dividing by it would give a zero scale.
        // onSizeChanged calls this again once the size is known.
        if (width == 0 || height == 0) return
        val scaleX = width.toFloat() / bmp.width
        val scaleY = height.toFloat() / bmp.height
        // The smaller ratio keeps the whole bitmap visible. Example: a 1080x1920 view and a
        // 2160x2880 bitmap give 0.5 and 0.667, so baseScale is 0.5, offsetX 0 and offsetY (1920 -
        // 1440) / 2 = 240.
        baseScale = Math.min(scaleX, scaleY)
        offsetX = (width - bmp.width * baseScale) / 2f
        offsetY = (height - bmp.height * baseScale) / 2f
        userScale = 1f
        translateX = 0f
        translateY = 0f
        updateMatrix()
    }

    private val eyedropperCursorPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
        isAntiAlias = true
        setShadowLayer(6f, 0f, 0f, Color.BLACK)
    }
    private val eyedropperFillPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // ── Corner magnifier constants ──
    private val cornerBoxSize = 120f                    // size of the corner square magnifier
    private val magnifierZoom = 4f                      // how far we zoom into bitmap pixels
    private val cornerCornerRadius = 12f                // corner radius
    private val cornerBorderWidth = 1f                  // thin black border
    private val cornerMargin = 32f                      // margin from screen edge
    private val cornerGap = 8f                          // gap between magnifier and color preview

    // These functions convert screen coordinates back to original bitmap coordinates
    fun toBitmapX(screenX: Float): Float {
        // Inverse of the matrix in updateMatrix, which maps a bitmap point to screen as x *
        // totalScale + offsetX + translateX. Example: totalScale 1, offsetX 100, translateX -50,
        // screenX 250 gives bitmap x 200.
        return (screenX - offsetX - translateX) / totalScale
    }

    fun toBitmapY(screenY: Float): Float {
        return (screenY - offsetY - translateY) / totalScale
    }

    fun isInsideBitmap(bitmapX: Float, bitmapY: Float): Boolean {
        val bmp = workingBitmap ?: return false
        return bitmapX >= 0 && bitmapX < bmp.width && bitmapY >= 0 && bitmapY < bmp.height
    }

    fun setBitmap(bitmap: Bitmap) {
        // Keep a copy of the original bitmap
        val original = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(original).drawBitmap(bitmap, 0f, 0f, null)
        originalBitmap = original
        // Create a mutable working copy for editing
        val working = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(working).drawBitmap(bitmap, 0f, 0f, null)
        workingBitmap = working
        // Clear history when setting new image
        historyStack.clear()
        // Size the bitmap to fit screen
        fitBitmapToView()
        invalidate()
    }

    // Returns a transparent layer holding only the pixels changed by cleanup
    fun getCleanupLayer(): Bitmap? {
        val original = originalBitmap ?: return null
        val working = workingBitmap ?: return null
        // A pixel-by-pixel comparison needs equal sizes.
        if (original.width != working.width || original.height != working.height) return null
        val layer = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
        Canvas(layer).drawColor(Color.TRANSPARENT)
        // Reads width * height pixel pairs one at a time. Unchanged pixels stay transparent in the
        // layer.
        for (y in 0 until original.height) {
            for (x in 0 until original.width) {
                val originalPixel = original.getPixel(x, y)
                val workingPixel = working.getPixel(x, y)
                if (originalPixel != workingPixel) {
                    layer.setPixel(x, y, workingPixel)
                }
            }
        }
        return layer
    }

    // Returns the current working bitmap (with cleanup applied)
    fun getResultBitmap(): Bitmap? {
        val bmp = workingBitmap ?: return null
        val result = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(bmp, 0f, 0f, null)
        return result
    }

    // Check if there are changes to undo
    fun hasUndoHistory(): Boolean {
        return historyStack.isNotEmpty()
    }

    // Undo the last cleanup action
    fun undo() {
        if (historyStack.isNotEmpty()) {
            // History holds only working-bitmap snapshots, so undo never touches originalBitmap.
            workingBitmap = historyStack.removeAt(historyStack.size - 1)
            invalidate()
        }
    }

    // Compute base/user scale and matrix
    fun updateMatrix() {
        totalScale = baseScale * userScale
        matrix.reset()
        // Scale first, then translate, so offsets and pan stay in screen pixels and are not
        // multiplied by the zoom.
        matrix.postScale(totalScale, totalScale)
        matrix.postTranslate(offsetX + translateX, offsetY + translateY)
    }

    // Clamp translation so the bitmap doesn't go off-screen (when zoomed)
    private fun clampTranslation() {
        val bmp = workingBitmap ?: return
        val scaledBmpW = bmp.width * totalScale
        val scaledBmpH = bmp.height * totalScale
        val vw = width.toFloat()
        val vh = height.toFloat()

        // If the zoomed bitmap is smaller than the view, center it (no pan needed)
        if (scaledBmpW <= vw && scaledBmpH <= vh) {
            translateX = 0f
            translateY = 0f
            return
        }

        // Allow panning but keep edges past the view boundary
        val minTx = if (scaledBmpW > vw) vw - scaledBmpW - offsetX else (vw - scaledBmpW) / 2f - offsetX
        val maxTx = if (scaledBmpW > vw) -offsetX else minTx
        val minTy = if (scaledBmpH > vh) vh - scaledBmpH - offsetY else (vh - scaledBmpH) / 2f - offsetY
        val maxTy = if (scaledBmpH > vh) -offsetY else minTy
        translateX = translateX.coerceIn(minTx, maxTx)
        translateY = translateY.coerceIn(minTy, maxTy)

        // Smoothly reset translation when near min zoom
        if (userScale < minZoom + 0.1f) {
            // userScale is never below minZoom, so factor runs from 0 at 1.0 up to 1 at 1.1.
            // Example: userScale 1.05 halves the pan.
            val factor = 1f - (minZoom + 0.1f - userScale) / 0.1f
            translateX *= factor
            translateY *= factor
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Re-fit bitmap when view size changes
        fitBitmapToView()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw the current working bitmap with transform matrix
        workingBitmap?.let { bmp ->
            canvas.drawBitmap(bmp, matrix, drawPaint)
        }

        // ── Corner Magnifier: draws at top-left or top-right corner instead of following finger ──
        if (isEyedropperMode && eyedropperX > 0 && eyedropperY > 0) {
            val vw = width.toFloat()

            // Draw crosshair at the actual touch point on the image
            canvas.drawLine(eyedropperX - 20f, eyedropperY, eyedropperX + 20f, eyedropperY, eyedropperCursorPaint)
            canvas.drawLine(eyedropperX, eyedropperY - 20f, eyedropperX, eyedropperY + 20f, eyedropperCursorPaint)
            canvas.drawCircle(eyedropperX, eyedropperY, 8f, eyedropperCursorPaint)

            // Determine which corner based on touch X
            // Left half → TOP_RIGHT, right half → TOP_LEFT
            val corner = if (eyedropperX < vw / 2f) Corner.TOP_RIGHT else Corner.TOP_LEFT

            // Position the magnifier
            val magBoxLeft = if (corner == Corner.TOP_RIGHT) vw - cornerMargin - cornerBoxSize else cornerMargin
            val magBoxTop = cornerMargin
            val magRect = RectF(magBoxLeft, magBoxTop, magBoxLeft + cornerBoxSize, magBoxTop + cornerBoxSize)
            val centerX = magRect.centerX()
            val centerY = magRect.centerY()

            // Sample a small region of the bitmap around the touched position
            val bmp = workingBitmap
            if (bmp != null) {
                // Convert eyedropper screen position to bitmap coordinates
                val bmpCenterX = toBitmapX(eyedropperX)
                val bmpCenterY = toBitmapY(eyedropperY)

                if (isInsideBitmap(bmpCenterX, bmpCenterY)) {
                    // Source region in bitmap pixels
                    val halfRegion = (cornerBoxSize / magnifierZoom) / 2f
                    // The upper bound is width rather than width - 1 because Rect's right and
                    // bottom edges are exclusive.
                    val srcLeft = (bmpCenterX - halfRegion).toInt().coerceIn(0, bmp.width)
                    val srcTop = (bmpCenterY - halfRegion).toInt().coerceIn(0, bmp.height)
                    val srcRight = (bmpCenterX + halfRegion).toInt().coerceIn(0, bmp.width)
                    val srcBottom = (bmpCenterY + halfRegion).toInt().coerceIn(0, bmp.height)

                    // Clamping can leave an empty region near the bitmap edges, and an empty
                    // region would give a division by zero below.
                    if (srcRight > srcLeft && srcBottom > srcTop) {
                        val srcRect = Rect(srcLeft, srcTop, srcRight, srcBottom)
                        val destRect = magRect

                        // Clip to rounded rect and draw the zoomed bitmap region
                        canvas.save()
                        val clipPath = Path().apply {
                            addRoundRect(destRect, cornerCornerRadius, cornerCornerRadius, Path.Direction.CW)
                        }
                        canvas.clipPath(clipPath)

                        // Dark background
                        val bgPaint = Paint().apply {
                            color = Color.argb(248, 36, 36, 36)
                            style = Paint.Style.FILL
                            isAntiAlias = true
                        }
                        canvas.drawRoundRect(destRect, cornerCornerRadius, cornerCornerRadius, bgPaint)

                        // Draw the zoomed-in bitmap region
                        val scale = cornerBoxSize / Math.max(srcRect.width(), srcRect.height())
                        val magMatrix = Matrix()
                        magMatrix.setScale(scale, scale)
                        magMatrix.postTranslate(
                            destRect.left - srcRect.left * scale,
                            destRect.top - srcRect.top * scale
                        )

                        canvas.drawBitmap(bmp, magMatrix, drawPaint)
                        canvas.restore()

                        // Thin black border
                        val borderPaint = Paint().apply {
                            color = Color.BLACK
                            style = Paint.Style.STROKE
                            strokeWidth = cornerBorderWidth
                            isAntiAlias = true
                        }
                        canvas.drawRoundRect(destRect, cornerCornerRadius, cornerCornerRadius, borderPaint)

                        // Crosshair at center of magnifier
                        canvas.drawLine(centerX - 10f, centerY, centerX + 10f, centerY, eyedropperCursorPaint)
                        canvas.drawLine(centerX, centerY - 10f, centerX, centerY + 10f, eyedropperCursorPaint)
                    }
                }
            }

            // Small color preview square — always below magnifier same corner
            val previewBoxLeft = if (corner == Corner.TOP_RIGHT) vw - cornerMargin - cornerBoxSize else cornerMargin
            // Same column as the magnifier, just below it. Example: 32 + 120 + 8 puts its top at
            // 160.
            val previewBoxTop = magBoxTop + cornerBoxSize + cornerGap
            val previewRect = RectF(previewBoxLeft, previewBoxTop, previewBoxLeft + cornerBoxSize, previewBoxTop + cornerBoxSize)

            val previewBgPaint = Paint().apply {
                color = Color.argb(248, 48, 48, 48)
                style = Paint.Style.FILL
                isAntiAlias = true
            }
            canvas.drawRoundRect(previewRect, cornerCornerRadius, cornerCornerRadius, previewBgPaint)

            // 0 is fully transparent black and means that no sample exists. A sampled transparent
            // pixel also shows as an empty box.
            if (previewColor != 0) {
                eyedropperFillPaint.color = previewColor
                canvas.drawRoundRect(previewRect, cornerCornerRadius, cornerCornerRadius, eyedropperFillPaint)
            }

            // Thin black border
            val borderPaint = Paint().apply {
                color = Color.BLACK
                style = Paint.Style.STROKE
                strokeWidth = cornerBorderWidth
                isAntiAlias = true
            }
            canvas.drawRoundRect(previewRect, cornerCornerRadius, cornerCornerRadius, borderPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Let the scale detector see every event first
        scaleGestureDetector.onTouchEvent(event)
        // The pan detector sees every non-move event so its focus tracking stays current
        if (event.actionMasked != MotionEvent.ACTION_MOVE) gestureDetector.onTouchEvent(event)

        val pointerCount = event.pointerCount

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // In eyedropper mode a single finger only moves the sampler. It returns before any
                // history snapshot or painting.
                if (isEyedropperMode && pointerCount == 1) {
                    eyedropperX = event.x
                    eyedropperY = event.y
                    val bmpX = toBitmapX(event.x)
                    val bmpY = toBitmapY(event.y)
                    if (isInsideBitmap(bmpX, bmpY)) {
                        previewColor = getPixelColor(bmpX.toInt(), bmpY.toInt())
                    }
                    invalidate()
                    return true
                }
                isDrawing = pointerCount == 1 && isInsideBitmap(toBitmapX(event.x), toBitmapY(event.y))
                lastPointerCount = pointerCount

                if (pointerCount == 1) {
                    val bmpX = toBitmapX(event.x)
                    val bmpY = toBitmapY(event.y)
                    if (isInsideBitmap(bmpX, bmpY)) {
                        workingBitmap?.let { bmp ->
                            if (historyStack.size >= maxHistorySize) historyStack.removeAt(0)
                            // One snapshot per stroke, taken only when the stroke starts inside
                            // the bitmap, so one undo reverts one whole stroke.
                            val snapshot = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.ARGB_8888)
                            Canvas(snapshot).drawBitmap(bmp, 0f, 0f, null)
                            historyStack.add(snapshot)
                        }
                        currentX = bmpX
                        currentY = bmpY
                        paintBrushDot(currentX, currentY)
                    }
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger stops painting so that a pinch does not leave brush marks.
                // Drawing does not resume when fingers are lifted.
                isDrawing = false
                lastPointerCount = pointerCount
            }

            MotionEvent.ACTION_MOVE -> {
                if (isEyedropperMode && pointerCount == 1) {
                    eyedropperX = event.x
                    eyedropperY = event.y
                    val bmpX = toBitmapX(event.x)
                    val bmpY = toBitmapY(event.y)
                    if (isInsideBitmap(bmpX, bmpY)) {
                        previewColor = getPixelColor(bmpX.toInt(), bmpY.toInt())
                    }
                    invalidate()
                    return true
                }
                if (pointerCount == 1 && isDrawing) {
                    val bmpX = toBitmapX(event.x)
                    val bmpY = toBitmapY(event.y)
                    if (isInsideBitmap(bmpX, bmpY)) {
                        touchMove(bmpX, bmpY)
                    }
                } else if (pointerCount == 1 && !scaleGestureDetector.isInProgress) {
                    // Single finger pan when zoomed in
                    gestureDetector.onTouchEvent(event)
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                lastPointerCount = pointerCount - 1
                if (lastPointerCount == 1) {
                    isDrawing = false
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // CANCEL in eyedropper mode falls through to the stroke reset below. UP only
                // stores the colour, which is not applied until confirmEyedropperColor.
                if (isEyedropperMode && event.action == MotionEvent.ACTION_UP) {
                    val bmpX = toBitmapX(event.x)
                    val bmpY = toBitmapY(event.y)
                    if (isInsideBitmap(bmpX, bmpY)) {
                        pendingPickColor = getPixelColor(bmpX.toInt(), bmpY.toInt())
                    }
                    return true
                }
                if (isDrawing) {
                    // Paints the last accepted bitmap point again, not the lift position, which
                    // may lie outside the bitmap.
                    paintBrushDot(currentX, currentY)
                    invalidate()
                }
                isDrawing = false
                lastPointerCount = 0
            }
        }
        return true
    }

    private fun paintBrushDot(x: Float, y: Float) {
        val bmp = workingBitmap ?: return
        // Truncated to an integer radius. Example: brushSize 40 gives 20, and brushSize 5 gives 2.
        val halfSize = (brushSize / 2).toInt()
        val cx = x.toInt()
        val cy = y.toInt()

        // Determine fill color
        val fillColor = when (fillMode) {
            FillMode.CUSTOM_COLOR -> customFillColor
            FillMode.SURROUNDING_COLOR -> run {
                // Sample the color of the area around the brush
                val bitmap = workingBitmap ?: return@run Color.WHITE
                // Sample from a ring around the brush (1.5–3× brush radius)
                val innerRadius = (halfSize * 1.5f).toInt().coerceAtLeast(halfSize + 5)
                val outerRadius = (halfSize * 3.0f).toInt().coerceAtLeast(innerRadius + 8)
                val surroundingPixels = mutableListOf<Int>()

                // Sample 8 directions at several radii
                val directions = listOf(
                    Pair(0, -1),   // N
                    Pair(1, -1),   // NE
                    Pair(1, 0),    // E
                    Pair(1, 1),    // SE
                    Pair(0, 1),    // S
                    Pair(-1, 1),   // SW
                    Pair(-1, 0),   // W
                    Pair(-1, -1)   // NW
                )

                for ((dx, dy) in directions) {
                    // Sample at multiple distances for each direction
                    for (r in innerRadius..outerRadius step 2) {
                        val px = cx + dx * r
                        val py = cy + dy * r
                        if (px in 0 until bitmap.width && py in 0 until bitmap.height) {
                            try {
                                surroundingPixels.add(bitmap.getPixel(px, py))
                            } catch (e: Exception) { }
                        }
                    }
                }

                // Also sample at angle offsets for better coverage
                for (angle in 0 until 360 step 15) {
                    val rad = Math.toRadians(angle.toDouble())
                    val r = ((innerRadius + outerRadius) / 2).toDouble()
                    val px = cx + (Math.cos(rad) * r).toInt()
                    val py = cy + (Math.sin(rad) * r).toInt()
                    if (px in 0 until bitmap.width && py in 0 until bitmap.height) {
                        try {
                            surroundingPixels.add(bitmap.getPixel(px, py))
                        } catch (e: Exception) { }
                    }
                }

                // Few samples occur mainly near the bitmap edges, where most ring points fall
                // outside. The fallback scans a wider ring on a 2-pixel grid.
                if (surroundingPixels.size < 20) {
                    // Expand radius if not enough samples - go further out
                    val expandedRadius = outerRadius + 15
                    for (py in (cy - expandedRadius)..(cy + expandedRadius) step 2) {
                        for (px in (cx - expandedRadius)..(cx + expandedRadius) step 2) {
                            if (px in 0 until bitmap.width && py in 0 until bitmap.height) {
                                val dist = Math.sqrt(((px - cx) * (px - cx) + (py - cy) * (py - cy)).toDouble()).toFloat()
                                if (dist >= innerRadius.toFloat() && dist <= expandedRadius.toFloat()) {
                                    try {
                                        surroundingPixels.add(bitmap.getPixel(px, py))
                                    } catch (e: Exception) { }
                                }
                            }
                        }
                    }
                }

                // getPixelColor returns transparent when the centre is outside the bitmap.
                if (surroundingPixels.isEmpty()) {
                    getPixelColor(cx, cy) // fallback to pixel at center if no samples found
                } else {
                    // Per-channel median of the samples
                    val sortedR = surroundingPixels.map { Color.red(it) }.sorted()
                    val sortedG = surroundingPixels.map { Color.green(it) }.sorted()
                    val sortedB = surroundingPixels.map { Color.blue(it) }.sorted()

                    // For an even count this takes the upper of the two middle values.
                    val medR = sortedR[sortedR.size / 2]
                    val medG = sortedG[sortedG.size / 2]
                    val medB = sortedB[sortedB.size / 2]

                    // Per-channel mean of the samples
                    val meanR = surroundingPixels.map { Color.red(it) }.average().toInt()
                    val meanG = surroundingPixels.map { Color.green(it) }.average().toInt()
                    val meanB = surroundingPixels.map { Color.blue(it) }.average().toInt()

                    // Blend: 70% median + 30% mean
                    val blendR = (meanR * 0.3f + medR * 0.7f).toInt().coerceIn(0, 255)
                    val blendG = (meanG * 0.3f + medG * 0.7f).toInt().coerceIn(0, 255)
                    val blendB = (meanB * 0.3f + medB * 0.7f).toInt().coerceIn(0, 255)

                    // Color.rgb forces alpha to 255, so the fill is always opaque.
                    Color.rgb(blendR, blendG, blendB)
                }
            }
        }

        val canvas = Canvas(bmp)
        val fillPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = fillColor
            style = Paint.Style.FILL
        }

        // Draw brush circle at touched point
        canvas.drawCircle(x, y, halfSize.toFloat(), fillPaint)

        // Feather the edge: blend the brush color into existing pixels just outside the circle
        workingBitmap?.let { b ->
            val featherWidth = 3  // pixels for gradual transition
            // The feather is centred on the integer cx, cy, while the circle above uses the
            // unrounded x, y.
            for (py in (cy - halfSize - featherWidth)..(cy + halfSize + featherWidth)) {
                for (px in (cx - halfSize - featherWidth)..(cx + halfSize + featherWidth)) {
                    if (px in 0 until b.width && py in 0 until b.height) {
                        val dist = Math.sqrt(((px - cx) * (px - cx) + (py - cy) * (py - cy)).toDouble()).toFloat()
                        // A ring up to featherWidth pixels outside the circle is blended. The
                        // weight falls from 1 at the edge to 0 at the outer rim. Example: halfSize
                        // 20 and dist 21.5 give (23 - 21.5) / 3 = 0.5. The result is opaque,
                        // because alpha is dropped.
                        if (dist > halfSize && dist < halfSize + featherWidth) {
                            val feather = (halfSize + featherWidth - dist) / featherWidth
                            val existingPixel = b.getPixel(px, py)
                            val r = (Color.red(fillColor) * feather + Color.red(existingPixel) * (1 - feather)).toInt()
                            val g = (Color.green(fillColor) * feather + Color.green(existingPixel) * (1 - feather)).toInt()
                            val bl = (Color.blue(fillColor) * feather + Color.blue(existingPixel) * (1 - feather)).toInt()
                            b.setPixel(px, py, Color.rgb(r, g, bl))
                        }
                    }
                }
            }
        }
    }

    private fun touchMove(x: Float, y: Float) {
        val dx = Math.abs(x - currentX)
        val dy = Math.abs(y - currentY)

        // The tolerance is in bitmap pixels, because touchMove receives bitmap coordinates.
        if (dx >= touchTolerance || dy >= touchTolerance) {
            // Interpolate points to fill gaps between brush circles
            val distance = Math.sqrt((dx * dx + dy * dy).toDouble()).toFloat()
            // About one dot every 5 bitmap pixels. Example: a distance of 23 gives 4 steps and 5
            // dots at t = 0, 0.25, 0.5, 0.75 and 1. The first dot repaints the previous point.
            val steps = (distance / 5).toInt().coerceAtLeast(1)
            
            for (i in 0..steps) {
                val t = i.toFloat() / steps
                val interX = currentX + t * (x - currentX)
                val interY = currentY + t * (y - currentY)
                paintBrushDot(interX, interY)
            }
            
            currentX = x
            currentY = y
            invalidate()
        }
    }

    /**
     * Confirm the eyedropper color selection.
     */
    fun confirmEyedropperColor() {
        // 0 means nothing was picked, so a transparent pixel can never become the fill colour.
        if (pendingPickColor != 0) {
            customFillColor = pendingPickColor
            onColorPicked?.invoke(pendingPickColor)
            fillMode = FillMode.CUSTOM_COLOR
        }
        // Runs whether or not a colour was picked, and resets all eyedropper state.
        exitEyedropperMode()
    }

    /**
     * Cancel eyedropper mode without picking a color.
     */
    fun exitEyedropperMode() {
        isEyedropperMode = false
        // Resetting to 0 hides the overlay through the check in onDraw.
        eyedropperX = 0f
        eyedropperY = 0f
        previewColor = 0
        pendingPickColor = 0
        // Notify listener that eyedropper mode ended
        onEyedropperStateChanged?.invoke(false)
        invalidate()
    }

    /**
     * Get the pixel color at specific coordinates in the working bitmap
     */
    fun getPixelColor(x: Int, y: Int): Int {
        val bitmap = workingBitmap ?: return Color.TRANSPARENT
        // Coordinates outside the bitmap return transparent instead of throwing.
        if (x in 0 until bitmap.width && y in 0 until bitmap.height) {
            try {
                return bitmap.getPixel(x, y)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return Color.TRANSPARENT
    }

    enum class Corner { TOP_LEFT, TOP_RIGHT }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val oldScale = userScale
            userScale *= detector.scaleFactor
            userScale = userScale.coerceIn(minZoom, maxZoom)

            // When the zoom is already at a limit the scale is unchanged, and translation is left
            // alone so a pinch at the limit does not drift the image.
            if (userScale != oldScale) {
                // Adjust translation so zoom centers on the pinch focal point
                val focusXInBmp = detector.focusX - offsetX
                val focusYInBmp = detector.focusY - offsetY
                val scaleFactor = userScale / oldScale

                // Scales the pan about the focal point so the content under the fingers stays put.
                // Example: focus 500, translateX 0, factor 2 gives translateX -500.
                translateX = focusXInBmp + (translateX - focusXInBmp) * scaleFactor
                translateY = focusYInBmp + (translateY - focusYInBmp) * scaleFactor

                clampTranslation()
                updateMatrix()
                invalidate()
            }
            return true
        }
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Only pan when not actively drawing and not using multi-touch
            if (!isDrawing && e2.pointerCount == 1 && userScale > minZoom) {
                translateX -= distanceX
                translateY -= distanceY
                clampTranslation()
                updateMatrix()
                invalidate()
                return true
            }
            return false
        }
    }
}
