/*
 * Fills the whole view with a gradient that is built in onSizeChanged and shifted by
 * gradientOffset at draw time. The gradient runs along shimmerAngle, from half a view width before
 * the top-left corner to half a width past the bottom-right. It fades from transparent through
 * shimmerColor and back to transparent. Until the first size change, onDraw paints nothing.
 */
package com.zoho.android.documentscanner.shimmerdrawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

class ShimmerView(context: Context) : View(context) {

    private var shimmerDuration: Long = 0
    private var shimmerAngle = 0f
    private var shimmerColor = Color.TRANSPARENT

    private var gradient: LinearGradient? = null
    private var gradientMatrix: Matrix = Matrix()

    private var gradientWidth: Float = 0f
    private var gradientOffset: Float = 0f

    private var paint: Paint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        gradient?.let {
            val translateX = gradientOffset
            val translateY = 0f
            // setTranslate replaces any earlier translation, so the offset is absolute, not
            // cumulative.
            gradientMatrix.setTranslate(translateX, translateY)
            it.setLocalMatrix(gradientMatrix)

            paint.shader = it
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For w 200, h 100 and angle 0, gradientWidth is 100 and the gradient runs from (-100, 0)
        // to (300, 100).
        gradientWidth = w.toFloat() * 0.5f
        val angleRadians = Math.toRadians(shimmerAngle.toDouble())
        val startX = -gradientWidth * cos(angleRadians).toFloat()
        val startY = -gradientWidth * sin(angleRadians).toFloat()

        val endX = w.toFloat() + gradientWidth * cos(angleRadians).toFloat()
        val endY = h.toFloat() + gradientWidth * sin(angleRadians).toFloat()

        gradient = LinearGradient(
            startX,
            startY,
            endX,
            endY,
            intArrayOf(Color.TRANSPARENT, shimmerColor, Color.TRANSPARENT),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
    }
}
