/*
 * Zooms and pans its children by drawing them through m and giving them touches mapped through m's
 * inverse. dispatchTouchEvent feeds each event to the pinch detector and the pan logic, then
 * passes a transformed copy to the children. Both pinch and pan change m and end in clampAndApply,
 * which pins the scale to zoom, keeps the content covering the view and recomputes the inverse.
 * setZoomEnabled and setFieldDragging stop pinch and pan, but not the mapping of touches.
 */
package com.zoho.sign.sdk.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * Holds a page and lets the user pinch to zoom it and drag to pan it while zoomed. The content is
 * drawn through [m]; touches are mapped back through its inverse before they reach the children.
 */
class ZSSDKZoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ZoomViewListener {
        fun onZoomChanged(zoom: Float) {}
    }

    /** Maps content coordinates to this view's coordinates. */
    val m = Matrix()
    /**
     * Kept equal to the inverse of m by clampAndApply. It starts as the identity, so touches reach
     * the children unchanged until the first zoom or pan.
     */
    private val inverse = Matrix()

    var zoom = 1f
        private set

    private var zoomEnabled = true
    private var fieldDragging = false
    private var listener: ZoomViewListener? = null
    private var lastX = 0f
    private var lastY = 0f
    private var panPointerId = MotionEvent.INVALID_POINTER_ID

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Worked: at zoom 3 with a scale factor of 2, the target 6 is clamped to 4, so m is
            // scaled by 4/3 about the focus point, not by 2.
            val newZoom = (zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            val factor = newZoom / zoom
            m.postScale(factor, factor, detector.focusX, detector.focusY)
            zoom = newZoom
            clampAndApply()
            listener?.onZoomChanged(zoom)
            return true
        }
    })

    init {
        setWillNotDraw(false)
    }

    fun setZoomEnabled(enabled: Boolean) {
        zoomEnabled = enabled
    }

    /** While a field is dragged, the page neither pans nor zooms. */
    fun setFieldDragging(dragging: Boolean) {
        fieldDragging = dragging
    }

    fun setZoomViewListener(listener: ZoomViewListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A second finger starts a pinch, which belongs to this view rather than a child.
        return zoomEnabled && !fieldDragging && ev.pointerCount > 1
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (zoomEnabled && !fieldDragging) {
            handleZoomAndPan(ev)
        }
        // Worked: at zoom 2 with m translated by -100 in x, a touch at x 300 reaches the children
        // at x 200. The detector and the pan logic have already seen the original, unmapped event.
        val mapped = MotionEvent.obtain(ev)
        mapped.transform(inverse)
        val handled = super.dispatchTouchEvent(mapped)
        mapped.recycle()
        // With zooming on, the event counts as handled even when no child took it, so the rest of
        // the gesture keeps arriving here.
        return handled || (zoomEnabled && !fieldDragging)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = zoomEnabled && !fieldDragging

    private fun handleZoomAndPan(ev: MotionEvent) {
        scaleDetector.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                panPointerId = ev.getPointerId(0)
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val index = ev.findPointerIndex(panPointerId)
                // Returns when no pan pointer is set or that pointer is not in this event.
                if (index < 0) return
                val x = ev.getX(index)
                val y = ev.getY(index)
                // lastX and lastY follow the finger even when no pan happens, so a pan that starts
                // after a pinch does not jump.
                if (zoom > 1f && !scaleDetector.isInProgress) {
                    m.postTranslate(x - lastX, y - lastY)
                    clampAndApply()
                }
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if (ev.getPointerId(ev.actionIndex) == panPointerId) {
                    // Hands the pan to a finger that is still down; with two fingers, this is the
                    // one that stays.
                    val newIndex = if (ev.actionIndex == 0) 1 else 0
                    panPointerId = ev.getPointerId(newIndex)
                    lastX = ev.getX(newIndex)
                    lastY = ev.getY(newIndex)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> panPointerId = MotionEvent.INVALID_POINTER_ID
        }
    }

    /** Keeps the zoomed content covering the view, so no empty edge is panned into sight. */
    private fun clampAndApply() {
        val values = FloatArray(9)
        m.getValues(values)
        // Worked: a 1000 px wide view at zoom 2 lets the x translation range from -1000 to 0; at
        // zoom 1 both bounds are 0.
        val minX = width - width * zoom
        val minY = height - height * zoom
        values[Matrix.MTRANS_X] = values[Matrix.MTRANS_X].coerceIn(minX, 0f)
        values[Matrix.MTRANS_Y] = values[Matrix.MTRANS_Y].coerceIn(minY, 0f)
        // Overwrites the scale entries with zoom, so m's scale always equals the clamped value.
        values[Matrix.MSCALE_X] = zoom
        values[Matrix.MSCALE_Y] = zoom
        m.setValues(values)
        m.invert(inverse)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.concat(m)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    private companion object {
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 4f
    }
}
