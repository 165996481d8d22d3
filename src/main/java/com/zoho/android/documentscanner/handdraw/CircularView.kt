/*
 * Draws a filled pie-shaped arc with an outlined edge, sized from XML attributes or, when no
 * radius is given, from the space the parent offers. The init block reads the circleview styleable
 * into the radius, colors, stroke width, offset and angles, and sets up the fill and stroke
 * paints. onMeasure settles the radius and builds the arc bounds that onDraw needs, so drawing
 * before the first measure pass throws. onDraw paints the same wedge twice, fill first and then
 * stroke.
 */
package com.zoho.android.documentscanner.handdraw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zoho.android.documentscanner.R
import kotlin.jvm.JvmOverloads

class CircularView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs, 0) {

    private var circleRadius: Int
    private var circleFillColor: Int
    private var circleStrokeColor: Int
    private var circleStrokeWidth: Int
    private var circleRadiusOffset: Int
    private var circleStartAngle: Int
    private var circleEndAngle: Int

    private val circlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circleStrokePaint: Paint

    init {
        circlePaint.style = Paint.Style.FILL

        circleStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }

        // Attribute indices of the circleview styleable
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.circleview)
        // A radius of 0 means none was set, and onMeasure then derives it from the measured size.
        circleRadius =
            attributes.getDimensionPixelSize(5, 0)
        circleFillColor =
            attributes.getColor(2, 0xFFFFFF)
        circleStrokeColor =
            attributes.getColor(3, Color.WHITE)
        circleStrokeWidth =
            attributes.getDimensionPixelSize(4, 0)
        circleRadiusOffset =
            attributes.getDimensionPixelSize(6, 0)
        circleStartAngle =
            attributes.getInteger(1, 0)
        // onDraw passes this value as the sweep length from the start angle, so the default of 360
        // draws a full circle.
        circleEndAngle =
            attributes.getInteger(0, 360)

        circleStrokePaint.apply {
            strokeWidth = circleStrokeWidth.toFloat()
            color = circleStrokeColor
        }

        // Releases the TypedArray after every value has been copied into a field.
        attributes.recycle()
    }

    /**
     * Neither this setter nor setCircleBorderWidth calls invalidate, so the change appears on the
     * next draw.
     */
    fun setCircleBorderColor(color: Int) {
        circleStrokePaint.color = color
    }

    fun setCircleBorderWidth(width: Int) {
        circleStrokePaint.strokeWidth = width.toFloat()
    }

    /**
     * This takes effect only at the next measure pass, since the arc bounds are built in
     * onMeasure, and no relayout is requested here.
     */
    fun setCircleRadiusOffset(offset: Int) {
        circleRadiusOffset = offset
    }

    /**
     * The getter reads the paint, which onDraw overwrites from circleFillColor, so a new color
     * reads back only after the next draw.
     */
    var backgroundCircleColor: Int
        get() = circlePaint.color
        set(color) {
            circleFillColor = color
            invalidate()
        }

    private var circleArc: RectF? = null

    override fun onDraw(canvas: Canvas) {
        // Shifts all drawing one pixel right and down, which pairs with the minus 2 on the arc's
        // far edge.
        canvas.translate(1f, 1f)

        circlePaint.color = circleFillColor
        // With useCenter set to true, the arc is closed to the center, so it draws a wedge rather
        // than a bare curve.
        canvas.drawArc(
            circleArc!!,
            circleStartAngle.toFloat(),
            circleEndAngle.toFloat(),
            true,
            circlePaint
        )
        canvas.drawArc(
            circleArc!!,
            circleStartAngle.toFloat(),
            circleEndAngle.toFloat(),
            true,
            circleStrokePaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // UNSPECIFIED gives a width of 0.
        val width: Int = when (widthMode) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> widthSize
            else -> 0
        }

        // The radius is derived only while it is still 0: half the width, capped by half the
        // height, minus the offset. For example, with width 200 EXACTLY, height AT_MOST 300 and
        // offset 10, the radius starts at 100, the height becomes 200 and halves to 100, there is
        // no cap, and the radius ends at 90.
        if(circleRadius == 0) {
            circleRadius = width / 2
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            var height = when (heightMode) {
                MeasureSpec.AT_MOST -> {
                    circleRadius * 2
                }
                MeasureSpec.EXACTLY -> heightSize
                else -> 0
            }
            height /= 2
            if (height < circleRadius) {
                circleRadius = height
            }
            circleRadius -= circleRadiusOffset
        }

        // The bounds run from twice the offset to the diameter minus 2. With radius 90 and offset
        // 10, that is 20 to 178 on both axes.
        this.circleArc =  RectF(
            (circleRadiusOffset * 2).toFloat(),
            (circleRadiusOffset * 2).toFloat(),
            (circleRadius * 2 - 2).toFloat(),
            (circleRadius * 2 - 2).toFloat()
        )
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // The height is computed again from the final radius: AT_MOST gives the diameter, such as
        // 180 for radius 90, while EXACTLY keeps the parent's size.
        val height = when (heightMode) {
            MeasureSpec.AT_MOST -> {
                circleRadius * 2
            }
            MeasureSpec.EXACTLY -> heightSize
            else -> 0
        }

        setMeasuredDimension(width, height)
    }
}
