/*
 * A freehand drawing view: touch moves build a smoothed live path, and lifting the finger burns
 * that stroke into an offscreen bitmap and appends it to a path of finished strokes. onDraw shows
 * the bitmap plus the live stroke, and width or color changes repaint the bitmap from the finished
 * strokes. onSizeChanged must run before drawing or touch release, since both dereference the
 * bitmap and canvas.
 */
package com.zoho.sign.sdk.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.MutableLiveData

class DrawingView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    internal lateinit var context: Context
    private var mPath: Path = Path()
    private var defaultColor = Color.BLACK
    private var mPaint: Paint
    private var mX = 0f
    private var mY = 0f
    private var canDraw = true
    private var mBitmap: Bitmap? = null
    private var mCanvas: Canvas? = null
    private var mBitmapPaint = Paint(Paint.DITHER_FLAG)
    private var drawingWidth = 8
    var isDrawn = MutableLiveData<Boolean>()
    /**
     * Holds every stroke finished since the last clear, so width and color changes can redraw
     * them.
     */
    private var mPath1: Path = Path()


    init {
        isDrawn.postValue(false)
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.color = defaultColor
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeJoin = Paint.Join.ROUND
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = 3f
    }

    fun setDrawingWidth(i: Int) {
        // Offset by 3, so 0 gives the initial width of 3 and 5 gives 8; the bitmap is then wiped
        // and all finished strokes redrawn at the new width.
        drawingWidth = i + 3
        mPaint.strokeWidth = drawingWidth.toFloat()
        mCanvas?.apply{
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            drawPath(mPath1, mPaint)
            invalidate()
        }
    }

    fun setCanDraw(value: Boolean) {
        canDraw = value
    }

    fun clear() {
        isDrawn.postValue(false)
        mCanvas?.apply{
            mPath.reset()
            mPath1.reset()
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            invalidate()
        }
    }

    fun setDefaultColor(color: Int) {
        defaultColor = color
        mPaint.color = color
        mCanvas?.apply{
            // SRC_ATOP recolors only pixels already drawn, before the strokes are redrawn on top.
            drawColor(defaultColor, PorterDuff.Mode.SRC_ATOP)
            drawPath(mPath1, mPaint)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canDraw) {
            // canDraw only hides rendering; touches are still recorded.
            canvas.drawBitmap(mBitmap!!, 0f, 0f, mBitmapPaint)
            canvas.drawPath(mPath, mPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        mCanvas = Canvas(mBitmap!!)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mPath.reset()
                mPath.moveTo(x, y)
                mX = x
                mY = y
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                isDrawn.postValue(true)
                val dx = Math.abs(x - mX)
                val dy = Math.abs(y - mY)
                // Moves under 4 px on both axes are skipped; the curve ends at the midpoint, so
                // going from (0,0) to (10,0) ends at (5,0).
                if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                    mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
                    mX = x
                    mY = y
                }
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // The stroke is committed to the bitmap and kept in mPath1, then reset so onDraw
                // doesn't paint it twice.
                mPath.lineTo(mX, mY)
                mCanvas!!.drawPath(mPath, mPaint)
                mPath1.addPath(mPath)
                mPath.reset()
                invalidate()
            }
        }
        return true
    }

    companion object {
        private const val TOUCH_TOLERANCE = 4f
    }
}
