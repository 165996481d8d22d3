/*
 * Draws a filled background circle, an outlined ring and, when enabled, a filled preview circle,
 * all centred on the canvas. setCircleStyle and setPreviewColor store their values and then
 * rebuild every paint and the ring bounds through initPaints before invalidating, so onDraw uses
 * paints built from the latest values. setPreviewCircleWidth only changes the preview radius and
 * redraws. It raises that radius to the value given to setMinStrokeWidth, so the minimum must be
 * set first to have any effect.
 */
package com.zoho.android.documentscanner.handdraw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class SketchStrokeCircleView : View {

    private var mContext: Context? = null
    private var mPreviewPaint: Paint? = null

    /**
     * Starts at 0, a fully transparent colour, so the preview draws nothing until setPreviewColor
     * is called.
     */
    private var previewColor: Int = 0

    private var circleBackgroundColor = Color.parseColor("#f2f2f2")
    private var circleStrokeColor = Color.LTGRAY
    private var enablePreviewCircle: Boolean = false

    private var mCircleBackgroundPaint: Paint? = null
    private var mCircleStrokePaint: Paint? = null
    private var strokeRectF: RectF? = null

    private var strokeCircleRadius = 0
    /**
     * Used as the preview circle's radius in onDraw, not its diameter.
     */
    private var previewCirclewidth: Int = 5

    private var preview_circle_stroke: Int = 0

    /**
     * Stays 0 until setMinStrokeWidth is called, so widths are not raised before then.
     */
    private var min_stroke_width: Int = 0


    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaints()
    }

    /**
     * For example, a radius of 20 and a stroke of 2 give ring bounds from 2 to 38 on both axes.
     */
    fun initPaints() {
        mPreviewPaint = Paint()
        mPreviewPaint!!.style = Paint.Style.FILL

        mPreviewPaint!!.color = previewColor

        // Ring bounds, inset by the stroke width so the outline stays inside the circle
        strokeRectF=RectF(preview_circle_stroke.toFloat()
            , preview_circle_stroke.toFloat()
            , (strokeCircleRadius*2-preview_circle_stroke).toFloat(),
            (strokeCircleRadius*2-preview_circle_stroke).toFloat())


        mCircleBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mCircleBackgroundPaint!!.style = Paint.Style.FILL
        mCircleBackgroundPaint!!.color = circleBackgroundColor
        mCircleBackgroundPaint!!.setStrokeWidth(strokeCircleRadius.toFloat())




        mCircleStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mCircleStrokePaint!!.style = Paint.Style.STROKE
        mCircleStrokePaint!!.color = circleStrokeColor
        mCircleStrokePaint!!.strokeWidth=preview_circle_stroke.toFloat()



    }

    fun setCircleStyle(
        circleBackgroundColor: Int,
        circleStrokeColor: Int,
        strokeCircleRadius: Int,enablePreviewCircle :Boolean
        ,preview_circle_stroke:Int ) {
        this.circleBackgroundColor = circleBackgroundColor
        this.circleStrokeColor = circleStrokeColor
        this.enablePreviewCircle = enablePreviewCircle
        this.strokeCircleRadius = strokeCircleRadius
        this.preview_circle_stroke=preview_circle_stroke
        initPaints()
        invalidate()

    }

    fun setPreviewColor(context: Context, previewColor: Int) {
        mContext = context
        this.previewColor = previewColor
        initPaints()
        invalidate()
    }

    fun setPreviewCircleWidth(width: Int) {

        val previewWidth: Int

        // Never draw the preview smaller than the minimum stroke width
        if(width<min_stroke_width)
            previewWidth=min_stroke_width
        else
            previewWidth=width

        // With a minimum of 4, a width of 2 becomes 4, while a width of 10 stays 10.
        previewCirclewidth=previewWidth
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        // The ring bounds start at the view's origin, so the ring lines up with this centred
        // circle only when the view is 2 × radius square.
        canvas.drawCircle((canvas.width / 2).toFloat(), (canvas.height / 2).toFloat(), strokeCircleRadius.toFloat(), mCircleBackgroundPaint!!)

        // A 360° sweep with a STROKE paint draws the whole outline.
        canvas.drawArc(strokeRectF!!,0f,360f,true,mCircleStrokePaint!!)

        // Drawn last, so the preview sits on top of the background and ring.
        if(enablePreviewCircle) {
            canvas.drawCircle(
                (canvas.width / 2).toFloat(), (canvas.height / 2).toFloat(), previewCirclewidth.toFloat(), mPreviewPaint!!
            )
        }

    }

    fun setMinStrokeWidth(strokeWidth: Int) {
        min_stroke_width=strokeWidth
    }

}
