/*
 * Implements a drawing view that shows a sample zigzag stroke when it is sized, then lets the user
 * draw with a pen, a stamped pencil, a filled highlighter ribbon or an eraser. Touch events keep a
 * short history of accepted points (mX/mY and prePreviousX/Y) and pass it to the active mode's
 * drawer. Pencil strokes stamp small bitmaps along quadratic curves, highlighter segments fill
 * closed ribbons, and the pen extends mPath with quadratic curves. Finished marks go into the
 * backing bitmap through mCanvas, and onDraw draws that bitmap and then the in-progress path.
 * Pencil mode needs setPencilWidth to run before any stamp is drawn, and setStrokeColor must come
 * before setPaintMode because the pencil filter captures the color at that call.
 */
package com.zoho.android.documentscanner.handdraw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.interfaces.SketchPreviewAnimDismissListener
import java.util.Random
import kotlin.math.pow
import kotlin.math.sqrt

class PreviewPaintView(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Last accepted touch point, where -1 means no point. onDraw draws the eraser circle only
     * while either coordinate is positive.
     */
    private var mX = -1f
    private var mY = -1f
    private val touchDownX = -1f
    private val touchDownY = -1f
    /**
     * Point accepted before mX/mY. It stays -1 until the second accepted move of a stroke, and
     * that switches pencil and highlighter away from their first-segment handling.
     */
    private var prePreviousX = -1f
    private var prePreviousY = -1f


    /**
     * Trailing corners of the last highlighter ribbon piece, so the next piece starts from them
     * and the pieces meet. -1 in previousX1Value marks that no piece has been drawn yet in this
     * stroke.
     */
    private var previousX1Value = -1f
    private var previousY1Value = -1f
    private var previousX2Value = -1f
    private var previousY2Value = -1f
    /**
     * Per-stroke offsets from the centre line to the ribbon edges, computed once from the first
     * segment's angle. -1 in xOffset means they are not computed yet.
     */
    private var xOffset = -1f
    private var yOffset = -1f
    /**
     * Minimum movement in pixels on either axis before a move is accepted. It is also the spacing
     * between pencil stamps, and setStrokeSize derives it from the size.
     */
    private var touch_tolerance = 5f

    /**
     * Backing bitmap that holds committed marks, drawn into through mCanvas. Both stay null until
     * onSizeChanged gets a positive size.
     */
    private var mBitmap: Bitmap? = null
    private var mCanvas: Canvas? = null
    private var mPath: Path? = null
    private var mPaint: Paint? = null
    private var mColorFilter: ColorFilter? = null

    /**
     * Either XFERMODE_PAINT or XFERMODE_ERASE; onDraw and ACTION_UP choose the paint setup from
     * it.
     */
    private var mXfermode = XFERMODE_PAINT
    /**
     * One of the PAINT_* codes, which chooses how touch moves and the sample stroke are drawn. Any
     * code other than pencil or highlighter is handled like the pen.
     */
    private var mPaintmode = PAINT_PENCIL
    private val mEraserSize = 5

    /**
     * The JvmName annotations move the property accessors off getStrokeSize/setStrokeSize, names
     * the explicit functions below already take on the JVM. Assigning the property directly leaves
     * touch_tolerance unchanged, while setStrokeSize updates both.
     */
    @get:JvmName("strokeSizeProp")
    @set:JvmName("setStrokeSizeProp")
    var strokeSize = 3
    private var mStrokeAlpha = 0xFF
    private var mStrokeColor = Color.BLACK

    private var mDensity = 0f
    private var mRectF: RectF? = null
    /**
     * While true, onTouchEvent ignores input; clearCanvas sets it back to false.
     */
    private var mPausePaint = false

    companion object {
        private const val XFERMODE_PAINT = 1
        private const val XFERMODE_ERASE = 2

        private const val PAINT_PEN = 22
        private const val PAINT_PENCIL = 33
        private const val PAINT_HIGHLIGHTER = 44
        private const val PAINT_ERASER = 55
        private const val DEFAULT_PAINT_SIZE = 3
        private const val DEFAULT_PAINT_ALPHA = 255
        private const val DEFAULT_PAINT_COLOR = Color.BLACK
        private const val DEFAULT_ERASER_SIZE = 5
        private const val DEFAULT_SMOOTHING_RATIO = 0.75f

        /**
         * Fraction of the curve that drawPencilStroke stamps. It lives in the companion, so every
         * instance of the view shares it.
         */
        private var constTVal = 1.0f

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Double {
            val dx = x1 - x2
            val dy = y1 - y2
            return sqrt((dx.toDouble().pow(2.0)) + ((dy.toDouble().pow(2.0))))
        }

    }

    /**
     * True while the sample zigzag from onSizeChanged is on screen; the first touch clears it.
     */
    private var isDefaultPaintExists = false
    private var previewSketchDismissListener: SketchPreviewAnimDismissListener? = null
    /**
     * The seven zigzag vertices of the sample stroke.
     */
    private var arrDummyPoints: ArrayList<Point>? = null
    /**
     * Set once a move has been drawn in the current stroke. ACTION_UP uses it to tell a tap from a
     * drag and then resets it.
     */
    private var isTouchMoveExecuted = false

    /**
     * Creates the empty path and a round-capped, anti-aliased stroke paint from the current color,
     * alpha and size. The background ends up white, since the later setBackgroundColor call wins.
     */
    fun initPaint() {
        setBackgroundColor(Color.TRANSPARENT)
        mXfermode = XFERMODE_PAINT
        mPath = Path()
        setStrokeColor(DEFAULT_PAINT_COLOR)
        mPaint = Paint()
        mPaint!!.color = mStrokeColor
        mPaint!!.alpha = mStrokeAlpha
        mPaint!!.isAntiAlias = true
        mPaint!!.isDither = true
        mPaint!!.strokeWidth = strokeSize.toFloat()
        mPaint!!.style = Paint.Style.STROKE
        mPaint!!.strokeJoin = Paint.Join.ROUND
        mPaint!!.strokeCap = Paint.Cap.ROUND
        mRectF = RectF()
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        mDensity = (displayMetrics.xdpi + displayMetrics.ydpi) / 2
        setBackgroundColor(Color.WHITE)
        pencil_bitmap = BitmapFactory.decodeResource(getResources(), 2131230913)
    }

    fun getStrokeSize(): Int {
        return strokeSize
    }

    /**
     * Draws the committed bitmap, then shows the live stroke. In erase mode it draws a thin
     * outline circle at the finger with normal compositing, switches back to CLEAR and draws the
     * path straight into the backing bitmap, so erasing takes effect during the drag rather than
     * at ACTION_UP. It rewrites color, alpha and width on mPaint each frame, so values set
     * elsewhere last only until the next draw.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(mBitmap!!, 0F, 0F, null)

        if (mXfermode == XFERMODE_ERASE) {
            if (mX > 0 || mY > 0) {
                mPaint!!.color = Color.BLACK
                mPaint!!.alpha = 0xFF
                mPaint!!.strokeWidth = 1f
                setXfermode(XFERMODE_PAINT)
                // Integer division: an mEraserSize of 5 gives a radius of 2.
                val radius = mEraserSize / 2
                canvas.drawCircle(mX, mY, radius.toFloat(), mPaint!!)

            }
            setXfermode(XFERMODE_ERASE)

            mPaint!!.color = Color.BLACK
            mPaint!!.alpha = 0xFF
            mPaint!!.strokeWidth = mEraserSize.toFloat()
            mCanvas!!.drawPath(mPath!!, mPaint!!)
        } else {
            // Pen strokes appear only here while in progress; they reach the bitmap at ACTION_UP.
            setXfermode(XFERMODE_PAINT)
            mPaint!!.color = mStrokeColor
            mPaint!!.alpha = mStrokeAlpha
            mPaint!!.strokeWidth = strokeSize.toFloat()
            canvas.drawPath(mPath!!, mPaint!!)
        }
    }

    /**
     * Allocates a bitmap that matches the new size, then draws the sample zigzag through the
     * current paint mode.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // createBitmap throws on a zero or negative size, so such sizes leave the old bitmap in
        // place.
        if (w <= 0 || h <= 0) {
            return
        }
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        mCanvas = Canvas(mBitmap!!)

        if (w > 0 && h > 0) {
            isDefaultPaintExists = true
            // Example for 1200x500: padding is 100 and 100 and the effective area 1000x300. x then
            // runs 100, 266, 432 ... 1096 in integer steps of 166, and y alternates 400, 100, 400
            // ..., starting at the bottom.
            val horizontalPadding = w / 12
            val verticalPadding = h / 5
            val effective_width = w - 2 * horizontalPadding
            val effective_height = h - (2 * verticalPadding)
            arrDummyPoints = ArrayList()
            for (i in 1..7) {
                val x = (horizontalPadding + (i - 1) * (effective_width / 6))
                // draw alternative line & curve
                val y: Int
                if (i % 2 == 0) {
                    y = verticalPadding
                } else {
                    y = verticalPadding + effective_height
                }
                val defPoint = Point()
                defPoint.x = x
                defPoint.y = y
                arrDummyPoints!!.add(defPoint)
            }

            if (arrDummyPoints == null || arrDummyPoints!!.size == 0) {
                return
            }

            // Starts from an empty bitmap and path, so the sample replaces any earlier marks.
            clearCanvas()

            if (mPaintmode == PAINT_PENCIL) {
                // Each triple of vertices becomes one curve, from the midpoint of the first pair
                // to the midpoint of the second pair, bent toward the shared middle vertex.
                // Neighbouring curves therefore meet at the midpoints.
                var pt0: DrawPoint?
                var pt1: DrawPoint?
                var pt2: Point?


                val totalPoints: Int

                totalPoints = arrDummyPoints!!.size
                for (index in 2 until totalPoints) {
                    pt0 = midPoint(
                        arrDummyPoints!![index - 2].x.toFloat(),
                        arrDummyPoints!![index - 2].y.toFloat(),
                        arrDummyPoints!![index - 1].x.toFloat(),
                        arrDummyPoints!![index - 1].y.toFloat()
                    )
                    pt1 = midPoint(
                        arrDummyPoints!![index - 1].x.toFloat(),
                        arrDummyPoints!![index - 1].y.toFloat(),
                        arrDummyPoints!![index].x.toFloat(),
                        arrDummyPoints!![index].y.toFloat()
                    )
                    pt2 = arrDummyPoints!![index - 1]
                    drawPencilStroke(
                        pt1.pointX,
                        pt1.pointY,
                        pt2.x.toFloat(),
                        pt2.y.toFloat(),
                        pt0.pointX,
                        pt0.pointY,
                        false
                    )
                }
            } else if (mPaintmode == PAINT_HIGHLIGHTER) {
                // The highlighter keeps per-stroke state; clearing it makes the zigzag compute
                // fresh offsets and start with a capped first piece.
                xOffset = -1f
                yOffset = -1f
                previousX1Value = -1f
                previousY1Value = -1f
                previousX2Value = -1f
                previousY2Value = -1f

                val totalPoints: Int
                totalPoints = arrDummyPoints!!.size
                for (index in 2 until totalPoints) {
                    drawHighlighterSegment(
                        arrDummyPoints!![index - 2].x.toFloat(),
                        arrDummyPoints!![index - 2].y.toFloat(),
                        arrDummyPoints!![index - 1].x.toFloat(),
                        arrDummyPoints!![index - 1].y.toFloat(),
                        arrDummyPoints!![index].x.toFloat(),
                        arrDummyPoints!![index].y.toFloat()
                    )
                }
            } else {
                // Pen mode only builds mPath. onDraw shows it over the bitmap until the first
                // touch's clearCanvas resets it.
                mPath!!.moveTo(
                    ((arrDummyPoints!![0].x + arrDummyPoints!![1].x) / 2).toFloat(),
                    ((arrDummyPoints!![0].y + arrDummyPoints!![1].y) / 2).toFloat()
                )
                val pointsSize = arrDummyPoints!!.size
                for (index in 2 until pointsSize) {
                    val x1 = arrDummyPoints!![index - 1].x
                    val y1 = arrDummyPoints!![index - 1].y
                    val x2 = arrDummyPoints!![index].x
                    val y2 = arrDummyPoints!![index].y
                    // Each quadratic curve passes through a vertex and ends at the midpoint to the
                    // next vertex; for example, vertices (266,100) and (432,400) give
                    // quadTo(266,100, 349,250).
                    mPath!!.quadTo(x1.toFloat(), y1.toFloat(), ((x1 + x2) / 2).toFloat(), ((y1 + y2) / 2).toFloat())
                }
            }
        }
    }

    /**
     * Returns a new point halfway between two points; for example, (0,0) and (10,4) give (5,2).
     */
    fun midPoint(x1: Float, y1: Float, x2: Float, y2: Float): DrawPoint {
        val point: DrawPoint = DrawPoint()
        point.pointX = (x1 + x2) / 2
        point.pointY = (y1 + y2) / 2
        return point
    }

    private var pencil_bitmap: Bitmap? = null
    private var mContext: Context? = null

    init {
        initPaint()
        mContext = context
        initPaint()

    }

    /**
     * Replaces the backing bitmap with a blank one of the same size and rebinds mCanvas to it.
     * Before the first onSizeChanged there is no bitmap and nothing happens. It also clears the
     * live path and unpauses painting.
     */
    fun clearCanvas() {
        if (mBitmap == null) {
            return
        }
        mPath!!.reset()
        mPausePaint = false
        mBitmap = Bitmap.createBitmap(mBitmap!!.width, mBitmap!!.height, Bitmap.Config.ARGB_8888)
        mCanvas!!.setBitmap(mBitmap)
        invalidate()
    }

    /**
     * Stores the mode and prepares mPaint for it. Pencil uses full alpha and a LightingColorFilter
     * that multiplies and adds the stroke color, tinting the stamped bitmaps. Highlighter uses
     * alpha 100 of 255 with a fill style for its closed ribbons, and every other mode draws an
     * opaque plain stroke. The pencil filter captures mStrokeColor now, so a later color change
     * reaches it only after another call.
     */
    fun setPaintMode(paintMode: Int) {
        mPaintmode = paintMode
        if (paintMode == PAINT_PENCIL) {
            setStrokeAlpha(0xFF)
            val filter = LightingColorFilter(mStrokeColor, mStrokeColor)
            mPaint!!.style = Paint.Style.FILL
            mPaint!!.alpha = mStrokeAlpha
            mPaint!!.colorFilter = filter
            setColorFilter(filter)
        } else if (paintMode == PAINT_HIGHLIGHTER) {
            mPaint!!.style = Paint.Style.FILL
            setStrokeAlpha(100)
            mPaint!!.color = mStrokeColor
            mPaint!!.alpha = mStrokeAlpha
            mPaint!!.colorFilter = null
            setColorFilter(null)
        } else {
            setStrokeAlpha(0xFF)
            mPaint!!.style = Paint.Style.STROKE
            mPaint!!.color = mStrokeColor
            mPaint!!.alpha = mStrokeAlpha
            mPaint!!.colorFilter = null
            setColorFilter(null)
        }
    }

    private val pencilBitmapSize = 30
    /**
     * Eight pencil texture drawables. setPencilWidth scales each one, and drawPencilStamp picks
     * one at random for each stamp.
     */
    private val pencil_bitmap_array: IntArray = intArrayOf(
        R.drawable.ce_icon_pencil_0,
        R.drawable.ce_icon_pencil_1,
        R.drawable.ce_icon_pencil_2,
        R.drawable.ce_icon_pencil_3,
        R.drawable.ce_icon_pencil_4,
        R.drawable.ce_icon_pencil_5,
        R.drawable.ce_icon_pencil_6,
        R.drawable.ce_icon_pencil_7
    )
    /**
     * Starts at -1, so the first setPencilWidth call always decodes the textures.
     */
    private var currentPencilWidth = -1

    private var arrBitmap: ArrayList<Bitmap>? = null
    private var resized_pencil_bitmap: Bitmap? = null

    /**
     * Top-left position and texture index for one stamp.
     */
    inner class pencilPoint {
        var bitmapId = 0
        var xPoint = 0.0f
        var yPoint = 0.0f
    }

    /**
     * Decodes every texture, scales it to the given width keeping its aspect ratio, and caches it
     * in arrBitmap; a repeat call with the same width does nothing. For width 30 and a 20x40
     * drawable the ratio is 0.5, so the stamp becomes 30x60.
     */
    fun setPencilWidth(strokeWidth: Int) {
        if (currentPencilWidth != strokeWidth) {
            currentPencilWidth = strokeWidth
            arrBitmap = ArrayList()
            for (count in pencil_bitmap_array.indices) {
                val pencilBitmap = BitmapFactory.decodeResource(resources, pencil_bitmap_array[count])
                var scaleSizeHorizontal: Int = currentPencilWidth
                val scaleSizeVertical: Int
                val aspectRatio: Float = (pencilBitmap.width.toFloat() / pencilBitmap.height)
                if (aspectRatio > 0) {
                    scaleSizeVertical = (scaleSizeHorizontal / aspectRatio).toInt()
                } else {
                    scaleSizeVertical = scaleSizeHorizontal
                    scaleSizeHorizontal = (scaleSizeHorizontal * aspectRatio).toInt()
                }
                // resized_pencil_bitmap ends up holding the last scaled texture, and
                // drawPencilStamp uses its size to centre every stamp.
                resized_pencil_bitmap = Bitmap.createScaledBitmap(
                    pencilBitmap,
                    scaleSizeHorizontal,
                    scaleSizeVertical,
                    true
                )
                arrBitmap!!.add(resized_pencil_bitmap!!)
            }
        }
    }

    /**
     * Draws one randomly chosen texture, centred on the point, into the backing bitmap with
     * mPaint, so pencil mode's color filter applies. Requires setPencilWidth to have run, since
     * both the list and the centring bitmap come from it.
     */
    fun drawPencilStamp(pointX: Float, pointY: Float) {
        val pencilPoint = pencilPoint()
        pencilPoint.xPoint = pointX - resized_pencil_bitmap!!.width / 2
        pencilPoint.yPoint = pointY - resized_pencil_bitmap!!.height / 2
        val random = Random()
        val num = random.nextInt(arrBitmap!!.size)
        pencilPoint.bitmapId = num

        mCanvas!!.drawBitmap(
            arrBitmap!![pencilPoint.bitmapId],
            pencilPoint.xPoint,
            pencilPoint.yPoint,
            mPaint
        )
    }


    /**
     * Stamps textures along the quadratic Bezier between (x1,y1) and (x3,y3), with (x2,y2) as the
     * control point. isSmall limits it to the half of the curve nearest (x3,y3); otherwise the
     * whole curve is covered.
     */
    fun drawPencilStroke(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        x3: Float,
        y3: Float,
        isSmall: Boolean

    ) {
        constTVal = if (isSmall) 0.5f else 1f

        // Endpoints no further apart than touch_tolerance leave lengthEstimate at 0, so no stamps
        // are drawn.
        val segmentLength = distance(x1, y1, x3, y3)

        val divisions = 10
        val t_distribution = (1f / divisions)

        // Estimate total curve length
        var lengthEstimate = 0.0
        if (segmentLength > touch_tolerance) {
            var prevX = x1
            var prevY = y1
            var t = t_distribution

            // Sums ten chords of the curve, starting from (x1,y1), to approximate its length.
            for (div in 1..divisions) {
                t = if (t > 1f) 1f else t

                val invT = 1 - t
                val x: Float = t * t * x3 + (2 * invT * t * x2 + invT * invT * x1)
                val y: Float = t * t * y3 + (2 * invT * t * y2 + invT * invT * y1)
                val dist = distance(prevX, prevY, x, y)
                lengthEstimate += dist
                prevX = x
                prevY = y
                t += t_distribution
            }
        }

        // Number of stamping steps
        val steps = (lengthEstimate / touch_tolerance).toFloat()
        // For a curve about 50 long with tolerance 1, steps is 50 and stepSize 0.02, giving 50
        // stamps about one pixel apart. With isSmall, stepSize is 0.01 and the 50 stamps cover
        // half the curve.
        if (steps > 0) {
            val stepSize = constTVal / steps

            // Draw stamps along the curve
            var t = 0f
            while (t < constTVal) {
                val invT = 1 - t
                // The endpoints are swapped here compared with the length loop, so stamping starts
                // at (x3,y3) when t is 0.
                val x: Float = t * t * x1 + (2 * invT * t * x2 + invT * invT * x3)
                val y: Float = t * t * y1 + (2 * invT * t * y2 + invT * invT * y3)
                drawPencilStamp(x, y)
                t += stepSize
            }
        }

    }

    /**
     * Only stores the filter in mColorFilter; setPaintMode sets the filter on the paint itself.
     */
    fun setColorFilter(colorFilter: ColorFilter?) {
        mColorFilter = colorFilter
    }

    fun setStrokeSize(size: Int) {
        this.strokeSize = size
        // Integer division: size 12 gives a tolerance of 4; it never goes below 1.
        touch_tolerance = (size / 3).coerceAtLeast(1).toFloat()
    }

    fun setStrokeColor(color: Int) {
        mStrokeColor = color
    }

    fun setStrokeAlpha(alpha: Int) {
        mStrokeAlpha = alpha
    }

    /**
     * Maps the mode code to the paint's compositing. XFERMODE_ERASE clears pixels, the code 55
     * selects OVERLAY, and anything else restores normal drawing.
     */
    fun setXfermode(xfermode: Int) {
        mXfermode = xfermode
        if (xfermode == XFERMODE_ERASE) {
            mPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else if (xfermode == 55) {
            mPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
        } else {
            mPaint!!.xfermode = null
        }
    }


    /**
     * Angle of the current highlighter stroke in degrees, fixed by its first segment.
     */
    private var angleBtwPoints = -1.0

    /**
     * Fills one closed ribbon piece that runs from the midpoint of the first pair to the midpoint
     * of the second pair and curves toward the middle point. The two long edges are the centre
     * curve shifted by (+xOffset,+yOffset) and (-xOffset,-yOffset), with the signs arranged by
     * quadrant. Later pieces start from the stored trailing corners, so the ribbon stays
     * continuous. Each piece is drawn into the bitmap, and then the path is reset.
     */
    fun drawHighlighterSegment(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        x3: Float,
        y3: Float
    ) {
        val startPoint: DrawPoint = midPoint(x1, y1, x2, y2)
        val endPoint: DrawPoint = midPoint(x2, y2, x3, y3)
        if (xOffset == -1f) {
            // angle of the segment in degrees, counter-clockwise from the x axis, in [0, 360)
            var degrees = Math.toDegrees(
                Math.atan2(
                    (startPoint.pointY - endPoint.pointY).toDouble(),
                    (endPoint.pointX - startPoint.pointX).toDouble()
                )
            )
            if (degrees < 0.0) {
                degrees += 360.0
            }
            angleBtwPoints = degrees
            // Folds the angle onto 0..90, so how the width splits between xOffset and yOffset
            // depends on the line's steepness. With strokeSize 3, 45 degrees gives thickness 45,
            // xOffset 135/90 = 1 by integer division and yOffset 2; 0 degrees gives xOffset 0 and
            // yOffset 3.
            val angle: Int = (angleBtwPoints.toInt()) % 180
            val thickness: Int = if (angle > 90) 180 - angle else angle
            xOffset = (thickness * strokeSize / 90).toFloat()
            yOffset = (strokeSize - xOffset)

            //increase the stroke size until the resultant stroke width reaches it
            var resultantThickness: Double =
                distance(startPoint.pointX + xOffset, startPoint.pointY + yOffset, startPoint.pointX - xOffset, startPoint.pointY - yOffset)
            while (resultantThickness < strokeSize) {
                strokeSize += 1
                setStrokeSize(strokeSize)
                xOffset = (thickness * strokeSize / 90).toFloat()
                yOffset = (strokeSize - xOffset)
                resultantThickness =
                    distance(startPoint.pointX + xOffset, startPoint.pointY + yOffset, startPoint.pointX - xOffset, startPoint.pointY - yOffset)
            }
        }
        // Every later piece of the stroke uses this quadrant, because the angle is recomputed only
        // after the offsets are reset.
        if (angleBtwPoints >= 0.0 && angleBtwPoints <= 90.0) {

            val s1x: Float = startPoint.pointX
            val s1y: Float = startPoint.pointY
            val s2x: Float = endPoint.pointX
            val s2y: Float = endPoint.pointY

            // The first piece's path also includes a short cap line across the start.
            if (previousX1Value == -1f) {
                mPath!!.moveTo((s1x + xOffset), (s1y + yOffset))
                mPath!!.lineTo((s1x - xOffset), (s1y - yOffset))
                mPath!!.cubicTo(
                    (s1x - xOffset),
                    (s1y - yOffset),
                    (x2 - xOffset),
                    (y2 - yOffset),
                    (s2x - xOffset),
                    (s2y - yOffset)
                )
                mPath!!.lineTo((s2x + xOffset), (s2y + yOffset))
                mPath!!.cubicTo(
                    (s2x + xOffset),
                    (s2y + yOffset),
                    (x2 + xOffset),
                    (y2 + yOffset),
                    (s1x + xOffset),
                    (s1y + yOffset)
                )
            } else {
                // Later pieces begin at the corner where the previous piece ended and close back
                // to its other corner.
                mPath!!.moveTo(previousX1Value, previousY1Value)
                mPath!!.cubicTo(
                    previousX1Value,
                    previousY1Value,
                    (x2 - xOffset),
                    (y2 - yOffset),
                    (s2x - xOffset),
                    (s2y - yOffset)
                )
                mPath!!.lineTo((s2x + xOffset), (s2y + yOffset))
                mPath!!.cubicTo(
                    (s2x + xOffset),
                    (s2y + yOffset),
                    (x2 + xOffset),
                    (y2 + yOffset),
                    previousX2Value,
                    previousY2Value
                )
            }
            // Saves this piece's end corners for the next call.
            previousX1Value = (s2x - xOffset)
            previousY1Value = (s2y - yOffset)
            previousX2Value = (s2x + xOffset)
            previousY2Value = (s2y + yOffset)
        } else if (angleBtwPoints > 90 && angleBtwPoints < 180) {
            val s1x: Float = startPoint.pointX
            val s1y: Float = startPoint.pointY
            val s2x: Float = endPoint.pointX
            val s2y: Float = endPoint.pointY

            if (previousX1Value == -1f) {
                mPath!!.moveTo((s1x + xOffset), (s1y - yOffset))
                mPath!!.lineTo((s1x - xOffset), (s1y + yOffset))
                mPath!!.cubicTo(
                    (s1x - xOffset),
                    (s1y + yOffset),
                    (x2 - xOffset),
                    (y2 + yOffset),
                    (s2x - xOffset),
                    (s2y + yOffset)
                )
                mPath!!.lineTo((s2x + xOffset), (s2y - yOffset))
                mPath!!.cubicTo(
                    (s2x + xOffset),
                    (s2y - yOffset),
                    (x2 + xOffset),
                    (y2 - yOffset),
                    (s1x + xOffset),
                    (s1y - yOffset)
                )
            } else {
                mPath!!.moveTo(previousX1Value, previousY1Value)
                mPath!!.cubicTo(
                    previousX1Value,
                    previousY1Value,
                    (x2 - xOffset),
                    (y2 + yOffset),
                    (s2x - xOffset),
                    (s2y + yOffset)
                )
                mPath!!.lineTo((s2x + xOffset), (s2y - yOffset))
                mPath!!.cubicTo(
                    (s2x + xOffset),
                    (s2y - yOffset),
                    (x2 + xOffset),
                    (y2 - yOffset),
                    previousX2Value,
                    previousY2Value
                )
            }
            previousX1Value = (s2x - xOffset)
            previousY1Value = (s2y + yOffset)
            previousX2Value = (s2x + xOffset)
            previousY2Value = (s2y - yOffset)
        } else if (angleBtwPoints >= 180 && angleBtwPoints <= 270) {
            val s1x: Float = startPoint.pointX
            val s1y: Float = startPoint.pointY
            val s2x: Float = endPoint.pointX
            val s2y: Float = endPoint.pointY
            if (previousX1Value == -1f) {
                mPath!!.moveTo((s1x - xOffset), (s1y - yOffset))
                mPath!!.lineTo((s1x + xOffset), (s1y + yOffset))
                mPath!!.cubicTo(
                    (s1x + xOffset),
                    (s1y + yOffset),
                    (x2 + xOffset),
                    (y2 + yOffset),
                    (s2x + xOffset),
                    (s2y + yOffset)
                )
                mPath!!.lineTo((s2x - xOffset), (s2y - yOffset))
                mPath!!.cubicTo(
                    (s2x - xOffset),
                    (s2y - yOffset),
                    (x2 - xOffset),
                    (y2 - yOffset),
                    (s1x - xOffset),
                    (s1y - yOffset)
                )
            } else {
                mPath!!.moveTo(previousX1Value, previousY1Value)
                mPath!!.cubicTo(
                    previousX1Value,
                    previousY1Value,
                    (x2 + xOffset),
                    (y2 + yOffset),
                    (s2x + xOffset),
                    (s2y + yOffset)
                )
                mPath!!.lineTo((s2x - xOffset), (s2y - yOffset))
                mPath!!.cubicTo(
                    (s2x - xOffset),
                    (s2y - yOffset),
                    (x2 - xOffset),
                    (y2 - yOffset),
                    previousX2Value,
                    previousY2Value
                )
            }
            previousX1Value = (s2x + xOffset)
            previousY1Value = (s2y + yOffset)
            previousX2Value = (s2x - xOffset)
            previousY2Value = (s2y - yOffset)
        } else if (angleBtwPoints > 270 && angleBtwPoints < 360) {
            val s1x: Float = startPoint.pointX
            val s1y: Float = startPoint.pointY
            val s2x: Float = endPoint.pointX
            val s2y: Float = endPoint.pointY
            if (previousX1Value == -1f) {
                mPath!!.moveTo((s1x - xOffset), (s1y + yOffset))
                mPath!!.lineTo((s1x + xOffset), (s1y - yOffset))
                mPath!!.cubicTo(
                    (s1x + xOffset),
                    (s1y - yOffset),
                    (x2 + xOffset),
                    (y2 - yOffset),
                    (s2x + xOffset),
                    (s2y - yOffset)
                )
                mPath!!.lineTo((s2x - xOffset), (s2y + yOffset))
                mPath!!.cubicTo(
                    (s2x - xOffset),
                    (s2y + yOffset),
                    (x2 - xOffset),
                    (y2 + yOffset),
                    (s1x - xOffset),
                    (s1y + yOffset)
                )
            } else {
                mPath!!.moveTo(previousX1Value, previousY1Value)
                mPath!!.cubicTo(
                    previousX1Value,
                    previousY1Value,
                    (x2 + xOffset),
                    (y2 - yOffset),
                    (s2x + xOffset),
                    (s2y - yOffset)
                )
                mPath!!.lineTo((s2x - xOffset), (s2y + yOffset))
                mPath!!.cubicTo(
                    (s2x - xOffset),
                    (s2y + yOffset),
                    (x2 - xOffset),
                    (y2 + yOffset),
                    previousX2Value,
                    previousY2Value
                )
            }
            previousX1Value = (s2x + xOffset)
            previousY1Value = (s2y - yOffset)
            previousX2Value = (s2x - xOffset)
            previousY2Value = (s2y + yOffset)
        }
        // Closing lets the fill style fill the piece. Resetting after the draw keeps the next call
        // and onDraw from drawing the piece again.
        mPath!!.close()
        mCanvas!!.drawPath(mPath!!, mPaint!!)
        mPath!!.reset()
        invalidate()

    }

    /**
     * Routes touches to the active mode. Down starts a stroke and clears all per-stroke state. A
     * move smaller than touch_tolerance on both axes is ignored and leaves the stored points as
     * they are. Up finishes taps, commits the path to the bitmap and clears mX/mY.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mPausePaint) {
            return false
        }
        // The first touch after the sample wipes it and tells the listener, only once.
        if (isDefaultPaintExists) {
            clearCanvas()
            isDefaultPaintExists = false
            previewSketchDismissListener?.let {
                it.onPreviewAnimDismissed()
            }
        }
        val x = event.x
        val y = event.y


        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mPath!!.reset()
                mPath!!.moveTo(x, y)
                mX = x
                mY = y
                prePreviousX = -1f
                prePreviousY = -1f
                xOffset = -1f
                yOffset = -1f
                previousX1Value = -1f
                previousY1Value = -1f
                previousX2Value = -1f
                previousY2Value = -1f
            }

            MotionEvent.ACTION_MOVE -> {
                val eventtime = event.eventTime
                val dx = Math.abs(x - mX)
                val dy = Math.abs(y - mY)
                if (dx >= touch_tolerance || dy >= touch_tolerance) {
                    if (mPaintmode == PAINT_PENCIL) {
                        // From the third accepted point on, the curve runs between the midpoints
                        // on either side of the previous point, so consecutive curves meet
                        // smoothly.
                        if (prePreviousY != -1f && prePreviousX != -1f) {
                            val ptPrePrevious: DrawPoint =
                                midPoint(prePreviousX, prePreviousY, mX, mY)
                            val ptPrevious: DrawPoint = midPoint(mX, mY, x, y)
                            drawPencilStroke(
                                ptPrevious.pointX,
                                ptPrevious.pointY,
                                mX, mY,
                                ptPrePrevious.pointX, ptPrePrevious.pointY,
                                false
                            )

                        } else {
                            // On the first move there is no earlier point, so the control point
                            // sits halfway along the straight line, and isSmall stamps only the
                            // half nearest the previous point.
                            drawPencilStroke(
                                x, y,
                                (x + mX) / 2, (y + mY) / 2,
                                mX, mY,
                                true
                            )
                        }
                        isTouchMoveExecuted = true
                    } else if (mPaintmode == PAINT_HIGHLIGHTER) {
                        // The highlighter needs three points, so the first accepted move only
                        // records its point.
                        if (prePreviousY != -1f) {
                            isTouchMoveExecuted = true
                            drawHighlighterSegment(prePreviousX, prePreviousY, mX, mY, x, y)
                        }
                    } else {
                        isTouchMoveExecuted = true
                        // For example, a previous point (0,0) and a new point (10,4) extend the
                        // path with a curve controlled at (0,0) that ends at (5,2).
                        mPath!!.quadTo(
                            mX, mY,
                            (x + mX) / 2,
                            (y + mY) / 2
                        )
                    }
                    prePreviousX = mX
                    prePreviousY = mY
                    mX = x
                    mY = y
                }
            }

            MotionEvent.ACTION_UP -> {
                val eventUpX = event.x
                val eventUpY = event.y
                if (mPaintmode == PAINT_PENCIL) {
                    // A tap with no accepted move leaves a single stamp.
                    if (!isTouchMoveExecuted) {
                        drawPencilStamp(eventUpX, eventUpY)
                    }
                }else if (mPaintmode == PAINT_HIGHLIGHTER) {
                } else {
                    if (isTouchMoveExecuted) {
                        mPath!!.lineTo(mX, mY)
                    } else {
                        // A one-pixel line gives a tap something to draw, and the round cap turns
                        // it into a dot.
                        mPath!!.lineTo(mX + 1, mY)
                    }
                }

                // Commits the path into the bitmap with paint set for the current compositing
                // mode; the path is emptied right after.
                mPaint!!.color = if (mXfermode == XFERMODE_PAINT) mStrokeColor else Color.BLACK
                mPaint!!.alpha = if (mXfermode == XFERMODE_PAINT) mStrokeAlpha else 0xFF
                mPaint!!.strokeWidth = if (mXfermode == XFERMODE_PAINT) strokeSize.toFloat() else mEraserSize.toFloat()
                mCanvas!!.drawPath(mPath!!, mPaint!!)

                mPath!!.reset()
                // -1 hides the eraser circle in onDraw.
                mX = -1f
                mY = -1f
                invalidate()
                isTouchMoveExecuted = false

            }
        }

        if (mRectF != null) {
            mPath!!.computeBounds(mRectF!!, false)
        }

        // Pads the path bounds by the stroke width plus one pixel, so the stroke's edges fall
        // inside the redraw area.
        val pad = mPaint!!.strokeWidth.toInt() + 1
        val left = mRectF!!.left.toInt() - pad
        val top = mRectF!!.top.toInt() - pad
        val right = mRectF!!.right.toInt() + pad
        val bottom = mRectF!!.bottom.toInt() + pad

        invalidate(left, top, right, bottom) // repaint only the affected area
        return true
    }

    /**
     * The listener is told once, when the first touch clears the sample stroke.
     */
    fun setAnimDismissListener(listener: SketchPreviewAnimDismissListener) {
        this.previewSketchDismissListener = listener
    }

    /**
     * Float point used by midPoint and the stroke drawers.
     */
    inner class DrawPoint {
        var pointX = 0.0f
        var pointY = 0.0f
    }
}
