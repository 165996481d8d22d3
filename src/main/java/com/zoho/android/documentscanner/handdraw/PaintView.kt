package com.zoho.android.documentscanner.handdraw

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LightingColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.RelativeLayout

import androidx.lifecycle.MutableLiveData


import app.fitting.GeometryUtils
import com.library.shaperecognition.models.FreeformShape
import com.library.shaperecognition.models.RecognitionResult
import recognition.ShapeRecognizer
import app.recognition.ShapeType

import com.library.shaperecognition.models.Shape
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.Sketch

import java.util.Random

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class PaintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Stamp bitmaps indexed by pencilPoint.getBitmapId(). setPencilWidth rebuilds the list
     * whenever the width changes, and each rebuild adds one bitmap per drawable in
     * pencil_bitmap_array, so a stored id stays in range across width changes.
     */
    private var arrBitmap: ArrayList<Bitmap?>? = null
    /**
     * ACTION_DOWN assigns a PaintViewShapeTimer and starts it for pen and highlighter strokes, and
     * ACTION_UP cancels it. The property is lateinit, so ACTION_UP checks isInitialized first;
     * this matters when the first stroke used the pencil or the eraser.
     */
    lateinit var countDownTimer: CountDownTimer
    private var currMove = 0
    private var currentMode = 0
    private var currentX = 0f
    private var currentY = 0f
    /**
     * redrawSketch sets this when it meets a recognised pen entry. While it is true, ACTION_MOVE
     * ignores all movement, and ACTION_DOWN clears it for the next stroke.
     */
    private var falseMoveShape = false
    internal var isLongPressed = false
    private var isScaling = false
    /**
     * Becomes true once the current stroke has accepted a move. finishStroke reads it to handle a
     * tap: a single pencil stamp, a one-pixel pen segment, or no highlighter entry at all.
     * ACTION_DOWN resets it.
     */
    private var isTouchMoveExecuted = false
    var longPressToast = false
    /**
     * Optional background, drawn centred under the strokes whenever the bitmap is rebuilt with no
     * checkpoint or flattened base to start from.
     */
    private var mBgBitmap: Bitmap? = null
    /**
     * Holds all committed drawing; mCanvas renders into it and onDraw copies it to the screen.
     * Undo, redo, clearCanvas and redrawSketch replace it with a new ARGB_8888 bitmap of the same
     * size.
     */
    private var mBitmap: Bitmap? = null
    private var mCanRedo = false
    private var mCanUndo = false
    private var mCanvas: Canvas? = null
    private var mColorFilter: ColorFilter? = null
    private var mDensity = 0f
    private var mPaint: Paint? = null
    /**
     * Stroke in progress, in bitmap coordinates. finishStroke stores a Path copy of it in the new
     * entry and then resets it, so history entries never share this object.
     */
    private var mPath: Path? = null
    /**
     * When true, onTouchEvent returns false before mapping any point; clearCanvas sets it back to
     * false.
     */
    private var mPausePaint = false
    /**
     * Receives the bounds of mPath after each handled event, so that onTouchEvent invalidates only
     * that area, padded by the stroke width.
     */
    private var mRectF: RectF? = null
    private var mScalePointX = 0f
    private var mScalePointY = 0f
    private var mSmoothingRatio = 0f
    private var mUndoBitmap: Bitmap? = null
    private var motionTouchEventX = 0f
    private var motionTouchEventY = 0f
    var moveEnd = false
    var moveStart = false
    private var onConfigChanged = false
    /**
     * Every MyPath constructor reads and advances this counter, so entries get distinct pathIds in
     * creation order.
     */
    private var pathIdIncrement = 0
    private var pencil_bitmap: Bitmap? = null
    private var resized_pencil_bitmap: Bitmap? = null
    /**
     * Base image that holds the oldest entries trimUndoHistory has flattened out of mPaths. Undo
     * and redo start from it when no checkpoint index remains.
     */
    private var savedBgBitmap: Bitmap? = null
    private var savedCanvas: Canvas? = null
    /**
     * touchShapeUp sets this after it commits a recognised shape, so ACTION_UP skips its own
     * finishStroke. ACTION_UP then clears it for the next stroke.
     */
    private var shapeRecognition = false
    private var startTime = 0L
    private var stateToSave = 0
    /**
     * Counts entries added minus entries undone. finishStroke makes a snapshot checkpoint whenever
     * this is a multiple of IMAGE_INDEX. trimUndoHistory does not lower it, so it can exceed
     * mPaths.size.
     */
    private var totalPathsCount = 0
    private var undoRedoListener: UndoRedoListener? = null
    internal var viewModeListener: ViewModeListener? = null
    private var viewRotated = false
    /**
     * Either XFERMODE_PAINT or XFERMODE_ERASE. Change it through setXfermode so that mPaint's
     * PorterDuff mode follows.
     */
    private var mXfermode = XFERMODE_PAINT
    /**
     * One of PAINT_PEN, PAINT_PENCIL, PAINT_HIGHLIGHTER or PAINT_ERASER. setPaintMode changes it
     * and also adjusts mPaint, the stored alpha and the pencil colour filter.
     */
    private var paintMode = PAINT_PENCIL
    /**
     * The JvmName overrides stop the property's generated accessors from clashing on the JVM with
     * the explicit getStrokeSize() and setStrokeSize(Int) below. Assigning the property directly
     * skips the density scaling that setStrokeSize applies.
     */
    @get:JvmName("strokeSizeProp")
    @set:JvmName("setStrokeSizeProp")
    var strokeSize = DEFAULT_PAINT_SIZE
    /**
     * Alpha for new strokes. setPaintMode forces it to DEFAULT_HIGHLIGHTER_ALPHA for the
     * highlighter and to DEFAULT_PAINT_ALPHA for the eraser; pen and pencil keep the stored value.
     */
    private var mStrokeAlpha = DEFAULT_PAINT_ALPHA
    private var mStrokeColor = DEFAULT_PAINT_COLOR
    /**
     * Width the stamp bitmaps were last built for. The starting value of -1 forces the first
     * setPencilWidth call to build them.
     */
    private var currentPencilWidth = -1
    /**
     * Last accepted touch point in bitmap coordinates. ACTION_DOWN sets it, and each accepted move
     * advances it.
     */
    private var mX = -1f
    private var mY = -1f
    /**
     * The accepted point before mX and mY, or -1 at the start of a stroke. Pencil uses it to
     * choose between the first-segment curve and the midpoint curve; the highlighter waits for it
     * before drawing any piece.
     */
    private var prePreviousX = -1.0f
    private var prePreviousY = -1.0f
    /**
     * Two ends of the trailing edge of the last highlighter piece: X1/Y1 on one side and X2/Y2 on
     * the other. The next piece starts from them, so consecutive pieces meet. A value of -1 means
     * no piece has been drawn yet.
     */
    private var previousX1Value = -1.0f
    private var previousY1Value = -1.0f
    private var previousX2Value = -1.0f
    private var previousY2Value = -1.0f
    /**
     * Offsets along x and y that give the highlighter band its width. They are computed once per
     * stroke from the first piece's angle; -1 marks them as not yet computed.
     */
    private var xOffset = -1.0f
    private var yOffset = -1.0f
    private var mScaleFactor = 1.0f
    /**
     * Minimum movement, along x or along y in bitmap coordinates, for ACTION_MOVE to accept a
     * point. setStrokeSize resets it to a third of the stroke size. It also sets the stamp spacing
     * in drawSmoothedCurve.
     */
    private var touch_tolerance = 5.0f
    /**
     * Direction of the first highlighter piece, in degrees from 0 to 360 with y measured upward.
     * It selects the offset signs for every later piece of the same stroke.
     */
    private var angleBtwPoints = -1.0
    /**
     * Stamps of the current pencil stroke. ACTION_DOWN replaces the list instead of clearing it,
     * because the previous stroke's MyPath keeps a reference to the old list.
     */
    private var arrPencilPoints = arrayListOf<pencilPoint>()
    /**
     * Closed band pieces of the current highlighter stroke. ACTION_DOWN replaces this list for the
     * same reason as arrPencilPoints.
     */
    private var arrHighlighterPaths = arrayListOf<Path>()
    /**
     * Checkpoints into mPaths in ascending index order. TYPE_IMAGE checkpoints have a saved bitmap
     * on their entry; TYPE_CLEAR checkpoints mark a clear. Every removal from mPaths must shift or
     * drop these indexes so they keep naming the same entries.
     */
    private val arrIndexes = arrayListOf<ClearImageIndex>()
    private val savedUndoPaths = arrayListOf<MyPath>()
    /**
     * Drawing history that undo, redo and redrawSketch replay. Each entry holds everything needed
     * to redraw it once mPaint has been configured from it.
     */
    private val mPaths = arrayListOf<MyPath>()
    /**
     * Redo stack. undo pushes the entries it removes, redo pops them, and ACTION_UP and
     * ACTION_CANCEL clear it when a new stroke ends.
     */
    private val mPathBuf = arrayListOf<MyPath>()
    /**
     * Zoom or rotation transform from setZoomState or setRotateCanvas. onTouchEvent reads its
     * translation and scale on every event to map touches into bitmap coordinates.
     */
    private var drawMatrix = Matrix()
    var arrayList = arrayListOf<Int>()

    private val curPath = Path()
    /**
     * Recognition input for the current stroke, in bitmap coordinates with y flipped upward
     * (height minus y). touchShapeUp consumes it, and ACTION_UP clears it.
     */
    private var points: MutableList<PointF> = mutableListOf()
    /**
     * Pairs of a stroke point and a midpoint. Each Sketch receives a copy.
     */
    internal var drawnPoints = mutableListOf<Pair<PointF, PointF>>()
    /**
     * Millisecond offsets from the stroke's ACTION_DOWN, appended on each accepted move in every
     * mode except the eraser.
     */
    private var timeStamps = mutableListOf<Float>()
    /**
     * Platform touch slop in raw screen pixels. It controls how often recognition points are
     * sampled, separately from touch_tolerance, which controls drawing.
     */
    private val touchTolerance: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Recognised strokes, kept index-aligned with sketchParamList. setSketchColor and
     * setSketchSize move an item to the end of both lists together.
     */
    val sketches = mutableListOf<Sketch>()
    val sketchesRecog = mutableListOf<Boolean>()
    /**
     * Receives sketches.size at the start of touchShapeUp, before the new sketch is added. Because
     * it is set through value (setValue), touchShapeUp must run on the main thread.
     */
    val sketchesListener = MutableLiveData<Int>()
    private val sketchParamList = arrayListOf<SketchParam>()
    private val drawColor: Int = context.getColor(R.color.color_red)
    private val paint: Paint = Paint().apply {
        color = drawColor
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        isDither = true
        strokeWidth = DEFAULT_PAINT_SIZE.toFloat()
    }

    /**
     * Stamp drawables for the pencil. Each stamp picks one of them at random, and setPencilWidth
     * scales all of them to the current width.
     */
    private val pencil_bitmap_array = intArrayOf(
        R.drawable.pencil1,
        R.drawable.pencil2,
        R.drawable.pencil3,
        R.drawable.pencil4,
        R.drawable.pencil5,
        R.drawable.pencil6,
        R.drawable.pencil7,
        R.drawable.pencil8
    )


    companion object {

        // Tool ids. The values only need to be distinct; onTouchEvent also compares paintMode
        // against the literal 22, the pen value.
        const val PAINT_PEN = 22
        const val PAINT_PENCIL = 33
        const val PAINT_HIGHLIGHTER = 44
        const val PAINT_ERASER = 55
        // A snapshot checkpoint is due when totalPathsCount is a multiple of this value. For
        // example, with 10 counted entries, the next stroke finished lands at index 10 and stores
        // a bitmap.
        private const val IMAGE_INDEX = 10
        private const val ELEVEN_SKETCH = 11
        const val DEFAULT_PAINT_COLOR = 0xff000000.toInt()
        const val DEFAULT_PAINT_SIZE = 3
        const val DEFAULT_PAINT_ALPHA = 0xff
        // Alpha that setPaintMode applies for the highlighter: 100 out of 255, about 39 percent
        // opacity.
        const val DEFAULT_HIGHLIGHTER_ALPHA = 100
        const val XFERMODE_PAINT = 1
        const val XFERMODE_ERASE = 2
        const val DEFAULT_ERASER_SIZE = 5
        // init applies this through setSmoothingRatio.
        const val DEFAULT_SMOOTHING_RATIO = 0.75f
        // Upper bound of the curve parameter in drawSmoothedCurve's stamping loop. Because it
        // lives in the companion object, every PaintView instance shares it.
        private var constTVal = 1.0f
        private const val MIN_ZOOM = 1.0f
        private const val MAX_ZOOM = 5.0f
        // trimUndoHistory flattens the oldest entry once mPaths holds more than UNDOLIMIT + 1
        // entries, so the history settles at 51 entries.
        private const val UNDOLIMIT = 50
        // Entry kinds, stored both as the MyPath canvasType and in ClearImageIndex: a plain
        // stroke, an image checkpoint with a saved bitmap, or a clear marker.
        const val TYPE_IMAGE = 77
        const val TYPE_PAINT = 66
        const val TYPE_CLEAR = 88
        // Euclidean distance, computed in Float and widened to Double.
        private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Double {
            return sqrt((x2 - x1).pow(2) + (y2 - y1).pow(2)).toDouble()
        }

        // Fits origWidth x origHeight inside the available area and keeps the aspect ratio. The
        // tighter axis keeps the available size, and the other axis is scaled by the smaller
        // factor. For example, 1000x500 into 800x800 gives scaleX 0.8 and scaleY 1.6, so the
        // height becomes 500 * 0.8 = 400 and the result is 800x400. When the two factors are
        // equal, the available size is kept as is.
        fun computeScaledSketchSize(
            origWidth: Float,
            origHeight: Float,
            availableWidth: Float,
            availableHeight: Float
        ): ScalingSketchSize {
            val buffer = ScalingSketchSize()
            buffer.setWidth(availableWidth)
            buffer.setHeight(availableHeight)

            val scaleX = availableWidth / origWidth
            val scaleY = availableHeight / origHeight

            if (scaleY < scaleX) {
                buffer.setWidth(origWidth * scaleY)
            } else if (scaleX < scaleY) {
                buffer.setHeight(origHeight * scaleX)
            }

            // Both scales are recomputed from the final size, so both equal the smaller factor; in
            // the example above, both are 0.8.
            buffer.setScaleX(buffer.getWidth() / origWidth)
            buffer.setScaleY(buffer.getHeight() / origHeight)

            return buffer
        }
    }

    init {
        init()
        init()
    }

    /**
     * One history entry. It holds the stroke style, a copy of the path, the tool-specific data
     * (pencil stamps or highlighter pieces), the entry kind and, for recognised shapes, the fit
     * points in y-up coordinates plus, for pencil, the stamp positions. The lists are held by
     * reference, which is why the current-stroke lists are replaced rather than cleared on each
     * new touch.
     */
    inner class MyPath(
        private var mColor: Int,
        private var mAlpha: Int,
        private var mSize: Int,
        private var mXfermode: Int,
        private var mPaintmode: Int,
        private var mPath: Path,
        private var colorFilter: ColorFilter?,
        private var pencil_Points: ArrayList<pencilPoint>?,
        private var arrHighlighter_Paths: ArrayList<Path>?,
        private var canvasType: Int,
        private var mRecogniseFit: Boolean?,
        private var mFitPoints: java.util.ArrayList<PointF>?,
        private var mAugmentationPoints: java.util.ArrayList<PointF>?,
    ) {

        private var pathId: Int = 0
        /**
         * Set by finishStroke for TYPE_IMAGE entries, right after the entry's own drawing has
         * reached mBitmap. undo and redo restore mBitmap from it.
         */
        private var savedBitmap: Bitmap? = null

        fun getArrHighlighterPaths(): ArrayList<Path>? = arrHighlighter_Paths

        fun getCanvasType(): Int = canvasType

        fun getColorFilter(): ColorFilter? = colorFilter

        fun getAlpha(): Int = mAlpha

        fun getAugmentationPoints(): java.util.ArrayList<PointF>? = mAugmentationPoints

        fun getColor(): Int = mColor

        fun getFitPoints(): java.util.ArrayList<PointF>? = mFitPoints

        /**
         * The entry's own tool, which replay switches on. It is independent of the view's current
         * paintMode.
         */
        fun getPaintMode2(): Int = mPaintmode

        fun getPath(): Path = mPath

        /**
         * True for entries committed from touchShapeUp. Replay then draws the fit points or
         * augmentation points instead of the raw stroke data.
         */
        fun getRecogniseFit(): Boolean? = mRecogniseFit

        fun getSize(): Int = mSize

        fun getXfermode(): Int = mXfermode

        fun getPencilPoints(): ArrayList<pencilPoint>? = pencil_Points

        fun getSavedBitmap(): Bitmap? = savedBitmap

        /**
         * setSketchColor passes a filter built with the new colour as both the multiply and the
         * add term. Pencil replay uses this filter to tint its stamps.
         */
        fun setColorFilter2(colorFilter: LightingColorFilter) {
            this.colorFilter = colorFilter
        }

        fun setColor(mColor: Int) {
            this.mColor = mColor
        }

        fun setSize(size: Int) {
            this.mSize = size
        }

        fun setSavedBitmap(savedBmp: Bitmap?) {
            this.savedBitmap = savedBmp
        }

        init {
            // Each construction advances the view-wide counter, so ids increase in creation order.
            pathId = pathIdIncrement++
        }
    }

    /**
     * Checkpoint record: the mPaths index of an image or clear entry, and which of the two kinds
     * it is.
     */
    inner class ClearImageIndex {
        private var index = 0
        private var canvasType = 0

        fun getCanvasType(): Int = canvasType

        fun getIndex(): Int = index

        fun setCanvasType(type: Int) {
            this.canvasType = type
        }

        fun setIndex(index: Int) {
            this.index = index
        }
    }

    inner class FloatPoint {
        private var x = 0f
        private var y = 0f
    }

    /**
     * Mutable point returned by midpoint.
     */
    inner class DrawPoint {
        private var pointX = 0f
        private var pointY = 0f

        fun getPointX(): Float = pointX

        fun getPointY(): Float = pointY

        fun setPointX(value: Float) {
            this.pointX = value
        }

        fun setPointY(value: Float) {
            this.pointY = value
        }
    }

    /**
     * Callbacks that report whether undo and redo are available. Both methods receive the pair
     * (canUndo, canRedo). The view calls them after each committed stroke, undo, redo and rescale.
     */
    interface UndoRedoListener {
        fun onUndoStateChanged(canUndo: Boolean, canRedo: Boolean)
        fun onRedoStateChanged(canUndo: Boolean, canRedo: Boolean)

        companion object {
            // Reports undo available and redo unavailable through onUndoStateChanged.
            fun notifyUndoPerformed(listener: UndoRedoListener) {
                listener.onUndoStateChanged(true, false)
            }
        }
    }

    /**
     * Told when a touch starts, and when a pen or highlighter stroke has been replaced by a
     * recognised shape. The report gives the shape's top-left and size in view coordinates; the
     * highlighter variant also passes twice the current paint width.
     */
    interface ViewModeListener {
        fun onTouchDown()
        fun onShapeRecognised(shape: ShapeType, x: Float, y: Float, width: Float, height: Float)
        fun onShapeRecognisedWithStroke(
            shape: ShapeType, x: Float, y: Float, width: Float,
            height: Float, strokeWidth: Float
        )
    }

    /**
     * One recorded pencil stamp: the top-left position where its bitmap was drawn and its index
     * into arrBitmap. Replay therefore draws the same stamp in the same place.
     */
    inner class pencilPoint {
        private var xPoint = 0f
        private var yPoint = 0f
        private var bitmapId = 0

        fun getBitmapId(): Int = bitmapId

        fun getXPoint(): Float = xPoint

        fun getYPoint(): Float = yPoint

        fun setBitmapId(value: Int) {
            this.bitmapId = value
        }

        fun setXPoint(value: Float) {
            this.xPoint = value
        }

        fun setYPoint(value: Float) {
            this.yPoint = value
        }
    }

    /**
     * Sees every touch event first. When it reports the event as consumed, onTouchEvent returns
     * true without drawing.
     */
    internal var gestureDetector: GestureDetector = GestureDetector(PaintViewGestureListener(this))

    /**
     * Runs shape recognition on the current stroke's points and, for a recognised shape, commits
     * the fitted version in place of the raw stroke. With fewer than three points it goes straight
     * to the cleanup at the end. The points must be in y-up coordinates, as onTouchEvent stores
     * them, because replay flips them back with height minus y.
     */
    internal fun touchShapeUp() {
        sketchesListener.value = sketches.size
        Log.logInfo("shape", "points " + points.size)
        if (points.size >= 3) {
            // by lazy delays creating the recognizer until a branch uses it, so a stroke of
            // exactly three points never creates one.
            val recognizer by lazy { ShapeRecognizer(context) }
            val recognitionPoints = ArrayList(points.toMutableList())
            // This first result is only logged; the shape actually used comes from the second
            // recognition below. Any exception falls back to FreeForm.
            val result: RecognitionResult = try {
                if (recognitionPoints.size <= 3) {
                    RecognitionResult(ShapeType.FreeForm, -1.0f, 0)
                } else {
                    recognizer.recognize(
                        GeometryUtils.normalizePoints(GeometryUtils.cleanPoints(recognitionPoints))
                    )
                }
            } catch (e: Exception) {
                RecognitionResult(ShapeType.FreeForm, -1.0f, 0)
            }
            Log.logInfo("shape", "data.shape.name : " + result.shapeType.name)
            val fitPoints = ArrayList(points.toMutableList())
            // Cleans and normalizes the points, recognizes them again, and fits the shape to the
            // cleaned points. A FreeForm result, a null fit or any exception keeps the raw points
            // as a FreeformShape.
            val shape: Shape = try {
                if (fitPoints.size <= 3) {
                    FreeformShape(fitPoints)
                } else {
                    val cleanedPoints = GeometryUtils.cleanPoints(fitPoints)
                    val normalizedPoints = GeometryUtils.normalizePoints(cleanedPoints)
                    val fitResult = recognizer.recognize(normalizedPoints)
                    if (fitResult.shapeType != ShapeType.FreeForm) {
                        ShapeRecognizer.fitShape(cleanedPoints, normalizedPoints, fitResult) ?: FreeformShape(fitPoints)
                    } else {
                        FreeformShape(fitPoints)
                    }
                }
            } catch (e: Exception) {
                FreeformShape(fitPoints)
            }
            Log.logInfo("shape", "annotationpoints " + shape.getAnnotationPoints().size)
            // Only pencil strokes get augmentation points. The fitted outline is densified until
            // there are at least as many positions as the stroke had stamps.
            var augmentationPoints: ArrayList<PointF>? = null
            if (paintMode == PAINT_PENCIL && shape.getAnnotationPoints().size > 0) {
                var densePoints: ArrayList<PointF> = shape.getAnnotationPoints()
                // insert midpoints until there are at least as many points as pencil stamps
                while (densePoints.size < arrPencilPoints.size) {
                    // Each pass keeps every point and inserts the midpoint of each neighbouring
                    // pair, turning n points into 2n - 1. For example, 5 annotation points against
                    // 12 stamps grow to 9 points and then to 17.
                    val doubledPoints = ArrayList<PointF>()
                    for (j in 0 until densePoints.size - 1) {
                        doubledPoints.add(densePoints[j])
                        val midPoint = PointF(0.0f, 0.0f)
                        midPoint.x = (densePoints[j].x + densePoints[j + 1].x) / 2
                        midPoint.y = (densePoints[j].y + densePoints[j + 1].y) / 2
                        doubledPoints.add(midPoint)
                    }
                    // The last point is added after the loop, because the loop adds only the left
                    // point of each pair.
                    doubledPoints.add(densePoints.last())
                    densePoints = doubledPoints
                }
                android.util.Log.e("sizeAugWhile", densePoints.size.toString())
                augmentationPoints = densePoints
            }
            // The Sketch gets a copy of drawnPoints, because that list is cleared at the end of
            // this method or on ACTION_UP.
            val sketch = Sketch(drawnPoints.toMutableList(), shape, shape.getName())
            sketches.add(sketch)
            android.util.Log.e("recPenciltouchShapeUp", "${mPaint?.alpha!!}/ ${mPaint?.strokeWidth!!}")
            // Captures the current stroke settings. The pencil and highlighter lists passed in are
            // the same list objects the view is using for the current stroke.
            val param = SketchParam(
                mStrokeColor,
                mStrokeAlpha,
                strokeSize,
                mXfermode,
                paintMode,
                Path(mPath),
                mColorFilter,
                arrPencilPoints,
                arrHighlighterPaths
            )
            sketchParamList.add(param)
            Log.logInfo(
                "shape",
                "sketchParam " + param.isRecognise() + " annotationname" + sketch.annotation.getName()
            )
            // mRecognise starts as true and SketchParam has no setter for it, so this branch is
            // always entered.
            if (param.isRecognise()) {
                android.util.Log.e("shape", "sketch_when")
                when (sketch.annotation.getName()) {
                    // A FreeForm result leaves shapeRecognition false, so ACTION_UP commits the
                    // raw stroke as usual.
                    ShapeType.FreeForm -> {
                        shapeRecognition = false
                        android.util.Log.e("shape", "Other")
                    }

                    else -> {
                        val scaledPoints: ArrayList<PointF>?
                        if (paintMode == PAINT_PENCIL) {
                            // For round pencil shapes, the densified points are thinned by an
                            // integer ratio. For example, 40 points against 12 stamps gives a
                            // ratio of 3 and keeps indexes 0, 3, ... 36, which is 13 points. The
                            // final point is never taken, because the loop stops one short of it.
                            // Other pencil shapes keep all the densified points.
                            val roundShapes = arrayListOf(ShapeType.Circle, ShapeType.Ellipse, ShapeType.Arc)
                            android.util.Log.e("sizeAug", (augmentationPoints?.size).toString())
                            android.util.Log.e("sizeArrPencil", arrPencilPoints.size.toString())
                            if (roundShapes.contains(sketch.annotation.getName())) {
                                val densePoints = augmentationPoints!!
                                val ratio = densePoints.size / arrPencilPoints.size
                                android.util.Log.e("sizeAugRatio", ratio.toString())
                                scaledPoints = ArrayList()
                                for (j in 0 until densePoints.size - 1) {
                                    if (j % ratio == 0) {
                                        scaledPoints.add(densePoints[j])
                                    }
                                }
                            } else {
                                scaledPoints = augmentationPoints
                            }
                        } else {
                            scaledPoints = augmentationPoints
                        }
                        // A highlighter stroke recognised as anything other than a Line returns
                        // here. Nothing is committed, although the Sketch and its SketchParam were
                        // already appended above. shapeRecognition stays false, so ACTION_UP
                        // clears the point buffers and commits the raw stroke.
                        if (paintMode == PAINT_HIGHLIGHTER && sketch.annotation.getName() != ShapeType.Line) {
                            return
                        }
                        android.util.Log.e("shape", "recognised")
                        android.util.Log.e("sizeAugShape", (scaledPoints?.size).toString())
                        // Commits the fitted shape. finishStroke stores the annotation points as
                        // the entry's fit points and the thinned pencil positions as its
                        // augmentation points.
                        finishStroke(x, y, true, shape.getAnnotationPoints(), scaledPoints)
                        android.util.Log.e("shape", "tc-" + mPaths.size)
                        // Set before redrawSketch, so that ACTION_UP does not commit the same
                        // stroke a second time.
                        shapeRecognition = true
                        redrawSketch(mCanvas!!, sketch, param)
                    }
                }
            }
        }
        // Cleanup shared by every path except the highlighter early return. It resets the
        // per-stroke recognition state for the next touch.
        points.clear()
        drawnPoints.clear()
        moveStart = false
        longPressToast = false
        invalidate()
    }

    /**
     * Stores the zoom state. onTouchEvent reads drawMatrix on every event, while mCanvas receives
     * drawMatrix only in onSizeChanged.
     */
    fun setZoomState(scaleFactor: Float, scalePointX: Float, scalePointY: Float, matrix: Matrix) {
        mScaleFactor = scaleFactor
        mScalePointX = scalePointX
        mScalePointY = scalePointY
        drawMatrix = matrix
    }

    /**
     * Draws mBgBitmap centred in the view at integer offsets, and does nothing when there is no
     * background. For example, a 600-wide bitmap in a 1000-wide view lands at x = 200.
     */
    private fun setBackgroundBitmap(canvas: Canvas?) {
        if (mBgBitmap != null) {
            canvas!!.drawBitmap(
                mBgBitmap!!,
                ((width - mBgBitmap!!.width) / 2).toFloat(),
                ((height - mBgBitmap!!.height) / 2).toFloat(),
                null as Paint?
            )
        }
    }

    /**
     * Configures the shared mPaint from a history entry before that entry is replayed. It also
     * changes mXfermode through setXfermode, so callers save and restore the mode and size around
     * a replay. In erase mode the colour is black at full alpha; PorterDuff CLEAR ignores the
     * source colour anyway.
     */
    private fun setSketchStroke(sketch: MyPath) {
        when (sketch.getPaintMode2()) {
            PAINT_PEN, PAINT_ERASER -> {
                setXfermode(sketch.getXfermode())
                mPaint!!.color =
                    if (mXfermode == XFERMODE_PAINT) sketch.getColor() else Color.BLACK
                mPaint!!.alpha =
                    if (mXfermode == XFERMODE_PAINT) sketch.getAlpha() else DEFAULT_PAINT_ALPHA
                mPaint!!.strokeWidth = sketch.getSize().toFloat()
                mPaint!!.style = Paint.Style.STROKE
                mPaint!!.colorFilter = null
            }

            // Pencil entries draw stamp bitmaps with FILL style. The entry's colour filter tints
            // the stamps, and setPencilWidth rebuilds them at the entry's size.
            PAINT_PENCIL -> {
                setXfermode(sketch.getXfermode())
                mPaint!!.color =
                    if (mXfermode == XFERMODE_PAINT) sketch.getColor() else Color.BLACK
                mPaint!!.alpha = sketch.getAlpha()
                mPaint!!.strokeWidth = sketch.getSize().toFloat()
                mPaint!!.colorFilter = sketch.getColorFilter()
                mPaint!!.style = Paint.Style.FILL
                setPencilWidth(sketch.getSize())
            }

            // Recognised highlighter shapes are drawn as outlined polylines and need STROKE. Raw
            // highlighter entries are closed band pieces drawn with FILL.
            PAINT_HIGHLIGHTER -> {
                setXfermode(sketch.getXfermode())
                mPaint!!.color =
                    if (mXfermode == XFERMODE_PAINT) sketch.getColor() else Color.BLACK
                mPaint!!.alpha =
                    if (mXfermode == XFERMODE_PAINT) sketch.getAlpha() else DEFAULT_PAINT_ALPHA
                mPaint!!.strokeWidth = sketch.getSize().toFloat()
                mPaint!!.colorFilter = null
                mPaint!!.style =
                    if (sketch.getRecogniseFit() == true) Paint.Style.STROKE else Paint.Style.FILL
            }
        }
    }

    /**
     * Restores mPaint for the current paintMode after a replay. Alpha comes from the last replayed
     * entry or, when that is null, from scaleSketch; colour comes only from scaleSketch. Unless
     * paintMode is the eraser, at least one argument must be non-null.
     */
    private fun applyPaintSettings(sketch: MyPath?, scaleSketch: SketchParam?) {
        if (paintMode != PAINT_ERASER) {
            mPaint!!.alpha = sketch?.getAlpha() ?: scaleSketch!!.getAlpha()
        }
        if (scaleSketch != null) {
            mPaint!!.color = scaleSketch.getColor()
        }
        when (paintMode) {
            PAINT_PEN -> {
                mPaint!!.style = Paint.Style.STROKE
                mPaint!!.colorFilter = null
            }

            // For pencil, the stamps are rebuilt for strokeSize, the current stroke size, not for
            // the replayed entry's size.
            PAINT_PENCIL -> {
                mPaint!!.colorFilter =
                    if (sketch != null) sketch.getColorFilter() else scaleSketch?.getColorFilter()
                mPaint!!.style = Paint.Style.FILL
                setPencilWidth(strokeSize)
            }

            PAINT_HIGHLIGHTER -> {
                mPaint!!.style = Paint.Style.FILL
                mPaint!!.colorFilter = null
            }

            else -> {
                // Any tool other than the three above, including the eraser, also resets
                // mStrokeAlpha to full, and later strokes use that stored value.
                mPaint!!.style = Paint.Style.STROKE
                setStrokeAlpha(DEFAULT_PAINT_ALPHA)
                mPaint!!.colorFilter = null
            }
        }
    }

    /**
     * Turns the stroke in progress into a MyPath entry appended to mPaths, makes it a snapshot
     * checkpoint when one is due, then resets mPath and trims the history. shapeRecognise,
     * recognisefit and augmentationPoints are stored as given: ACTION_UP and ACTION_CANCEL pass
     * false and nulls, and touchShapeUp passes true with the fitted points. x and y are used only
     * for the single-tap pencil stamp.
     */
    fun finishStroke(
        x: Float,
        y: Float,
        shapeRecognise: Boolean,
        recognisefit: ArrayList<PointF>?,
        augmentationPoints: java.util.ArrayList<PointF>?
    ) {
        android.util.Log.e("shape", "method_touchUp")
        var imageIndex: ClearImageIndex
        var type: Int = TYPE_PAINT
        var flag: MyPath? = null
        // The checkpoint test runs before the count is advanced. For example, with totalPathsCount
        // at 20, the new entry is marked TYPE_IMAGE at index mPaths.size. An empty history never
        // gets a checkpoint. A highlighter tap is excluded because it adds no entry, which would
        // leave the index pointing past the end.
        if (mPaths.size > 0 && (totalPathsCount) % IMAGE_INDEX == 0 && (paintMode != PAINT_HIGHLIGHTER || isTouchMoveExecuted)) {
            android.util.Log.e("test", "0")
            imageIndex = ClearImageIndex()
            imageIndex.setIndex(mPaths.size)
            imageIndex.setCanvasType(TYPE_IMAGE)
            android.util.Log.e("test", "arrIndexes.add")
            arrIndexes.add(imageIndex)
            type = TYPE_IMAGE
        }
        when (paintMode) {
            PAINT_PENCIL -> {
                if (!isTouchMoveExecuted)//means single touch paint
                {
                    // Leaves one stamp centred on the lift point.
                    drawPencilPoint(x, y)
                }
                // Pencil entries keep the stamp list itself. The copied mPath holds only the
                // starting moveTo, because pencil moves never extend mPath.
                flag = MyPath(
                    mStrokeColor,
                    mStrokeAlpha,
                    strokeSize,
                    mXfermode,
                    paintMode,
                    Path(mPath!!),
                    mColorFilter,
                    arrPencilPoints,
                    null,
                    type,
                    shapeRecognise,
                    recognisefit,
                    augmentationPoints
                )
                mPaths.add(flag)
                totalPathsCount++
            }

            // A highlighter tap adds no entry. A stroke that moved stores its band pieces, which
            // were already drawn into mBitmap during the moves.
            PAINT_HIGHLIGHTER -> {
                if (isTouchMoveExecuted) {
                    flag = MyPath(
                        mStrokeColor,
                        mStrokeAlpha,
                        strokeSize,
                        mXfermode,
                        paintMode,
                        Path(mPath!!),
                        null,
                        null,
                        this.arrHighlighterPaths,
                        type,
                        shapeRecognise,
                        recognisefit,
                        null
                    )
                    mPaths.add(flag)
                    totalPathsCount++
                }
            }

            else -> {
                // Pen and eraser strokes end with a straight segment to the last accepted point. A
                // tap draws a one-pixel segment so that a dot appears.
                if (isTouchMoveExecuted) {
                    mPath!!.lineTo(mX, mY)
                } else {
                    mPath!!.lineTo(mX + 1, mY)
                }
                flag = MyPath(
                    mStrokeColor,
                    mStrokeAlpha,
                    strokeSize,
                    mXfermode,
                    paintMode,
                    Path(mPath!!),
                    null,
                    null,
                    null,
                    type,
                    shapeRecognise,
                    recognisefit,
                    null
                )
                // Until this point pen paths were only previewed by onDraw; they reach mBitmap
                // with the drawPath that follows.
                mPaths.add(flag)
                totalPathsCount++
                mCanvas!!.drawPath(mPath!!, mPaint!!)
            }

        }
        android.util.Log.e("mPath", mPaths.size.toString() + "")
        // The snapshot is taken after the entry's drawing has reached mBitmap, so a replay from
        // this checkpoint starts with the next entry.
        if (flag != null && flag.getCanvasType() == TYPE_IMAGE) {
            android.util.Log.e("test", "savedBitmap")
            android.util.Log.e("test", mPaths.size.toString() + "")
            val obj = mPaths[mPaths.size - 1]
            val bmp = mBitmap!!
            obj.setSavedBitmap(Bitmap.createBitmap(bmp))
        }
        // Resetting mPath after the copy keeps the entry independent of the next stroke. Trimming
        // runs last, so the index shift includes the new entry.
        mPath!!.reset()
        trimUndoHistory()
    }

    /**
     * Moves the newest entry to the redo stack and rebuilds mBitmap. The base is the newest
     * remaining checkpoint (its snapshot, or a blank bitmap for a clear); failing that,
     * savedBgBitmap; failing that, a blank bitmap with the background. The entries after the base
     * are then replayed in order.
     */
    fun undo() {
        var sketch: MyPath? = null
        android.util.Log.e("mPath", mPaths.size.toString() + "")
        if (mPaths.isNotEmpty()) {
            // Removing the only entry leaves nothing to undo. Redo is available after any undo.
            if (mPaths.size == 1) {
                undoRedoListener!!.onUndoStateChanged(false, true)
            }
            undoRedoListener!!.onRedoStateChanged(true, false)
            val removePath = mPaths.removeAt(mPaths.size - 1)
            totalPathsCount--
            if (removePath.getCanvasType() != TYPE_PAINT && arrIndexes.size > 0) {
                arrIndexes.removeAt(arrIndexes.size - 1)
            }
            mPathBuf.add(removePath)
            sketch = removePath
            val tempMode = mXfermode
            val tempStrokeSize = strokeSize
            var startIndex = 0
            if (arrIndexes.size > 0) {
                // Replay starts after the checkpoint entry, because an image snapshot already
                // contains that entry's drawing and a clear starts from blank.
                val index_ = arrIndexes[arrIndexes.size - 1]
                startIndex = index_.getIndex() + 1
                if (index_.getCanvasType() == TYPE_IMAGE && index_.getIndex() - 1 < mPaths.size) {
                    val undoBmp = mPaths[index_.getIndex()].getSavedBitmap()!!
                    mBitmap = Bitmap.createBitmap(undoBmp)
                    mCanvas!!.setBitmap(mBitmap)
                } else {
                    mBitmap!!.recycle()
                    mBitmap =
                        Bitmap.createBitmap(mBitmap!!.width, mBitmap!!.height, Bitmap.Config.ARGB_8888)
                    mCanvas!!.setBitmap(mBitmap)
                }
            } else if (savedBgBitmap != null) {
                mBitmap = savedBgBitmap?.let { Bitmap.createBitmap(it) }
                mCanvas!!.setBitmap(mBitmap)
            } else {
                mBitmap!!.recycle()
                mBitmap =
                    Bitmap.createBitmap(mBitmap!!.width, mBitmap!!.height, Bitmap.Config.ARGB_8888)
                mCanvas!!.setBitmap(mBitmap)
                setBackgroundBitmap(mCanvas)
            }
            for (i in startIndex until mPaths.size) {
                sketch = mPaths[i]
                when (sketch.getPaintMode2()) {
                    PAINT_PEN, PAINT_ERASER -> {
                        setSketchStroke(sketch)
                        // Recognised entries are redrawn from their fit points. These are stored
                        // with y pointing upward, so each y is flipped back with height minus y.
                        // The first point serves as both the moveTo and the first lineTo.
                        if (sketch.getRecogniseFit() == true) {
                            val recognisedpath = Path()
                            val recogprevious = sketch.getFitPoints()!![0]
                            recognisedpath.moveTo(recogprevious.x, height - recogprevious.y)
                            for (recognisedpoints in sketch.getFitPoints()!!) {
                                recognisedpath.lineTo(
                                    recognisedpoints.x,
                                    height - recognisedpoints.y
                                )
                            }
                            mCanvas!!.drawPath(recognisedpath, mPaint!!)
                        } else {
                            mCanvas!!.drawPath(sketch.getPath(), mPaint!!)
                        }
                    }

                    // Pencil replay draws each recorded stamp with its recorded bitmap id, so the
                    // texture matches the original. Recognised pencil shapes instead stamp at
                    // their augmentation points with fresh random ids.
                    PAINT_PENCIL -> if (sketch.getPencilPoints() != null && sketch.getPencilPoints()!!.size > 0) {
                        setSketchStroke(sketch)
                        if (sketch.getRecogniseFit() == true) {
                            for (recognisedpoints in sketch.getAugmentationPoints()!!) {
                                drawPencilAt(
                                    recognisedpoints.x, height - recognisedpoints.y
                                )
                            }
                        } else {
                            for (mPoint in sketch.getPencilPoints()!!) {
                                val bmp = arrBitmap!![mPoint.getBitmapId()]!!
                                mCanvas!!.drawBitmap(bmp, mPoint.getXPoint(), mPoint.getYPoint(), mPaint)
                            }
                        }
                    }

                    PAINT_HIGHLIGHTER -> if (sketch.getArrHighlighterPaths() != null && sketch.getArrHighlighterPaths()!!.size > 0) {
                        setSketchStroke(sketch)
                        if (sketch.getRecogniseFit() == true) {
                            val recognisedPath = Path()
                            var recogprevious: PointF = sketch.getFitPoints()!![0]
                            recognisedPath.moveTo(recogprevious.x, height - recogprevious.y)
                            for (recognisedPoints in sketch.getFitPoints()!!) {
                                recognisedPath.lineTo(
                                    recognisedPoints.x, height - recognisedPoints.y
                                )
                            }
                            mCanvas!!.drawPath(recognisedPath, this.mPaint!!)
                        } else {
                            for (highlightpoints in sketch.getArrHighlighterPaths()!!) {
                                mCanvas!!.drawPath(highlightpoints, mPaint!!)
                                invalidate()
                            }
                        }
                    }
                }
            }
            android.util.Log.e("mPathArr", mPaths.size.toString() + "")
            // Restores the size and mode saved before the replay, then reapplies the current
            // tool's paint using the last replayed entry.
            setStrokeSize(tempStrokeSize)
            setXfermode(tempMode)
            applyPaintSettings(sketch, null)
        }
        invalidate()
    }

    /**
     * Recolours one stroke and moves it to the top of the history. index selects the item in
     * sketches and sketchParamList, and index1 selects the matching entry in mPaths, a separate
     * list. The entry is removed and appended again, indexes above index1 shift down by one, and
     * redrawSketch repaints from the newest clear.
     */
    fun setSketchColor(color: Int, index: Int, index1: Int) {
        val sketch = sketches[index]
        val localParam = sketchParamList[index]
        val linePath = mPaths[index1]
        linePath.setColor(color)
        localParam.setColor(color)
        // This filter, with the colour as both the multiply and the add term, is what tints pencil
        // stamps on replay. For the other tools, setSketchStroke uses the colour directly.
        linePath.setColorFilter2(LightingColorFilter(color, color))
        mPaths.removeAt(index1)
        // Keeps checkpoints pointing at the same entries after the removal. For example, an image
        // index at 7 becomes 6 when index1 is 3.
        arrIndexes.forEach { if (it.getIndex() > index1) it.setIndex(it.getIndex() - 1) }
        sketches.removeAt(index)
        sketchParamList.removeAt(index)
        mPaths.add(linePath)
        sketches.add(sketch)
        sketchParamList.add(localParam)
        redrawSketch(mCanvas!!, sketch, localParam)
        invalidate()
    }

    fun getPaintMode(): Int {
        return paintMode
    }

    fun getStrokeSize(): Int {
        return strokeSize
    }

    /**
     * Same reordering as setSketchColor, but it changes the stored size. On replay, the new size
     * becomes the stroke width, or the stamp width for pencil.
     */
    fun setSketchSize(size: Int, sketchIndex: Int, index: Int) {
        val sketch = sketches[sketchIndex]
        val localParam = sketchParamList[sketchIndex]
        val linePath = mPaths[index]
        linePath.setSize(size)
        localParam.setSize(size)
        mPaths.removeAt(index)
        arrIndexes.forEach { if (it.getIndex() > index) it.setIndex(it.getIndex() - 1) }
        sketches.removeAt(sketchIndex)
        sketchParamList.removeAt(sketchIndex)
        mPaths.add(linePath)
        sketches.add(sketch)
        sketchParamList.add(localParam)
        redrawSketch(mCanvas!!, sketch, localParam)
        invalidate()
    }

    /**
     * A clear is recorded as a TYPE_CLEAR history entry with its own checkpoint, so undo can bring
     * the drawing back. Nothing is recorded when there are no entries and no background.
     */
    fun clearCanvas() {
        if (mPaths.isNotEmpty() || mBgBitmap != null) {
            val imageIndex = ClearImageIndex()
            imageIndex.setIndex(mPaths.size)
            imageIndex.setCanvasType(TYPE_CLEAR)
            arrIndexes.add(imageIndex)
            mPaths.add(
                MyPath(
                    mStrokeColor,
                    mStrokeAlpha,
                    strokeSize,
                    mXfermode,
                    paintMode,
                    Path(mPath!!),
                    null,
                    null,
                    null,
                    TYPE_CLEAR,
                    false,
                    null,
                    null
                )
            )
            // The clear counts toward totalPathsCount like any stroke, so it moves when the next
            // snapshot is due.
            totalPathsCount++
            trimUndoHistory()
        }
        mPath!!.reset()
        mPausePaint = false
        // The new blank bitmap does not redraw the background, and replays that start from this
        // clear marker leave it off too.
        mBitmap =
            Bitmap.createBitmap(mBitmap!!.width, mBitmap!!.height, Bitmap.Config.ARGB_8888)
        mCanvas!!.setBitmap(mBitmap)
        invalidate()
    }

    /**
     * Keeps mPaths at no more than UNDOLIMIT + 1 entries by flattening the oldest entry into
     * savedBgBitmap. It handles one entry per call, which is enough because it runs after every
     * single addition. For example, a 52nd entry causes entry 0 to be flattened, leaving 51.
     */
    fun trimUndoHistory() {
        if (mPaths.size - 1 > UNDOLIMIT) {
            // On the first trim, the base is built from the background plus the oldest entry.
            if (savedBgBitmap == null) {
                savedCanvas = Canvas()
                savedBgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                savedCanvas = Canvas(savedBgBitmap!!)
                setBackgroundBitmap(savedCanvas)
                drawToSavedCanvas(mPaths[0], Paint())
            } else {
                // When the front entry is a clear, the base is emptied instead of drawn onto.
                if (mPaths[0].getCanvasType() == TYPE_CLEAR) {
                    savedBgBitmap!!.recycle()
                    savedBgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    savedCanvas!!.setBitmap(savedBgBitmap)
                } else {
                    drawToSavedCanvas(mPaths[0], Paint())
                }
            }
            mPaths.removeAt(0)
            // An index at 0 belongs to the entry being removed. Every other index moves down by
            // one so that it still names its entry.
            if (arrIndexes.size > 0 && arrIndexes[0].getIndex() == 0) {
                arrIndexes.removeAt(0)
            }
            for (i in arrIndexes.indices) {
                arrIndexes[i].setIndex(arrIndexes[i].getIndex() - 1)
            }
        }
    }

    /**
     * Records a stamp centred on x, y with a random bitmap id and draws it into mBitmap
     * immediately. Centring uses the size of the last stamp bitmap built.
     */
    fun drawPencilPoint(x: Float, y: Float) {
        android.util.Log.e(
            "recPencildrawBitmapAtPoint",
            "${mPaint?.alpha!!}/ ${mPaint?.strokeWidth!!}"
        )
        var point: pencilPoint = pencilPoint()
        // For example, a 10x5 stamp at (100, 50) gets the top-left (95, 48), because the width and
        // height are halved with integer division.
        point.setXPoint(x - resized_pencil_bitmap!!.width / 2)
        point.setYPoint(y - resized_pencil_bitmap!!.height / 2)
        point.setBitmapId(Random().nextInt(arrBitmap!!.size))
        arrPencilPoints.add(point)
        mCanvas!!.drawBitmap(
            arrBitmap!![point.getBitmapId()]!!,
            point.getXPoint(),
            point.getYPoint(),
            mPaint
        )
    }

    /**
     * Stamps pencil bitmaps along the quadratic Bezier between x1, y1 and x2, y2 with control
     * point cpx, cpy, spaced roughly touch_tolerance apart. The curve length is first estimated
     * from ten straight chords. Only curves whose endpoints are farther apart than touch_tolerance
     * get a length, so shorter moves draw nothing.
     */
    fun drawSmoothedCurve(
        x1: Float,
        y1: Float,
        cpx: Float,
        cpy: Float,
        x2: Float,
        y2: Float,
        escapePathDraw: Boolean
    ) {
        var i: Int
        val dx: Double
        if (escapePathDraw) {
            constTVal = 0.5f
        } else {
            constTVal = 1.0f
        }
        var pathLength = 0.0
        if (distance(x1, y1, x2, y2) > touch_tolerance.toDouble()) {
            var prevX = x1
            var prevY = y1
            var tVal = 0.1f
            i = 0
            while (i < 10) {
                if (tVal > 1.0f) {
                    tVal = 1.0f
                }
                val oneMinusT = 1 - tVal
                // The chord sampling uses the standard parameterisation, which starts at x1, y1
                // when t is 0.
                val nextX = oneMinusT * oneMinusT * x1 + 2 * oneMinusT * tVal * cpx + tVal * tVal * x2
                val nextY = oneMinusT * oneMinusT * y1 + 2 * oneMinusT * tVal * cpy + tVal * tVal * y2
                pathLength += distance(prevX, prevY, nextX, nextY)
                prevX = nextX
                prevY = nextY
                i++
                tVal += 0.1f
            }
        }
        // Number of steps: the length divided by touch_tolerance, or by 1 when the tolerance is
        // smaller. For example, a straight 30-unit curve with touch_tolerance 1 gives 30 steps, so
        // increment is 1/30.
        dx = pathLength / max(touch_tolerance, 1.0f)
        i = 0
        val step = (dx.toFloat())
        if (step > 0f) {
            val increment = constTVal / step
            var t = i * increment
            // This loop reverses the parameter, so t = 0 is x2, y2 and the stamps run toward x1,
            // y1. With escapePathDraw true, only t below 0.5 is stamped, which covers the half
            // from x2 to the curve's midpoint with steps half as long.
            while (t < constTVal) {
                val oneMinusT = 1 - t
                val px = t * t * x1 + 2 * oneMinusT * t * cpx + oneMinusT * oneMinusT * x2
                val py = t * t * y1 + 2 * oneMinusT * t * cpy + oneMinusT * oneMinusT * y2
                drawPencilPoint(px, py)
                t += increment
            }
        }
    }

    /**
     * Rebuilds mBitmap from the entries after the newest clear marker, drawing the background
     * only when there is no clear marker. A
     * recognised pen or highlighter entry is not drawn here. The last entry of mPaths is removed
     * instead, and the shape's top-left (minimum x and flipped y) and bounds size go to
     * viewModeListener. Plain pen paths are drawn only while shapeRecognition is false.
     */
    fun redrawSketch(canvas: Canvas, mSketch: Sketch, localParam: SketchParam) {
        android.util.Log.e("shape", "ds" + mPaths.size.toString())
        var linePath: MyPath
        mBitmap!!.recycle()
        mBitmap =
            Bitmap.createBitmap(mBitmap!!.width, mBitmap!!.height, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(mBitmap)
        val lastClear = mPaths.indexOfLast { it.getCanvasType() == TYPE_CLEAR }
        if (lastClear < 0) setBackgroundBitmap(canvas)
        // indexOfLast returns -1 when there is no clear marker, so the loop then starts at entry
        // 0.
        for (i in lastClear + 1 until mPaths.size) {
            linePath = mPaths[i]
            when (linePath.getPaintMode2()) {
                PAINT_PEN -> {
                    setSketchStroke(linePath)
                    val mPath = Path()
                    if (linePath.getRecogniseFit() == true) {
                        // Makes ACTION_MOVE ignore movement until the next ACTION_DOWN.
                        falseMoveShape = true
                        var left = 0.0f
                        var top = 0.0f
                        android.util.Log.e("shape", "PAINT_PEN_recog")
                        var recogprevious = linePath.getFitPoints()!![0]
                        left = recogprevious.x
                        top = height - recogprevious.y
                        mPath.moveTo(recogprevious.x, height - recogprevious.y)
                        for (recognisedpoints in linePath.getFitPoints()!!) {
                            left = if (left > recognisedpoints.x) recognisedpoints.x else left
                            top = if (top > (height - recognisedpoints.y)) height - recognisedpoints.y else top
                            mPath.lineTo(recognisedpoints.x, height - recognisedpoints.y)
                        }
                        val mrecognisedRectF = RectF()
                        // With exact set to true, the width and height are those of the fitted
                        // polyline in view coordinates, and they are what the listener receives.
                        mPath.computeBounds(mrecognisedRectF, true)
                        val removedPath = mPaths.removeAt(mPaths.size - 1)
                        // As in undo, the count and any checkpoint index of the removed entry are
                        // rolled back, keeping totalPathsCount and arrIndexes consistent.
                        totalPathsCount--
                        if (removedPath.getCanvasType() != TYPE_PAINT && arrIndexes.size > 0) {
                            arrIndexes.removeAt(arrIndexes.size - 1)
                        }
                        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MARKUP.SHAPE_DETECTED)
                        viewModeListener?.onShapeRecognised(
                            mSketch.annotation.getName(),
                            left, top, mrecognisedRectF.width(), mrecognisedRectF.height()
                        )

                    } else {
                        android.util.Log.e("shape", "PAINT_PEN_no_recog")
                        if (!shapeRecognition) {
                            mCanvas!!.drawPath(linePath.getPath(), mPaint!!)
                            invalidate()
                        }
                    }
                }

                PAINT_PENCIL -> {
                    if (linePath.getPencilPoints() != null && linePath.getPencilPoints()!!.size > 0) {
                        setSketchStroke(linePath)
                        if (linePath.getRecogniseFit() == true) {
                            for (recognisedpoints in linePath.getAugmentationPoints()!!) {
                                drawPencilAt(
                                    recognisedpoints.x,
                                    height - recognisedpoints.y
                                )
                            }
                        } else {
                            for (mPoint in linePath.getPencilPoints()!!) {
                                val bmp = arrBitmap!![mPoint.getBitmapId()]!!
                                mCanvas!!.drawBitmap(bmp, mPoint.getXPoint(), mPoint.getYPoint(), mPaint)
                            }
                        }
                    }
                }
                // Eraser entries are replayed with CLEAR, so they remove the pixels that earlier
                // entries drew during this replay.
                PAINT_ERASER -> {
                    setSketchStroke(linePath)
                    mCanvas!!.drawPath(linePath.getPath(), mPaint!!)
                }
                PAINT_HIGHLIGHTER -> {
                    if (linePath.getArrHighlighterPaths() != null && linePath.getArrHighlighterPaths()!!.size > 0) {
                        setSketchStroke(linePath)
                        var left = 0.0f
                        var top = 0.0f
                        val mPath = Path()
                        if (linePath.getRecogniseFit() == true) {
                            android.util.Log.e("shape", "PAINT_HIGHLIGHTER recog")
                            val recogprevious = linePath.getFitPoints()!![0]
                            left = recogprevious.x
                            top = height - recogprevious.y
                            mPath.moveTo(recogprevious.x, height - recogprevious.y)
                            for (recognisedpoints in linePath.getFitPoints()!!) {
                                left = if (left > recognisedpoints.x) recognisedpoints.x else left
                                top = if (top > (height - recognisedpoints.y)) height - recognisedpoints.y else top
                                mPath.lineTo(recognisedpoints.x, height - recognisedpoints.y)
                            }
                            val mrecognisedRectF = RectF()
                            mPath.computeBounds(mrecognisedRectF, true)
                            val removedPath = mPaths.removeAt(mPaths.size - 1)
                            totalPathsCount--
                            if (removedPath.getCanvasType() != TYPE_PAINT && arrIndexes.size > 0) {
                                arrIndexes.removeAt(arrIndexes.size - 1)
                            }
                            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MARKUP.SHAPE_DETECTED)
                            // The highlighter report passes twice the current paint width as the
                            // stroke width.
                            viewModeListener?.onShapeRecognisedWithStroke(
                                mSketch.annotation.getName(),
                                left, top, mrecognisedRectF.width(), mrecognisedRectF.height(), mPaint!!.strokeWidth * 2
                            )
                        } else {
                            for (highlightpoints in linePath.getArrHighlighterPaths()!!) {
                                mCanvas!!.drawPath(highlightpoints, mPaint!!)
                                invalidate()
                            }
                        }
                    }
                }
            }
        }
        // Reapplies the current stroke size and the xfermode saved in localParam, then the colour,
        // alpha and filter from localParam.
        setStrokeSize(strokeSize)
        setXfermode(localParam.getXfermode())
        applyPaintSettings(null, localParam)
        invalidate()


    }


    /**
     * Draws one random stamp with x, y as its top-left and does not record it. Recognised pencil
     * shapes use it, so their stamps are chosen again on each replay rather than stored.
     */
    fun drawPencilAt(x: Float, y: Float) {
        android.util.Log.e(
            "recPencil",
            "${mPaint?.alpha!!}/ ${mPaint?.strokeWidth!!}"
        )
        var point = pencilPoint()
        point.setXPoint(x)
        point.setYPoint(y)
        point.setBitmapId(Random().nextInt(arrBitmap!!.size))
        mCanvas!!.drawBitmap(
            arrBitmap!![point.getBitmapId()]!!,
            point.getXPoint(),
            point.getYPoint(),
            mPaint
        )
    }

    fun notifyModeChanged() {
        if (viewModeListener != null) {
            viewModeListener!!
        }
    }

    /**
     * Draws the committed bitmap, then previews the stroke in progress with the current settings,
     * because pen strokes reach mBitmap only in finishStroke.
     */
    override  fun onDraw(canvas: Canvas) {
        if (mBitmap == null) {
            return
        }
        android.util.Log.e("shape", "ondraw" + "-" + mPaths.size)
        canvas.drawBitmap(mBitmap!!, 0.0f, 0.0f, null)
        // In erase mode the path is drawn into mBitmap instead of the view canvas, because CLEAR
        // has to act on the stored pixels. The erased area appears from the next frame on.
        if (mXfermode == XFERMODE_ERASE) {
            setXfermode(XFERMODE_ERASE)
            mPaint!!.color = DEFAULT_PAINT_COLOR
            mPaint!!.alpha = DEFAULT_PAINT_ALPHA
            mPaint!!.strokeWidth = strokeSize.toFloat()
            mCanvas!!.drawPath(mPath!!, mPaint!!)
            return
        }
        setXfermode(XFERMODE_PAINT)
        mPaint!!.color = mStrokeColor
        mPaint!!.alpha = mStrokeAlpha
        mPaint!!.strokeWidth = strokeSize.toFloat()
        // Only pencil keeps the colour filter. A pencil stroke's mPath holds just its moveTo, so
        // the preview draws nothing for it.
        if (paintMode == PAINT_PENCIL) {
            mPaint!!.colorFilter = mColorFilter
        } else {
            mPaint!!.colorFilter = null
        }
        canvas.drawPath(mPath!!, mPaint!!)
    }

    /**
     * Creates the drawing bitmap at the first non-zero size only. Later size changes keep the
     * existing bitmap; rescaleBitmap is what resizes it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (width > 0 && height > 0 && mBitmap == null) {
            mBitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            mCanvas = Canvas(mBitmap!!)
            mCanvas!!.matrix = drawMatrix
            setBackgroundBitmap(mCanvas)
        }
    }

    /**
     * Maps each event into bitmap coordinates and drives the stroke through down, move, cancel and
     * up. It returns true in every case except when mPausePaint is set.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!gestureDetector.onTouchEvent(event)) {
            if (mPausePaint) {
                return false
            }
            // Raw event coordinates are kept for recognition sampling, while drawing uses the
            // mapped point.
            val x = event.x
            this.motionTouchEventX = x
            val y = event.y
            this.motionTouchEventY = y
            val matrix = FloatArray(9)
            // Reads the translation (slots 2 and 5) and the scale (slots 0 and 4) of the 3x3
            // values, which are Matrix's MTRANS_X, MTRANS_Y, MSCALE_X and MSCALE_Y.
            drawMatrix.getValues(matrix)
            val matrixX1 = matrix[2] * -1.0f
            val matrixY1 = matrix[5] * -1.0f
            val scaleX = matrix[0]
            val scaleY = matrix[4]
            val usableWidth = DisplayUtils.getUsableWidth(context)
            val deviceHeight = DisplayUtils.getDisplayHeight(context)
            val matrixPointX: Float
            val matrixPointY: Float
            // Converts the touch into bitmap coordinates relative to a zoom centred on the usable
            // screen, truncated to whole pixels; a view rotated by 180 degrees reverses the sign
            // of the correction. For example, with scale 2, width 1000 and x translation -300:
            // (300 - 500) / 2 = -100, so a touch at 400 maps to 300. Without zoom, the point is
            // the touch position itself.
            if (rotation == 180.0f) {
                matrixPointX =
                    (event.x - (matrixX1 - ((usableWidth * scaleX) - usableWidth) / 2.0f) / scaleX).toInt()
                        .toFloat()
                matrixPointY = (event.y - (matrixY1 - ((deviceHeight * scaleY) - deviceHeight) / 2.0f) / scaleY).toInt()
                    .toFloat()
            } else {
                matrixPointX =
                    (event.x + (matrixX1 - ((usableWidth * scaleX) - usableWidth) / 2.0f) / scaleX).toInt()
                        .toFloat()
                matrixPointY = (event.y + (matrixY1 - ((deviceHeight * scaleY) - deviceHeight) / 2.0f) / scaleY).toInt()
                    .toFloat()
            }
            // Events are ignored only when erasing a canvas that has no background and no entries.
            if (mBgBitmap != null || !mPaths.isEmpty() || paintMode != PAINT_ERASER) {
                when (event.action) {
                    android.view.MotionEvent.ACTION_DOWN -> {
                        viewModeListener?.onTouchDown()
                        android.util.Log.e("shape", "down")
                        // Sets mPaint for the new stroke the same way onDraw will. The eraser gets
                        // black at full alpha with CLEAR.
                        if (mXfermode == XFERMODE_ERASE) {
                            setXfermode(XFERMODE_ERASE)
                            mPaint!!.color = DEFAULT_PAINT_COLOR
                            mPaint!!.alpha = DEFAULT_PAINT_ALPHA
                            mPaint!!.strokeWidth = strokeSize.toFloat()
                        } else {
                            setXfermode(XFERMODE_PAINT)
                            mPaint!!.color = mStrokeColor
                            mPaint!!.alpha = mStrokeAlpha
                            mPaint!!.strokeWidth = strokeSize.toFloat()
                            if (paintMode == PAINT_PENCIL) {
                                mPaint!!.colorFilter = mColorFilter
                            } else {
                                mPaint!!.colorFilter = null
                            }
                        }
                        arrPencilPoints = arrayListOf()
                        arrHighlighterPaths = arrayListOf()
                        mPath!!.reset()
                        mPath!!.moveTo(matrixPointX, matrixPointY)
                        mX = matrixPointX
                        mY = matrixPointY
                        // Resets all per-stroke geometry; -1 means no earlier point, no
                        // highlighter edge and no band offsets yet.
                        prePreviousX = -1.0f
                        prePreviousY = -1.0f
                        previousX1Value = -1.0f
                        previousY1Value = -1.0f
                        previousX2Value = -1.0f
                        previousY2Value = -1.0f
                        xOffset = -1.0f
                        yOffset = -1.0f
                        isTouchMoveExecuted = false
                        // Only pen (22) and highlighter strokes start the recognition buffers and
                        // the timer here. The first point is stored with y flipped upward.
                        if ((paintMode == 22) || paintMode == PAINT_HIGHLIGHTER) {
                            currentX = motionTouchEventX
                            currentY = motionTouchEventY
                            points.add(PointF(matrixPointX, height - matrixPointY))
                            drawnPoints.add(
                                Pair(
                                    PointF(currentX, currentY),
                                    PointF(
                                        (currentX + motionTouchEventX) / 2,
                                        (currentY + motionTouchEventY) / 2
                                    )
                                )
                            )
                            startTime = System.currentTimeMillis()
                            // Times are measured from this down event, so the first entry is 0.
                            timeStamps.add((System.currentTimeMillis() - startTime).toFloat())
                            this.countDownTimer = PaintViewShapeTimer(this)
                            countDownTimer.start()
                        }
                        falseMoveShape = false
                    }
                    android.view.MotionEvent.ACTION_MOVE -> {
                        android.util.Log.e("shape", "move")
                        // Once a recognised pen shape has set falseMoveShape, the remaining moves
                        // of this touch are ignored.
                        if (!falseMoveShape) {
                            val metaEvent = event.eventTime
                            android.util.Log.e("alphatouchMove", mStrokeAlpha.toString())
                            if (abs(currentX - motionTouchEventX) >= touchTolerance ||
                                abs(currentY - motionTouchEventY) >= touchTolerance
                            )
                                android.util.Log.e("shape", "err1")
                            // A move counts only when the bitmap point has travelled at least
                            // touch_tolerance along x or y from the last accepted point. Smaller
                            // moves are dropped entirely and do not update mX or mY.
                            if (abs(matrixPointX - mX) >= touch_tolerance || abs(matrixPointY - mY) >= touch_tolerance) {
                                android.util.Log.e("shape", "err")
                                moveStart = true
                                when (paintMode) {
                                    // Midpoint smoothing: a quadratic curve with the previous
                                    // point as control, ending halfway to the new point.
                                    // finishStroke's lineTo closes the final half segment.
                                    PAINT_PEN -> {
                                        isTouchMoveExecuted = true
                                        mPath!!.quadTo(
                                            mX,
                                            mY,
                                            (matrixPointX + mX) / 2,
                                            (matrixPointY + mY) / 2
                                        )
                                    }
                                    PAINT_HIGHLIGHTER -> {
                                        // A piece needs a point before mX, so the first accepted
                                        // move only records positions and the band starts on the
                                        // second.
                                        if (prePreviousY != -1.0f) {
                                            isTouchMoveExecuted = true
                                            var start = midpoint(prePreviousX, prePreviousY, mX, mY)
                                            var end = midpoint(mX, mY, matrixPointX, matrixPointY)
                                            var toDegrees: Double
                                            var startx1: Float
                                            var starty1: Float
                                            var endx1: Float
                                            var endy: Float
                                            // Runs once per stroke. The first piece's direction is
                                            // folded into 0 to 90 degrees and split into integer
                                            // offsets along x and y that add up to strokeSize. For
                                            // example, strokeSize 20 at 30 degrees gives xOffset =
                                            // 30 * 20 / 90 = 6 with integer division, and yOffset
                                            // = 14.
                                            if (xOffset == -1.0f) {
                                                startx1 = start.getPointX()
                                                starty1 = start.getPointY()
                                                endx1 = end.getPointX()
                                                endy = end.getPointY()
                                                // The y difference is taken start minus end because
                                                // screen y grows downward; this makes the angle
                                                // counter-clockwise from the x axis.
                                                toDegrees = Math.toDegrees(atan2(starty1 - endy, endx1 - startx1).toDouble())
                                                if (toDegrees < 0) {
                                                    toDegrees += 360
                                                }
                                                angleBtwPoints = toDegrees
                                                var newAngle =
                                                    angleBtwPoints.toInt() % 180
                                                if (newAngle > 90) {
                                                    newAngle =
                                                        180 - newAngle
                                                }
                                                // Raises strokeSize until the band across the start
                                                // point, between start plus and start minus the
                                                // offsets, is at least strokeSize long. In the
                                                // example above the length is 2 * sqrt(36 + 196),
                                                // about 30.5, so the loop stops at once.
                                                do {
                                                    xOffset = ((newAngle) * strokeSize / 90).toFloat()
                                                    yOffset = (strokeSize - xOffset).toFloat()
                                                    if (distance(
                                                            startx1 + xOffset,
                                                            starty1 + yOffset,
                                                            startx1 - xOffset,
                                                            starty1 - yOffset
                                                        ) >= strokeSize
                                                    ) {
                                                        break
                                                    }
                                                    strokeSize++
                                                    setStrokeSize(strokeSize)
                                                    xOffset = (newAngle * this.strokeSize / 90).toFloat()
                                                    yOffset = (strokeSize - xOffset).toFloat()
                                                } while (true)
                                            }
                                            // The quadrant is fixed by the first piece's angle for
                                            // the whole stroke, while the band keeps following
                                            // each new piece's midpoints and mX, mY.
                                            val angle = angleBtwPoints
                                            startx1 = start.getPointX()
                                            starty1 = start.getPointY()
                                            endx1 = end.getPointX()
                                            endy = end.getPointY()
                                            val highlighter = mPath!!
                                            // Angles from 0 through 90 apply the same sign to x
                                            // and y on each band edge.
                                            if (0.0 <= angle &&
                                                angle <= 90.0
                                            ) {
                                                // The first piece starts with a straight cap across
                                                // the start point. Later pieces start from the saved
                                                // trailing edge, so adjacent pieces meet.
                                                if (previousX1Value == -1.0f) {
                                                    highlighter.moveTo(
                                                        startx1 + xOffset,
                                                        starty1 + yOffset
                                                    )
                                                    highlighter.lineTo(
                                                        startx1 - xOffset,
                                                        starty1 - yOffset
                                                    )
                                                    highlighter.cubicTo(
                                                        startx1 - xOffset,
                                                        starty1 - yOffset,
                                                        mX - xOffset,
                                                        mY - yOffset,
                                                        endx1 - xOffset,
                                                        endy - yOffset
                                                    )
                                                    highlighter.lineTo(
                                                        endx1 + xOffset,
                                                        endy + yOffset
                                                    )
                                                    highlighter.cubicTo(
                                                        endx1 + xOffset,
                                                        endy + yOffset,
                                                        mX + xOffset,
                                                        mY + yOffset,
                                                        startx1 + xOffset,
                                                        starty1 + yOffset
                                                    )
                                                } else {
                                                    highlighter.moveTo(
                                                        previousX1Value,
                                                        previousY1Value
                                                    )
                                                    highlighter.cubicTo(
                                                        previousX1Value, previousY1Value, mX - xOffset,
                                                        mY - yOffset, endx1 - xOffset, endy - yOffset
                                                    )
                                                    highlighter.lineTo(
                                                        endx1 + xOffset,
                                                        endy + yOffset
                                                    )
                                                    highlighter.cubicTo(
                                                        endx1 + xOffset,
                                                        endy + yOffset,
                                                        mX + xOffset,
                                                        mY + yOffset,
                                                        previousX2Value,
                                                        previousY2Value
                                                    )
                                                }
                                                // Saves this piece's trailing edge at the end
                                                // midpoint for the next piece.
                                                previousX1Value = endx1 - xOffset
                                                previousY1Value = endy - yOffset
                                                previousX2Value = endx1 + xOffset
                                                previousY2Value = endy + yOffset
                                            } else if (angle > 90.0 && angle < 180.0) {
                                                if (previousX1Value == -1.0f) {
                                                    highlighter.moveTo(
                                                        startx1 + xOffset,
                                                        starty1 - yOffset
                                                    )
                                                    highlighter.lineTo(
                                                        startx1 - xOffset,
                                                        starty1 + yOffset
                                                    )
                                                    highlighter.cubicTo(
                                                        startx1 - xOffset, starty1 + yOffset,
                                                        mX - xOffset, mY + yOffset, endx1 - xOffset, endy + yOffset
                                                    )
                                                    highlighter.lineTo(
                                                        endx1 + xOffset,
                                                        endy - yOffset
                                                    )
                                                    highlighter.cubicTo(
                                                        endx1 + xOffset,
                                                        endy - yOffset,
                                                        mX + xOffset,
                                                        mY - yOffset,
                                                        startx1 + xOffset,
                                                        starty1 - yOffset
                                                    )
                                                } else {
                                                    highlighter.moveTo(
                                                        previousX1Value,
                                                        previousY1Value
                                                    )
                                                    highlighter.cubicTo(
                                                        previousX1Value, previousY1Value,
                                                        mX - xOffset, mY + yOffset, endx1 - xOffset, endy + yOffset
                                                    )
                                                    highlighter.lineTo(
                                                        endx1 + xOffset,
                                                        endy - yOffset
                                                    )
                                                    highlighter.cubicTo(
                                                        endx1 + xOffset,
                                                        endy - yOffset,
                                                        mX + xOffset,
                                                        mY - yOffset,
                                                        previousX2Value,
                                                        previousY2Value
                                                    )
                                                }
                                                previousX1Value = endx1 - xOffset
                                                previousY1Value = endy + yOffset
                                                previousX2Value = endx1 + xOffset
                                                previousY2Value = endy - yOffset
                                            } else if (180.0 <= angle &&
                                                angle <= 270.0
                                            ) {
                                                if (previousX1Value == -1.0f) {
                                                    highlighter.moveTo(
                                                        startx1 - xOffset,
                                                        starty1 - yOffset
                                                    )
                                                    highlighter.lineTo(
                                                        startx1 + xOffset,
                                                        starty1 + yOffset
                                                    )
                                                    highlighter.cubicTo(
                                                        startx1 + xOffset, starty1 + yOffset,
                                                        mX + xOffset, mY + yOffset, endx1 + xOffset, endy + yOffset
                                                    )
                                                    highlighter.lineTo(
                                                        endx1 - xOffset,
                                                        endy - yOffset
                                                    )
                                                    highlighter.cubicTo(
                                                        endx1 - xOffset,
                                                        endy - yOffset,
                                                        mX - xOffset,
                                                        mY - yOffset,
                                                        startx1 - xOffset,
                                                        starty1 - yOffset
                                                    )
                                                } else {
                                                    highlighter.moveTo(
                                                        previousX1Value,
                                                        previousY1Value
                                                    )
                                                    highlighter.cubicTo(
                                                        previousX1Value, previousY1Value,
                                                        mX + xOffset, mY + yOffset, endx1 + xOffset, endy + yOffset
                                                    )
                                                    highlighter.lineTo(
                                                        endx1 - xOffset,
                                                        endy - yOffset
                                                    )
                                                    highlighter.cubicTo(
                                                        endx1 - xOffset,
                                                        endy - yOffset,
                                                        mX - xOffset,
                                                        mY - yOffset,
                                                        previousX2Value,
                                                        previousY2Value
                                                    )
                                                }
                                                previousX1Value = endx1 + xOffset
                                                previousY1Value = endy + yOffset
                                                previousX2Value = endx1 - xOffset
                                                previousY2Value = endy - yOffset
                                            } else if (angle > 270.0 && angle < 360.0) {
                                                if (previousX1Value == -1.0f) {
                                                    highlighter.moveTo(
                                                        startx1 - xOffset,
                                                        starty1 + yOffset
                                                    )
                                                    highlighter.lineTo(
                                                        startx1 + xOffset,
                                                        starty1 - yOffset
                                                    )
                                                    highlighter.cubicTo(
                                                        startx1 + xOffset, starty1 - yOffset,
                                                        mX + xOffset, mY - yOffset, endx1 + xOffset, endy - yOffset
                                                    )
                                                    highlighter.lineTo(
                                                        endx1 - xOffset,
                                                        endy + yOffset
                                                    )
                                                    highlighter.cubicTo(
                                                        endx1 - xOffset,
                                                        endy + yOffset,
                                                        mX - xOffset,
                                                        mY + yOffset,
                                                        startx1 - xOffset,
                                                        starty1 + yOffset
                                                    )
                                                } else {
                                                    highlighter.moveTo(
                                                        previousX1Value,
                                                        previousY1Value
                                                    )
                                                    highlighter.cubicTo(
                                                        previousX1Value, previousY1Value,
                                                        mX + xOffset, mY - yOffset, endx1 + xOffset, endy - yOffset
                                                    )
                                                    highlighter.lineTo(
                                                        endx1 - xOffset,
                                                        endy + yOffset
                                                    )
                                                    highlighter.cubicTo(
                                                        endx1 - xOffset,
                                                        endy + yOffset,
                                                        mX - xOffset,
                                                        mY + yOffset,
                                                        previousX2Value,
                                                        previousY2Value
                                                    )
                                                }
                                                previousX1Value = endx1 + xOffset
                                                previousY1Value = endy - yOffset
                                                previousX2Value = endx1 - xOffset
                                                previousY2Value = endy + yOffset
                                            }
                                            // Each piece is closed, stored as a copy for the
                                            // history entry, drawn into mBitmap immediately, and
                                            // then mPath is emptied for the next piece.
                                            highlighter.close()
                                            arrHighlighterPaths.add(Path(mPath!!))
                                            mCanvas!!.drawPath(mPath!!, mPaint!!)
                                            mPath!!.reset()
                                            invalidate()
                                        }
                                    }
                                    PAINT_PENCIL -> {
                                        // On the first accepted move there is no earlier point.
                                        // The stamps cover the straight curve from the last
                                        // accepted point to halfway toward the new one
                                        // (escapePathDraw true).
                                        if (this.prePreviousY == -1.0f || this.prePreviousX == -1.0f) {
                                            drawSmoothedCurve(
                                                matrixPointX,
                                                matrixPointY,
                                                (matrixPointX + mX) / 2,
                                                (matrixPointY + mY) / 2,
                                                mX,
                                                mY,
                                                true
                                            )
                                        } else {
                                            // Later moves stamp the curve from the midpoint of the
                                            // previous segment to the midpoint of the new one,
                                            // bending through mX, mY, so consecutive curves join
                                            // at the midpoints.
                                            val start = midpoint(prePreviousX, prePreviousY, mX, mY)
                                            val end = midpoint(mX, mY, matrixPointX, matrixPointY)
                                            drawSmoothedCurve(
                                                end.getPointX(),
                                                end.getPointY(),
                                                mX,
                                                mY,
                                                start.getPointX(),
                                                start.getPointY(),
                                                false
                                            )
                                        }
                                        isTouchMoveExecuted = true
                                    }
                                    PAINT_ERASER -> {
                                        // Same midpoint smoothing as the pen; onDraw applies the
                                        // growing path to mBitmap with CLEAR.
                                        isTouchMoveExecuted = true
                                        mPath!!.quadTo(
                                            mX,
                                            mY,
                                            (matrixPointX + mX) / 2,
                                            (matrixPointY + mY) / 2
                                        )
                                    }
                                }
                                // The old accepted point becomes the one before, and the new point
                                // becomes the last accepted point.
                                prePreviousX = mX
                                prePreviousY = mY

                                mX = matrixPointX
                                mY = matrixPointY

                                // Recognition sampling, for every tool except the eraser. It
                                // compares raw touch coordinates with the slop, independently of
                                // the drawing threshold above.
                                if (this.paintMode != PAINT_ERASER) {
                                    if ((abs(currentX - motionTouchEventX) >= touchTolerance || abs(
                                            currentY - motionTouchEventY
                                        ) >= touchTolerance)
                                    ) {
                                        drawnPoints.add(
                                            Pair(
                                                // first value.. startPoint
                                                PointF(matrixPointX, matrixPointY),
                                                // second value.. middle point
                                                PointF(
                                                    (motionTouchEventX + matrixPointX) / 2,
                                                    (motionTouchEventY + matrixPointY) / 2
                                                )
                                            )
                                        )
                                        // previous move point..
                                        currentX = motionTouchEventX
                                        currentY = motionTouchEventY
                                        points.add(PointF(matrixPointX, height - matrixPointY))
                                    }
                                    timeStamps.add((System.currentTimeMillis() - startTime).toFloat())
                                    invalidate()
                                }
                            }
                        }
                    }
                    // A cancelled touch that had moved still commits the stroke, clears redo and
                    // reports undo as available. A cancel before any move commits nothing.
                    android.view.MotionEvent.ACTION_CANCEL -> {
                        android.util.Log.e("shape", "Cancel")

                        if (isTouchMoveExecuted) {
                            finishStroke(matrixPointX, matrixPointY, false, null, null)
                            mPathBuf.clear()
                            if (!((paintMode == PAINT_HIGHLIGHTER) && !isTouchMoveExecuted)) {
                                isTouchMoveExecuted = false
                                UndoRedoListener.notifyUndoPerformed(undoRedoListener!!)
                                undoRedoListener!!.onRedoStateChanged(false, false)
                            } else {
                                return true
                            }
                        }
                    }
                    // Stops the shape timer and drops the recognition buffers. The stroke is
                    // committed here unless touchShapeUp has already committed a recognised shape.
                    android.view.MotionEvent.ACTION_UP -> {
                        if (this::countDownTimer.isInitialized) {
                            this.countDownTimer.cancel()
                        }
                        points.clear()
                        drawnPoints.clear()
                        moveStart = false
                        longPressToast = false
                        if (!shapeRecognition) {
                            finishStroke(matrixPointX, matrixPointY, false, null, null)
                            UndoRedoListener.notifyUndoPerformed(undoRedoListener!!)
                            undoRedoListener!!.onRedoStateChanged(false, false)
                        } else {
                            shapeRecognition = false
                        }
                        // Any stroke that ends discards the redo stack.
                        mPathBuf.clear()
                        if (paintMode == PAINT_HIGHLIGHTER && !isTouchMoveExecuted) {
                            return true
                        } else {
                            android.util.Log.e("shape", "Up")
                            isTouchMoveExecuted = false
                        }
                    }
                }
                // Repaints only mPath's bounds, widened on every side by the stroke width plus
                // one.
                if (mRectF != null) {
                    mPath!!.computeBounds(mRectF!!, false)
                }
                val newRight =
                    (mPaint!!.strokeWidth + 1.0f).toInt()
                invalidate(
                    mRectF!!.left.toInt() - newRight, mRectF!!.top.toInt() - newRight,
                    mRectF!!.right.toInt() + newRight, mRectF!!.bottom.toInt() + newRight
                )
                return true
            }
            return true
        } else return true
    }

    /**
     * pathIndex indexes mPaths, not sketches.
     */
    fun getPathColor(pathIndex: Int): Int {
        return mPaths[pathIndex].getColor()
    }

    fun midpoint(x0: Float, y0: Float, x1: Float, y1: Float): DrawPoint {
        val midPoint: DrawPoint = DrawPoint()
        midPoint.setPointX((x0 + x1) / 2)
        midPoint.setPointY((y0 + y1) / 2)
        return midPoint
    }

    /**
     * A null bitmap is ignored and the old background stays. The new background is drawn centred
     * onto the current bitmap at once, which requires mCanvas, and mCanvas exists only after the
     * first onSizeChanged.
     */
    fun setBgBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            mBgBitmap = bitmap
            setBackgroundBitmap(mCanvas)
        }
    }

    /**
     * Stores the pencil tint that onDraw, ACTION_DOWN and new MyPath entries use; mPaint itself is
     * not changed here.
     */
    fun setColorFilter(filter: ColorFilter?) {
        mColorFilter = filter
    }

    fun setMode(mode: Int) {
        currentMode = mode
    }

    /**
     * Switches the drawing tool and prepares mPaint and the stored alpha or colour filter for it.
     * For pencil, the tint is a LightingColorFilter built from the current stroke colour, so
     * setStrokeColor must be called before this for the tint to change. The highlighter sets alpha
     * 100, and the eraser sets full alpha.
     */
    fun setPaintMode(paintMode: Int) {
        this.paintMode = paintMode
        when (paintMode) {
            PAINT_PEN -> {
                mPaint!!.alpha = mStrokeAlpha
                mPaint!!.style = Paint.Style.STROKE
                mPaint!!.colorFilter = null
                setColorFilter(null)
            }

            PAINT_PENCIL -> {
                mPaint!!.alpha = mStrokeAlpha
                val filter = LightingColorFilter(mStrokeColor, mStrokeColor)
                mPaint!!.style = Paint.Style.FILL
                mPaint!!.colorFilter = filter
                setColorFilter(filter)
            }

            PAINT_HIGHLIGHTER -> {
                mPaint!!.style = Paint.Style.FILL
                setStrokeAlpha(DEFAULT_HIGHLIGHTER_ALPHA)
                mPaint!!.alpha = mStrokeAlpha
                mPaint!!.colorFilter = null
                setColorFilter(null)
            }

            else -> {
                setStrokeAlpha(DEFAULT_PAINT_ALPHA)
                mPaint!!.style = Paint.Style.STROKE
                mPaint!!.colorFilter = null
                setColorFilter(null)
            }
        }
    }

    /**
     * Rebuilds every stamp at the given width, keeping its aspect ratio, but only when the width
     * differs from the last build. For example, a 40x20 drawable at width 10 has ratio 2 and
     * becomes 10x5. resized_pencil_bitmap ends up as the last stamp built, which drawPencilPoint
     * uses for centring.
     */
    fun setPencilWidth(strokeWidth: Int) {
        if (currentPencilWidth != strokeWidth) {
            currentPencilWidth = strokeWidth
            arrBitmap = ArrayList()
            for (i in pencil_bitmap_array.indices) {
                val bitmap = BitmapFactory.decodeResource(resources, pencil_bitmap_array[i])
                var scaledWidth = currentPencilWidth
                val ratio = bitmap.width.toFloat() / bitmap.height
                val scaledHeight: Int
                if (ratio > 0) {
                    scaledHeight = (scaledWidth / ratio).toInt()
                } else {
                    scaledHeight = scaledWidth
                    scaledWidth = (scaledWidth * ratio).toInt()
                }
                resized_pencil_bitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    scaledWidth,
                    scaledHeight,
                    true
                )
                arrBitmap!!.add(resized_pencil_bitmap)
            }
        }
    }

    /**
     * Replaces drawMatrix with a rotation about the bitmap's centre, which onTouchEvent then uses
     * for mapping, and draws mBitmap onto its own canvas through that matrix.
     */
    fun setRotateCanvas(degree: Int) {
        drawMatrix.setRotate(
            degree.toFloat(),
            (mCanvas!!.width / 2).toFloat(),
            (mCanvas!!.height / 2).toFloat()
        )
        mCanvas!!.drawBitmap(mBitmap!!, drawMatrix, null)
    }

    /**
     * Clamps the value to 0 through 1; for example, 1.4 becomes 1.0 and -0.2 becomes 0.0.
     */
    fun setSmoothingRatio(mSmoothingRatio: Float) {
        this.mSmoothingRatio = max(min(mSmoothingRatio, 1.0f), 0.0f)
    }

    fun setStrokeAlpha(strokeAlpha: Int) {
        mStrokeAlpha = strokeAlpha
    }

    /**
     * Only stored here; mPaint picks it up on the next ACTION_DOWN or onDraw.
     */
    fun setStrokeColor(color: Int) {
        mStrokeColor = color
    }

    /**
     * Divides the requested size by the ratio of screen size to display size (along x in
     * landscape, along y in portrait) and truncates the result. touch_tolerance becomes a third of
     * that with integer division. For example, with a ratio of 1, a size of 10 gives strokeSize 10
     * and touch_tolerance 3. Sizes under 3 make touch_tolerance 0, so every move is accepted and
     * drawSmoothedCurve divides by 1 instead.
     */
    fun setStrokeSize(size: Int) {
        val screen_density =
            if (DisplayUtils.isLandscape(context)) ((DisplayUtils.getScreenSize(context).x / DisplayUtils.getDisplaySize(
                context
            ).x)) else ((DisplayUtils.getScreenSize(context).y / DisplayUtils.getDisplaySize(context).y))
        strokeSize = (size.toFloat() / screen_density).toInt()
        touch_tolerance = (strokeSize / 3).toFloat()
    }

    /**
     * Must be set before any stroke ends or undo or redo runs, because those paths call the
     * listener through !!.
     */
    fun setUndoRedoListener(listener: UndoRedoListener) {
        undoRedoListener = listener
    }

    /**
     * May stay null; every call to it goes through ?. .
     */
    fun setViewModeListener(listener: ViewModeListener) {
        viewModeListener = listener
    }

    fun setViewRotation(rotated: Boolean) {
        viewRotated = rotated
    }

    /**
     * Keeps mXfermode and mPaint's transfer mode in step: erase uses PorterDuff CLEAR, and any
     * other value draws normally.
     */
    fun setXfermode(mode: Int) {
        mXfermode = mode
        if (mXfermode == XFERMODE_ERASE) {
            mPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            mPaint!!.xfermode = null
        }
    }

    /**
     * index indexes mPaths.
     */
    fun getPathSize(index: Int): Int {
        return mPaths[index].getSize()
    }

    /**
     * Sets the white background, enables state saving, and creates a fresh mPath, mPaint and
     * mRectF from the current stroke settings; anything that draws with mPaint must run after
     * this. mDensity is the mean of the horizontal and vertical dpi.
     */
    fun init() {
        setBackgroundColor(Color.WHITE)
        setSaveEnabled(true)
        mXfermode = XFERMODE_PAINT
        mPath = Path()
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
        setSmoothingRatio(DEFAULT_SMOOTHING_RATIO)
        val displayMetrics = context.resources.displayMetrics
        mDensity = (displayMetrics.xdpi + displayMetrics.ydpi) / 2.0f
        pencil_bitmap = BitmapFactory.decodeResource(this.resources, 2131230913)
    }

    /**
     * True only when the newest history entry is a clear marker.
     */
    fun hasClearMark(): Boolean {
        return mPaths.isNotEmpty() && (mPaths[mPaths.size - 1].getCanvasType() == TYPE_CLEAR)
    }

    fun isPathsEmpty(): Boolean {
        return mPaths.isEmpty()
    }

    /**
     * Moves the newest undone entry back to mPaths, with a checkpoint index again if it is an
     * image or clear entry, and rebuilds mBitmap from the newest checkpoint. When an image
     * snapshot is restored and it is the newest entry, the replay
     * below is skipped.
     */
    fun redo() {
        var sketch: MyPath? = null
        var previousPath = 0
        var isScaleSketch = true
        android.util.Log.e("mPath", mPaths.size.toString() + "")
        if (mPathBuf.isNotEmpty()) {
            // Redoing the last buffered entry empties the redo stack; undo becomes available
            // either way.
            if (mPathBuf.size == 1) {
                undoRedoListener!!.onRedoStateChanged(false, true)
            }
            val listener = undoRedoListener!!
            UndoRedoListener.notifyUndoPerformed(listener)
            val sketchPath = mPathBuf.removeAt(mPathBuf.size - 1)
            mPaths.add(sketchPath)
            sketch = sketchPath
            totalPathsCount++
            if (sketchPath.getCanvasType() != TYPE_PAINT && mPaths.size > 0) {
                val clearIndex = ClearImageIndex()
                clearIndex.setIndex(mPaths.size - 1)
                clearIndex.setCanvasType(sketchPath.getCanvasType())
                arrIndexes.add(clearIndex)
            }
            val prevXferMode = mXfermode
            val prevStrokeSize = strokeSize
            if (arrIndexes.size > 0) {
                android.util.Log.e("mPathArr", mPaths.size.toString() + "")
                val clearIndex = arrIndexes[arrIndexes.size - 1]
                previousPath = clearIndex.getIndex()
                if (clearIndex.getCanvasType() == TYPE_IMAGE && clearIndex.getIndex() < mPaths.size) {
                    val bitmap = mPaths[clearIndex.getIndex()].getSavedBitmap()!!
                    mBitmap = Bitmap.createBitmap(bitmap)
                    mCanvas!!.setBitmap(mBitmap)
                    // Moves past the snapshot entry, because the snapshot already contains its
                    // drawing.
                    previousPath++
                    isScaleSketch = previousPath < mPaths.size
                } else {
                    // For a clear checkpoint, replay starts at the clear entry itself, one
                    // position earlier than in undo.
                    mBitmap!!.recycle()
                    mBitmap = Bitmap.createBitmap(
                        mBitmap!!.width,
                        mBitmap!!.height,
                        Bitmap.Config.ARGB_8888
                    )
                    mCanvas!!.setBitmap(mBitmap)
                }
            } else if (savedBgBitmap != null) {
                mBitmap = savedBgBitmap?.let { Bitmap.createBitmap(it) }
                mCanvas!!.setBitmap(mBitmap)
            } else {
                mBitmap!!.recycle()
                mBitmap = Bitmap.createBitmap(
                    mBitmap!!.width,
                    mBitmap!!.height,
                    Bitmap.Config.ARGB_8888
                )
                mCanvas!!.setBitmap(mBitmap)
                setBackgroundBitmap(mCanvas)
            }
            if (isScaleSketch) {
                android.util.Log.e("mPathArrEleven", mPaths.size.toString() + "")
                for (i in previousPath until mPaths.size) {
                    android.util.Log.e("mPathArrEleven", i.toString() + "")
                    sketch = mPaths[i]
                    when (sketch.getPaintMode2()) {
                        PAINT_PEN, PAINT_ERASER -> {
                            setSketchStroke(sketch)
                            if (sketch.getRecogniseFit() == true) {
                                val recognisedpath = Path()
                                val recogprevious = sketch.getFitPoints()!![0]
                                recognisedpath.moveTo(recogprevious.x, height - recogprevious.y)
                                for (recognisedpoints in sketch.getFitPoints()!!) {
                                    recognisedpath.lineTo(
                                        recognisedpoints.x,
                                        height - recognisedpoints.y
                                    )
                                }
                                mCanvas!!.drawPath(recognisedpath, this.mPaint!!)
                            } else {
                                mCanvas!!.drawPath(sketch.getPath(), mPaint!!)
                            }
                        }

                        PAINT_PENCIL -> if (sketch.getPencilPoints() != null && sketch.getPencilPoints()!!.size > 0) {
                            setSketchStroke(sketch)
                            if (sketch.getRecogniseFit() == true) {
                                for (recognisedpoints in sketch.getAugmentationPoints()!!) {
                                    drawPencilAt(
                                        recognisedpoints.x,
                                        height - recognisedpoints.y
                                    )
                                }
                            } else {
                                for (mPoint in sketch.getPencilPoints()!!) {
                                    val bmp = arrBitmap!![mPoint.getBitmapId()]!!
                                    mCanvas!!.drawBitmap(
                                        bmp,
                                        mPoint.getXPoint(),
                                        mPoint.getYPoint(),
                                        mPaint
                                    )
                                }
                            }
                        }

                        PAINT_HIGHLIGHTER -> if (sketch.getArrHighlighterPaths() != null && sketch.getArrHighlighterPaths()!!.size > 0) {
                            setSketchStroke(sketch)
                            if (sketch.getRecogniseFit() == true) {
                                val recognisedPath = Path()
                                var recogprevious: PointF = sketch.getFitPoints()!![0]
                                recognisedPath.moveTo(recogprevious.x, height - recogprevious.y)
                                for (recognisedPoints in sketch.getFitPoints()!!) {
                                    recognisedPath.lineTo(
                                        recognisedPoints.x,
                                        height - recognisedPoints.y
                                    )
                                }
                                mCanvas!!.drawPath(recognisedPath, this.mPaint!!)
                            } else {
                                for (highlightpoints in sketch.getArrHighlighterPaths()!!) {
                                    mCanvas!!.drawPath(highlightpoints, mPaint!!)
                                    invalidate()
                                }
                            }
                        }
                    }
                }
            }
            // Restores the size and mode saved before the replay, then the current tool's paint.
            setStrokeSize(prevStrokeSize)
            setXfermode(prevXferMode)
            applyPaintSettings(sketch, null)
        }
        invalidate()
    }

    /**
     * Fits the current drawing to the usable screen size, makes the scaled image the new
     * background, and discards all history, checkpoints and the flattened base. The view's layout
     * size becomes the fitted size. For example, a 1000x500 bitmap on an 800x800 usable area
     * becomes 800x400.
     */
    fun rescaleBitmap() {
        var newBitmap: Bitmap = mBitmap!!
        var width = mBitmap!!.width.toFloat()
        var height = mBitmap!!.height.toFloat()
        val actualWidth = DisplayUtils.getUsableWidth(context)
        val actualHeight = DisplayUtils.getUsableHeight(context)
        var buffer = computeScaledSketchSize(width, height, actualWidth.toFloat(), actualHeight.toFloat())
        val screenWidth = buffer.width
        // scaleX holds buffer.height and is used as the height of the scaled bitmap.
        val scaleX = buffer.height
        newBitmap = Bitmap.createScaledBitmap(
            mBitmap!!,
            screenWidth.toInt(),
            scaleX.toInt(),
            true
        )
        mPaths.clear()
        mPathBuf.clear()
        arrIndexes.clear()
        savedBgBitmap = null
        // mBgBitmap is recycled here before the scaled image replaces it, so a caller must not
        // keep drawing the bitmap it passed to setBgBitmap.
        if (mBgBitmap != null) {
            mBgBitmap!!.recycle()
            mBgBitmap = null
        }
        mBitmap!!.recycle()
        mBitmap = Bitmap.createBitmap(
            newBitmap.width,
            newBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        mCanvas = Canvas(mBitmap!!)
        width = newBitmap.width.toFloat()
        height = newBitmap.height.toFloat()
        val params = RelativeLayout.LayoutParams(width.toInt(), height.toInt())
        params.addRule(13, -1)
        layoutParams = params
        setBgBitmap(newBitmap)
        mCanvas!!.drawBitmap(newBitmap, 0.0f, 0.0f, null)
       // Reports the emptied history through onUndoStateChanged(false, true) followed by
       // onRedoStateChanged(false, false).
       undoRedoListener?.let {
            it.onUndoStateChanged(false, true)
            it.onRedoStateChanged(false, false)
        }
        invalidate()
    }

    /**
     * Flattens one entry onto savedCanvas with the given Paint, configuring it per tool much as
     * setSketchStroke configures mPaint. It draws the entry's stored stamps, highlighter pieces or
     * path, and pen and eraser paths keep their erase mode. Pencil also rebuilds arrBitmap at the
     * entry's size, which later replays set again as needed.
     */
    private fun drawToSavedCanvas(lastPath: MyPath, savedCanvasPaint: Paint) {
        savedCanvasPaint.isAntiAlias = true
        savedCanvasPaint.isDither = true
        savedCanvasPaint.strokeJoin = Paint.Join.ROUND
        savedCanvasPaint.strokeCap = Paint.Cap.ROUND
        when (lastPath.getPaintMode2()) {
            PAINT_PENCIL -> {
                if (lastPath.getPencilPoints() != null && lastPath.getPencilPoints()!!.size > 0) {
                    savedCanvasPaint.color = lastPath.getColor()
                    savedCanvasPaint.alpha = lastPath.getAlpha()
                    savedCanvasPaint.xfermode = null
                    savedCanvasPaint.strokeWidth = lastPath.getSize().toFloat()
                    savedCanvasPaint.colorFilter = lastPath.getColorFilter()
                    savedCanvasPaint.style = Paint.Style.FILL
                    setPencilWidth(lastPath.getSize())
                    for (mPoint in lastPath.getPencilPoints()!!) {
                        savedCanvas!!.drawBitmap(
                            arrBitmap!![mPoint.getBitmapId()]!!,
                            mPoint.getXPoint(),
                            mPoint.getYPoint(),
                            savedCanvasPaint
                        )
                    }
                }
            }
            PAINT_HIGHLIGHTER -> {
                if (lastPath.getArrHighlighterPaths() != null && lastPath.getArrHighlighterPaths()!!.size > 0) {
                    savedCanvasPaint.color = lastPath.getColor()
                    savedCanvasPaint.alpha = lastPath.getAlpha()
                    savedCanvasPaint.xfermode = null
                    savedCanvasPaint.strokeWidth = lastPath.getSize().toFloat()
                    savedCanvasPaint.colorFilter = null
                    savedCanvasPaint.style = Paint.Style.FILL
                    for (highlightpoints in lastPath.getArrHighlighterPaths()!!) {
                        savedCanvas!!.drawPath(highlightpoints, savedCanvasPaint)
                        invalidate()
                    }

                }
            }
            else -> {
                if (lastPath.getXfermode() == XFERMODE_ERASE) {
                    savedCanvasPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                } else {
                    savedCanvasPaint.xfermode = null
                }
                savedCanvasPaint.color = lastPath.getColor()
                savedCanvasPaint.alpha = lastPath.getAlpha()
                savedCanvasPaint.strokeWidth = lastPath.getSize().toFloat()
                savedCanvasPaint.style = Paint.Style.STROKE
                savedCanvasPaint.colorFilter = null
                savedCanvas!!.drawPath(lastPath.getPath(), savedCanvasPaint)
            }
        }

    }

    /**
     * Stroke settings captured for each recognised Sketch, at the same position in
     * sketchParamList. redrawSketch reads its xfermode, and applyPaintSettings reads its colour,
     * alpha and colour filter.
     */
    inner class SketchParam(
        private var mColor: Int,
        private var mAlpha: Int,
        private var mSize: Int,
        private var mXfermode: Int,
        private var mPaintmode: Int,
        private var mPath: Path,
        private var colorFilter: ColorFilter?,
        private var pencil_Points: ArrayList<pencilPoint>?,
        private var arrHighlighter_Paths: java.util.ArrayList<Path>?
    ) {

        private var pathId: Int = 0
        private var savedBitmap: Bitmap? = null
        private var mRecognise: Boolean = true
        private var canvasType: Int? = null


        fun getColorFilter(): ColorFilter? {
            return colorFilter
        }

        fun getAlpha(): Int {
            return mAlpha
        }

        fun getColor(): Int {
            return mColor
        }

        fun isRecognise() :Boolean{
            return mRecognise
        }
        fun getXfermode(): Int {
            return mXfermode
        }

        fun setColor(color: Int) {
            mColor = color
        }

        fun setSize(size: Int) {
            mSize = size
        }
    }

}
