/*
 * Draws a vertical dashed line down the view's horizontal centre and animates it. Each onDraw
 * shifts the dash phase by 0.5 and then invalidates, so onDraw runs again frame after frame. The
 * styled isMovingupp flag sets the direction: true raises the phase from 0 and false lowers it
 * from 10, and either way it wraps within 0 to 10. Dash length, gap and stroke width come from
 * dimension resources.
 */
package com.zoho.android.documentscanner.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.zoho.android.documentscanner.R

class DottedLine : View {
    private var mPaint: Paint? = null
    internal var phase: Float = 0.toFloat()
    internal var size: Int = 0
    internal var gap: Int = 0
    private var isMovingUpwardsNeeded = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.dottedMovingLine, 0, 0)
        try {
            isMovingUpwardsNeeded = array.getBoolean(R.styleable.dottedMovingLine_isMovingupp, false)
        } finally {
            array.recycle()
        }
        val resources = resources

        mPaint = Paint()

        if (!isMovingUpwardsNeeded) {
            phase = 10f
        }

        size = resources.getDimensionPixelSize(R.dimen.dotted_line_width)
        gap = resources.getDimensionPixelSize(R.dimen.dotted_line_gap)
        mPaint!!.style = Paint.Style.FILL
        mPaint!!.strokeWidth = resources.getDimensionPixelSize(R.dimen.dotted_line_stroke).toFloat()
        mPaint!!.color = -0x1
        val path = Path()
        path.addRect(0f, 0f, size.toFloat(), size.toFloat(), Path.Direction.CW)

        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val dashPath = mPaint!!
        // DashPathEffect fixes its phase when it is built, so a new effect is created every frame
        // to show the moving phase.
        dashPath.pathEffect = DashPathEffect(floatArrayOf(size.toFloat(), gap.toFloat()), phase)

        // At 0.5 per frame, a full wrap through the 10-unit phase range takes 20 frames in either
        // direction.
        if (isMovingUpwardsNeeded) {
            phase += 0.5f
            if (phase > 10f) {
                phase = 0f
            }
        } else {
            phase -= 0.5f
            if (phase < 0f) {
                phase = 10f
            }
        }

        canvas.drawLine((width / 2).toFloat(), 0f, (width / 2).toFloat(), height.toFloat(), dashPath)
        // Calling invalidate from onDraw schedules the next frame, which keeps the animation
        // running without a timer.
        invalidate()
    }
}
