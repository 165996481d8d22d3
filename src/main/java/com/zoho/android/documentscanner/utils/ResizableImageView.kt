/*
 * An image view that paints a border around its whole bounds and bracket marks at the corners of
 * the image as it is displayed, and lets a drag that starts near one of those corners resize the
 * view. Every size change, whether from a drag, reset or setImageSize, is made by writing width
 * and height into layoutParams. Drags keep the width-to-height ratio captured at touch-down, and
 * resizeListener is told the final size once the drag ends. Hiding the border turns off both the
 * drawing and the corner handling.
 */
package com.zoho.android.documentscanner.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView

class ResizableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    /**
     * Called once per finished corner drag, on ACTION_UP or ACTION_CANCEL, with the view's width
     * and height at that moment.
     */
    interface ResizeListener {
        fun onResized(width: Int, height: Int)
    }

    private val blue = Color.parseColor("#2979FF")

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = blue
        strokeWidth = toPx(4f)
        style = Paint.Style.STROKE
    }

    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = blue
        strokeWidth = toPx(6f)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.SQUARE
    }

    /**
     * Both sizes are converted from dp. cornerLength is the length of each bracket arm, and
     * touchArea is the reach on each side of a corner, so each hit zone is a square 96 dp across.
     */
    private val cornerLength = toPx(20f)
    private val touchArea = toPx(48f)
    private var borderVisible = true

    private var activeCorner: Corner? = null
    private var startWidth = 0
    private var startHeight = 0
    /**
     * Recomputed on every corner touch-down and when setImageSize finishes. ACTION_MOVE derives
     * height as width divided by this value.
     */
    private var aspectRatio: Float = 1f   // width / height

    /**
     * Uses screen coordinates, which stay put while the view itself changes size during the drag.
     */
    private var startX = 0f

    var resizeListener: ResizeListener? = null

    init {
        // Makes sure onDraw runs, so the border and corners are painted.
        setWillNotDraw(false)
    }

    /**
     * Also controls touch handling: while the border is hidden, onTouchEvent hands every event
     * straight to the default handling.
     */
    fun setBorderVisible(visible: Boolean) {
        borderVisible = visible
        invalidate()
    }

    /** Animates the view back to its measured size inside the parent, then wraps content. */
    fun reset() {
        // Does nothing when there is no image or the parent is not a ViewGroup.
        if (drawable == null) return
        val parentView = parent as? ViewGroup ?: return
        val fromWidth = width
        val fromHeight = height
        // Measures against the parent's size as an upper bound to find the size the image would
        // naturally take; that measured size becomes the animation target.
        measure(
            View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(parentView.height, View.MeasureSpec.AT_MOST)
        )
        val toWidth = measuredWidth
        val toHeight = measuredHeight
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 250L
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { anim ->
            val fraction = anim.animatedValue as Float
            val lp = layoutParams
            // Linear blend of the start and target sizes. For example, going from 600 to 400 at a
            // fraction of 0.5 gives 500.
            lp.width = (fromWidth + (toWidth - fromWidth) * fraction).toInt()
            lp.height = (fromHeight + (toHeight - fromHeight) * fraction).toInt()
            layoutParams = lp
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val lp = layoutParams
                // After the animation, the view goes back to wrap-content instead of keeping fixed
                // pixel sizes.
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = lp
                requestLayout()
                // The redraw is posted so that it runs after the new layout pass, when the corner
                // brackets follow the updated image placement.
                post { invalidate() }
            }
        })
        animator.start()
    }

    /**
     * Maps the image's intrinsic bounds through imageMatrix, giving the rectangle the image
     * occupies in view coordinates. Returns null when there is no image.
     */
    private fun getDrawableRect(): RectF? {
        val d = drawable ?: return null
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        imageMatrix.mapRect(rect)
        return rect
    }

    /** Animates the view from its current size to the given size. */
    fun setImageSize(targetWidth: Int, targetHeight: Int) {
        // Non-positive sizes are ignored.
        if (targetWidth <= 0 || targetHeight <= 0) return
        // If the view has not been laid out yet, the start equals the target, so the animation
        // just holds the final size.
        val fromWidth = if (width > 0) width else targetWidth
        val fromHeight = if (height > 0) height else targetHeight
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250L
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                val fraction = anim.animatedValue as Float
                val lp = layoutParams
                lp.width = (fromWidth + (targetWidth - fromWidth) * fraction).toInt()
                lp.height = (fromHeight + (targetHeight - fromHeight) * fraction).toInt()
                layoutParams = lp
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val lp = layoutParams
                    lp.width = targetWidth
                    lp.height = targetHeight
                    layoutParams = lp
                    // The ratio changes only at the end of the animation. For example, 800×400
                    // gives 2.0.
                    aspectRatio = targetWidth.toFloat() / targetHeight
                    requestLayout()
                    invalidate()
                }
            })
        }
        animator.start()
    }

    /**
     * Converts dp to px. For example, 4 dp at a density of 2.625 gives 10.5 px.
     */
    fun toPx(value: Float): Float {
        return value * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!borderVisible) return
        val rect = getDrawableRect() ?: return
        // Pulls the brackets in by half the thicker stroke, 3 dp, so lines drawn centred on the
        // image edge stay inside it.
        val inset = maxOf(borderPaint.strokeWidth / 2f, cornerPaint.strokeWidth / 2f)
        val r = RectF(rect).apply { this.inset(inset, inset) }

        // The border follows the view bounds, while the brackets follow the image rectangle.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), borderPaint)

        val l = r.left; val t = r.top
        val ri = r.right; val b = r.bottom
        // Each corner gets two arms of cornerLength running along its two edges.
        canvas.drawLine(l, t, l + cornerLength, t, cornerPaint)
        canvas.drawLine(l, t, l, t + cornerLength, cornerPaint)
        canvas.drawLine(ri - cornerLength, t, ri, t, cornerPaint)
        canvas.drawLine(ri, t, ri, t + cornerLength, cornerPaint)
        canvas.drawLine(l, b, l + cornerLength, b, cornerPaint)
        canvas.drawLine(l, b - cornerLength, l, b, cornerPaint)
        canvas.drawLine(ri - cornerLength, b, ri, b, cornerPaint)
        canvas.drawLine(ri, b - cornerLength, ri, b, cornerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!borderVisible) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val tx = event.x
                val ty = event.y
                val rect = getDrawableRect()
                // Corners are tested in the order TL, TR, BL, BR, so where hit zones overlap (an
                // image under 96 dp on a side), the first match wins.
                activeCorner = if (rect == null) null else when {
                    tx in (rect.left - touchArea)..(rect.left + touchArea) &&
                            ty in (rect.top - touchArea)..(rect.top + touchArea) -> Corner.TL
                    tx in (rect.right - touchArea)..(rect.right + touchArea) &&
                            ty in (rect.top - touchArea)..(rect.top + touchArea) -> Corner.TR
                    tx in (rect.left - touchArea)..(rect.left + touchArea) &&
                            ty in (rect.bottom - touchArea)..(rect.bottom + touchArea) -> Corner.BL
                    tx in (rect.right - touchArea)..(rect.right + touchArea) &&
                            ty in (rect.bottom - touchArea)..(rect.bottom + touchArea) -> Corner.BR
                    else -> null
                }
                // Returning true consumes the down event, so the following move events reach this
                // view. The start size and ratio are captured here.
                if (activeCorner != null) {
                    startWidth  = width
                    startHeight = height
                    aspectRatio = startWidth.toFloat() / startHeight.toFloat()
                    startX = event.rawX
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (activeCorner == null) return super.onTouchEvent(event)

                // Only horizontal movement counts; left corners grow when dragged left and right
                // corners when dragged right. For example, 50 px outward adds 100 px of width.
                val sign = if (activeCorner == Corner.TL || activeCorner == Corner.BL) -1 else 1
                val dx = (event.rawX - startX) * 2 * sign

                // The parent's size is the upper limit for the new size, and the code expects the
                // parent to be a ViewGroup.
                val parent = (parent as android.view.ViewGroup)
                val maxWidth  = parent.width
                val maxHeight = parent.height
                // The minimum is 80 dp on both sides.
                val minSize = toPx(80f).toInt()
                var newWidth  = (startWidth + dx).toInt()
                var newHeight = (newWidth / aspectRatio).toInt()
                // A move that would shrink either side below the minimum is consumed but ignored,
                // so the view keeps its last size.
                if (newWidth < minSize || newHeight < minSize) return true
                // Width is clamped first and then height, recomputing the other side each time to
                // keep the ratio. For example, with a parent of 1000×800, a ratio of 1.0 and a new
                // width of 1200, the width clamps to 1000, the height becomes 1000, then the
                // height clamps to 800 and the width becomes 800.
                if (newWidth > maxWidth) {
                    newWidth = maxWidth
                    newHeight = (newWidth / aspectRatio).toInt()
                }
                if (newHeight > maxHeight) {
                    newHeight = maxHeight
                    newWidth = (newHeight * aspectRatio).toInt()
                }
                val lp = layoutParams
                lp.width = newWidth
                lp.height = newHeight
                layoutParams = lp
                requestLayout()
                invalidate()
                return true
            }
            // The listener fires only if a corner drag was active. The state is cleared either
            // way.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (activeCorner != null) {
                    resizeListener?.onResized(width, height)
                }
                activeCorner = null
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Records which corner's hit zone a drag began in. TL and BL flip the sign of the horizontal
     * movement in ACTION_MOVE.
     */
    enum class Corner { TL, TR, BL, BR }
}
