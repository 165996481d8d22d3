/*
 * Draws either a highlight rectangle or a dashed path with start and end markers, chosen once by
 * whether the given path is empty. The constructor reads the path's endpoints and sets up the
 * paints for the chosen mode. onDraw repeats that same empty-or-not check to decide what to paint.
 */
package com.zoho.shapes.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.TypedValue
import android.view.View

class HighlightView(context : Context, val path : Path, val pointF: PointF) : View(context) {
    var width =0f
    var height =0f
    val paint = Paint()
    val pathMeasure = PathMeasure()
    val start = FloatArray(2)
    val end = FloatArray(2)
    val anchorPaint = Paint()
    init {
        // With an empty path, only the translucent yellow 5dp stroke is set up, and onDraw
        // outlines the width-by-height box with it.
        if(path.isEmpty){
            paint.color = Color.parseColor("#FFD368")
            paint.style = Paint.Style.STROKE
            paint.alpha = 150
            paint.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f, context.resources.displayMetrics
            )
        }else{
            // The endpoints are read once here, so later changes to the path do not move the
            // markers. With forceClosed false, length covers only the first contour, so end is the
            // end of that contour.
            pathMeasure.setPath(path,false)
            pathMeasure.getPosTan(0f,start,FloatArray(2))
            pathMeasure.getPosTan(pathMeasure.length,end,FloatArray(2))

            paint.color = Color.BLACK
            paint.style = Paint.Style.STROKE
            // The dash effect draws 15px of line, then a 5px gap, with the pattern shifted by 2px.
            paint.pathEffect = DashPathEffect(floatArrayOf(15f,5f),2f)
            paint.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f, context.resources.displayMetrics
            )

            anchorPaint.strokeWidth =TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f, context.resources.displayMetrics
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(!path.isEmpty){
            canvas.translate(pointF.x,pointF.y)
            // The colour is set back to black on every draw because the grey pass below leaves the
            // shared paint grey.
            paint.color = Color.BLACK
            canvas.drawPath(path,paint)
            // save and restore limit the shadow's extra offset to the grey copy, so the markers
            // stay at the pointF offset only.
            canvas.save()
            // The shadow is moved down and right by one stroke width, which is 1dp; on a density-2
            // screen that is a 2px shift.
            canvas.translate(paint.strokeWidth,paint.strokeWidth)
            paint.color = Color.GRAY
            canvas.drawPath(path,paint)
            canvas.restore()



            val fill = Paint.Style.FILL
            val strk = Paint.Style.STROKE
            val start = start
            val end = end
            anchorPaint.color = Color.GREEN
            anchorPaint.style = fill
            // Each marker is a filled 5px circle with a grey outline drawn over it: green at the
            // path start and red at the path end.
            canvas.drawCircle(start[0],start[1],5f,anchorPaint)

            anchorPaint.color = Color.GRAY
            anchorPaint.style = strk
            canvas.drawCircle(start[0],start[1],5f,anchorPaint)

            anchorPaint.color= Color.RED
            anchorPaint.style = fill
            canvas.drawCircle(end[0],end[1],5f,anchorPaint)

            anchorPaint.color = Color.GRAY
            anchorPaint.style = strk
            canvas.drawCircle(end[0],end[1],5f,anchorPaint)

        }else{
            // width and height start at 0, so this rectangle has no size until those fields are
            // set.
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(),paint)
        }
    }
}
