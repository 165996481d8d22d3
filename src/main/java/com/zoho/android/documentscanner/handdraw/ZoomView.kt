/*
 * Pinches build up one matrix across gestures. Each scale step multiplies the running scale,
 * clamps it, and applies only the ratio actually taken to the matrix, so the matrix and
 * scaleFactor stay in step.
 */
package com.zoho.android.documentscanner.handdraw

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * Frame around the sketch canvas that turns two-finger pinches into a zoom matrix (1x to 5x, about
 * the pinch focus) and hands it to its listener. Single-finger touches go through to the canvas.
 */
class ZoomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface onScaleListener {
        fun onScaleChanged(scaleFactor: Float, scalePointX: Float, scalePointY: Float, matrix: Matrix)
    }

    private var scaleListener: onScaleListener? = null
    /**
     * Never reset, so a new pinch continues from the last zoom.
     */
    private var scaleFactor = MIN_ZOOM
    private val zoomMatrix = Matrix()

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Example: at 4.5 with a step of 1.2, 5.4 clamps to 5.0, so change is 5.0/4.5 ≈ 1.11.
            // At either limit, change is 1.
            val newScale = (scaleFactor * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            val change = newScale / scaleFactor
            scaleFactor = newScale
            // Post-scaling about the focus builds on earlier pinches, so their translations are
            // kept.
            zoomMatrix.postScale(change, change, detector.focusX, detector.focusY)
            // The listener gets a copy, so changing it cannot alter zoomMatrix.
            scaleListener?.onScaleChanged(scaleFactor, detector.focusX, detector.focusY, Matrix(zoomMatrix))
            return true
        }
    })

    fun setScaleListener(listener: onScaleListener) {
        scaleListener = listener
    }

    /**
     * The frame takes over only once a second finger is down.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = ev.pointerCount > 1

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return true
    }

    companion object {
        private const val MIN_ZOOM = 1.0f
        private const val MAX_ZOOM = 5.0f
    }
}
