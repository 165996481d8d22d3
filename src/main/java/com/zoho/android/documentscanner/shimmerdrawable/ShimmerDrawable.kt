/*
 * Draws a wrapped drawable shrunk to the center of its bounds and sweeps a diagonal light band
 * across that same area. A ValueAnimator starts as soon as the object exists and feeds a 0-to-1
 * progress into shimmerWidth on every frame, then invalidates. draw recomputes the gradient from
 * that progress. setVisible stops the loop when hidden and restarts it when shown.
 */
package com.zoho.android.documentscanner.shimmerdrawable

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import com.zoho.android.documentscanner.utils.ThemeUtils

class ShimmerDrawable(private val baseDrawable: Drawable?) : Drawable() {

    private val paint = Paint()
    private var shimmerWidth = 0f
    /**
     * Loops every 600 ms with linear timing and restarts from 0, so the band jumps back to its
     * start after each pass.
     */
    private val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 600
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
        addUpdateListener(::updateShimmerWidth)
        start()
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()

        // Adjust the bounds of the base drawable to center it and make it smaller
        val scaleFactor = 0.8f // Adjust the scale factor as needed
        // For 100 by 50 bounds, the box is 80 by 40 at left 10, top 5, and both the base drawable
        // and the overlay use it.
        val scaledWidth = width * scaleFactor
        val scaledHeight = height * scaleFactor
        val left = (width - scaledWidth) / 2
        val top = (height - scaledHeight) / 2

        baseDrawable?.setBounds(
            left.toInt(),
            top.toInt(),
            (left + scaledWidth).toInt(),
            (top + scaledHeight).toInt()
        )

        baseDrawable?.draw(canvas)

        val shimmerColors = when (ThemeUtils.isAppDarkTheme) {
            true -> intArrayOf(0x303133, 0x80303133.toInt(), 0x303133)
            false -> intArrayOf(0x00ffffff, 0x80ffffff.toInt(), 0x00ffffff)
        }

        // The gradient line runs from (-w,-h) to (0,0) at progress 0 and from (0,0) to (2w,2h) at
        // progress 1. At progress 0.5 with width 100, it goes from x -50 to x 100, so the 0.5 stop
        // sits at x 25.
        val shader = LinearGradient(
            -width + shimmerWidth * width,
            -height + shimmerWidth * height,
            shimmerWidth * 2 * width,
            shimmerWidth * 2 * height,
            shimmerColors,
            floatArrayOf(0.25f, 0.5f, 0.75f),
            Shader.TileMode.CLAMP
        )

        paint.shader = shader

        canvas.drawRect(left, top, left + scaledWidth, top + scaledHeight, paint)
    }


    /**
     * Alpha and the color filter change only the overlay paint, not the base drawable.
     */
    override fun setAlpha(p0: Int) {
        paint.alpha = p0
    }

    override fun setColorFilter(p0: ColorFilter?) {
        paint.colorFilter = p0
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        if (visible) {
            if (!valueAnimator.isStarted) valueAnimator.start()
        } else {
            valueAnimator.cancel()
        }
        return changed
    }

    private fun updateShimmerWidth(animator: ValueAnimator) {
        val progress = animator.animatedValue as Float
        shimmerWidth = progress
        invalidateSelf()
    }
}
