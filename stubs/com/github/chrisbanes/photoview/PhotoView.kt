// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry serves: an image
// view that zooms with a pinch between minimumScale and maximumScale, reports matrix changes and
// taps outside the photo. Only the members the app calls.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

fun interface OnMatrixChangedListener {
    fun onMatrixChanged(rect: RectF)
}

fun interface OnOutsidePhotoTapListener {
    fun onOutsidePhotoTap(imageView: ImageView)
}

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {

    var minimumScale: Float = 1f
    var maximumScale: Float = 3f

    /** The current zoom, 1 being the image fitted in the view. */
    var scale: Float = 1f
        set(value) {
            // Out-of-range values are clamped here, unlike the library, whose setScale throws
            // IllegalArgumentException for a scale outside the minimum and maximum.
            field = value.coerceIn(minimumScale, maximumScale)
            applyScale(width / 2f, height / 2f)
        }

    private var matrixChangeListener: OnMatrixChangedListener? = null
    private var outsidePhotoTapListener: OnOutsidePhotoTapListener? = null
    private var focusX = 0f
    private var focusY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale = (scale * detector.scaleFactor).coerceIn(minimumScale, maximumScale)
            applyScale(detector.focusX, detector.focusY)
            return true
        }
    })

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val rect = displayRect()
            if (rect != null && !rect.contains(e.x, e.y)) {
                outsidePhotoTapListener?.onOutsidePhotoTap(this@PhotoView)
            } else {
                performClick()
            }
            return true
        }
    })

    fun setOnMatrixChangeListener(listener: OnMatrixChangedListener?) {
        matrixChangeListener = listener
    }

    fun setOnOutsidePhotoTapListener(listener: OnOutsidePhotoTapListener?) {
        outsidePhotoTapListener = listener
    }

    /**
     * Only pinch zoom and single taps are handled: a drag does not pan and a double tap does not
     * zoom, unlike the library, where both do.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        return true
    }

    private fun displayRect(): RectF? {
        val d = drawable ?: return null
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        imageMatrix.mapRect(rect)
        rect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        return rect
    }

    private fun applyScale(px: Float, py: Float) {
        if (drawable == null || width == 0) return
        focusX = px
        focusY = py
        // Scale types other than MATRIX ignore the image matrix, so zooming switches to it from
        // the fitted position.
        if (scaleType != ScaleType.MATRIX) {
            val fitted = Matrix(imageMatrix)
            scaleType = ScaleType.MATRIX
            imageMatrix = fitted
        }
        val d = drawable
        val base = Matrix()
        base.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, (width - paddingLeft - paddingRight).toFloat(), (height - paddingTop - paddingBottom).toFloat()),
            Matrix.ScaleToFit.CENTER,
        )
        base.postScale(scale, scale, focusX, focusY)
        imageMatrix = base
        displayRect()?.let { matrixChangeListener?.onMatrixChanged(it) }
    }
}
