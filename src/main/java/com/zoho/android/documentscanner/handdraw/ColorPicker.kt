package com.zoho.android.documentscanner.handdraw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zoho.android.documentscanner.interfaces.ColorChangeListener

/**
 * A colour field for the sketch tools: hue runs left to right, and from the middle row up the
 * colour pales to white while from it down it darkens to black. A touch picks the colour under the
 * finger and reports it; lifting the finger reports it as final.
 */
class ColorPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val huePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private var listener: ColorChangeListener? = null
    private var markerX = 0f
    private var markerY = 0f

    /** The colour last picked or set. */
    var color: Int = Color.BLACK
        private set

    fun setOnColorChangeListener(listener: ColorChangeListener) {
        this.listener = listener
    }

    /** Shows [color] as the current one and moves the marker to where it lies in the field. */
    fun setColor(color: Int) {
        this.color = color
        placeMarker()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val defaultHeight = (160 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(width, resolveSize(defaultHeight, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        huePaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, hues, null, Shader.TileMode.CLAMP)
        shadePaint.shader = LinearGradient(
            0f, 0f, 0f, h.toFloat(),
            intArrayOf(Color.WHITE, Color.TRANSPARENT, Color.BLACK), null, Shader.TileMode.CLAMP
        )
        placeMarker()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), huePaint)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shadePaint)
        canvas.drawCircle(markerX, markerY, 8 * resources.displayMetrics.density, markerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0 || height == 0) return false
        markerX = event.x.coerceIn(0f, width.toFloat())
        markerY = event.y.coerceIn(0f, height.toFloat())
        color = colorAt(markerX / width, markerY / height)
        invalidate()
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                listener?.onColorChanged(color, true, false)
            MotionEvent.ACTION_UP -> {
                listener?.onColorChanged(color, true, true)
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /** Upper half: saturation rises from 0 to 1; lower half: brightness falls from 1 to 0. */
    private fun colorAt(xFraction: Float, yFraction: Float): Int {
        val hue = (xFraction * 360f).coerceAtMost(359.9f)
        return if (yFraction <= 0.5f) {
            Color.HSVToColor(floatArrayOf(hue, yFraction * 2f, 1f))
        } else {
            Color.HSVToColor(floatArrayOf(hue, 1f, (1f - yFraction) * 2f))
        }
    }

    private fun placeMarker() {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        markerX = hsv[0] / 360f * width
        markerY = if (hsv[2] >= 1f) hsv[1] / 2f * height else (1f - hsv[2] / 2f) * height
    }
}
