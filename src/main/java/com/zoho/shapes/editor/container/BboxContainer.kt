/*
 * Draws editing guides over a layer of bounding-box child views: dashed horizontal and vertical
 * snap lines, red squares at connector points, and a rounded label showing the rotation angle in
 * degrees. Callers push state through the set and hide methods, most of which clear the old list,
 * copy the new one and invalidate, and onDraw then paints from those lists. One Paint object is
 * shared by every drawing step, so each step sets the style, color and effect it needs. Sizes come
 * from dip values divided by zoomScale or passed through scaleByZoom. Added bounding-box children
 * are tagged "BBox_" plus their shape id and given the event listener, which is what getBboxByID
 * relies on.
 */
package com.zoho.shapes.editor.container

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxTableCellView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.TableAdjustmentView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxConnectorView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.perceiver.BBoxEventListener

class BboxContainer(context: Context,
                    private val iTalkToZoomView: ITalkToZoomView,
                    private val bBoxEventListener: BBoxEventListener) :
    FrameLayout(context){

    init {
        // FrameLayout skips onDraw by default, so this is needed for the guides and rotation label
        // to be painted at all.
        setWillNotDraw(false)
        clipChildren = false
    }

    private val path = Path()
    private val paint = Paint()
    private val hLines = ArrayList<Pair<PointF, PointF>>()
    private val vLines = ArrayList<Pair<PointF, PointF>>()
    private val connectorPointList = ArrayList<PointF>()
    /**
     * Divided by zoomScale at draw time; for example 0.4dp at density 2 is 0.8px, and at zoomScale
     * 2 the stroke becomes 0.4.
     */
    private val strokeWidth: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        0.4f,
        context.resources.displayMetrics
    )
    /**
     * One base length reused for the dash and gap lengths, the connector square side, the label
     * text size, the label corner radius and the label's offset above the touch point.
     */
    private val dashWidth: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        6f,
        context.resources.displayMetrics
    )

    /**
     * Gates only the snap lines and connector squares; the rotation label is drawn whenever
     * isRotating is set.
     */
    private var isGridVisible = true
    private var isRotating = false
    /**
     * Point where the rotation label text is centered, already lifted above the touch point by
     * setRotationTouchPoints.
     */
    private var point1 = PointF()
    private var rotationValue: Int = 0
    private val rotateBg = Rect()

    override fun onDraw(canvas: Canvas) {
        if (isGridVisible){
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth / iTalkToZoomView.zoomScale.toFloat()
            paint.color = Color.parseColor("#001489")
            paint.alpha = 200
            paint.isAntiAlias = true
            paint.isDither = false

            // One Path is reset and reused for each segment, so each line is drawn from its two
            // end points only.
            hLines.forEach { (first, second) ->
                path.apply {
                    reset()
                    moveTo(first.x, first.y)
                    lineTo(second.x, second.y)
                }
                canvas.drawPath(path, paint)
            }

            vLines.forEach { (first, second) ->
                path.apply {
                    reset()
                    moveTo(first.x, first.y)
                    lineTo(second.x, second.y)
                }
                canvas.drawPath(path, paint)
            }

            // Connector squares are filled red and centered on each point, with the side length
            // taken from dashWidth through scaleByZoom.
            if(connectorPointList.isNotEmpty()){
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.color = Color.RED

                connectorPointList.forEach {
                    drawSquare(canvas, it.x, it.y, dashWidth.scaleByZoom(iTalkToZoomView), paint)
                }
            }
        }
        if(isRotating){
            drawRotationValue(canvas)
        }

        super.onDraw(canvas)
    }

    private fun drawRotationValue(canvas: Canvas) {
        // paint.reset() clears the dash effect set by setHGrid or setVGrid, so it is saved here
        // and restored at the end; otherwise later grid lines would draw solid.
        val gridPathEffect = paint.pathEffect
        paint.reset()
        paint.color = Color.BLACK
        // With density 2 the dash width is 12px, so at zoomScale 2 the text size is 2 × 12 / 2 =
        // 12.
        paint.textSize = 2 * dashWidth / iTalkToZoomView.zoomScale.toFloat()
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        drawRoationValueBg(canvas)
        paint.color = Color.WHITE
        // The label background is drawn in black first and the text in white over it, using the
        // same paint.
        canvas.drawText("${rotationValue}\u00B0", point1.x, point1.y, paint)
        paint.pathEffect = gridPathEffect
    }

    private fun drawRoationValueBg(canvas: Canvas) {
        // The fixed sample "360D" is measured rather than the real value, so the background keeps
        // one size whatever angle is shown.
        paint.getTextBounds("360D", 0, 4, rotateBg)
        // If the sample bounds are w wide and h high, the box spans x − w to x + w and y − 2h to y
        // + h around the centered baseline point, with corner radius half the zoom-scaled dash
        // width.
        canvas.drawRoundRect((point1.x - rotateBg.width()),
        (point1.y - rotateBg.height() * 2),
        (point1.x + rotateBg.width()),
        (point1.y + rotateBg.height()),
        dashWidth / iTalkToZoomView.zoomScale.toFloat() / 2,
        dashWidth / iTalkToZoomView.zoomScale.toFloat() / 2,
        paint)
    }

    private fun drawSquare(canvas: Canvas, cX: Float, cY: Float, sideLength: Float, paint: Paint) {
        val halfSideLength = sideLength / 2f
        canvas.drawRect(cX - halfSideLength, cY - halfSideLength, cX + halfSideLength, cY + halfSideLength, paint)
    }



    /**
     * Replaces the horizontal lines and rebuilds the dash effect; FloatArray(2) fills both the
     * dash and the gap with the same scaled length.
     */
    fun setHGrid(snappedHGrids: List<Pair<PointF, PointF>>){
        hLines.clear()
        hLines.addAll(snappedHGrids)
        paint.pathEffect = DashPathEffect(
            FloatArray(2) {
                dashWidth.scaleByZoom(iTalkToZoomView)
            }, 0f
        )
        invalidate()
    }

    /**
     * Same steps as setHGrid, for the vertical lines; either call replaces the shared dash effect
     * used by both line sets.
     */
    fun setVGrid(snappedVGrids: List<Pair<PointF, PointF>>){
        vLines.clear()
        vLines.addAll(snappedVGrids)
        paint.pathEffect = DashPathEffect(
            FloatArray(2) {
                dashWidth.scaleByZoom(iTalkToZoomView)
            }, 0f
        )
        invalidate()
    }

    fun hideHGrid(){
        hLines.clear()
        invalidate()
    }

    fun hideVGrid(){
        vLines.clear()
        invalidate()
    }

    /**
     * Does not invalidate, so the change shows only on the next redraw.
     */
    fun setIsGridVisible(isGridVisible: Boolean) {
        this.isGridVisible = isGridVisible
    }

    /**
     * Also does not invalidate; setRotationTouchPoints triggers the redraw.
     */
    fun setRotating(isRotating:Boolean){
        this.isRotating = isRotating
    }

    fun isRotating() = this.isRotating

    fun setRotationTouchPoints(point: PointF, rotation: Int) {
        point1.set(point)
        // The label is lifted by 12 dash widths: at density 2 that is 144px, which becomes 72 at
        // zoomScale 2.
        point1.y -= (dashWidth * 12)/iTalkToZoomView.zoomScale.toFloat()
        rotationValue = rotation
        invalidate()
    }



    fun setShapeConnectorPoints(pointList: List<PointF>){
        connectorPointList.clear()
        connectorPointList.addAll(pointList)
        invalidate()
    }

    fun hideShapeConnectorPoints(){
        connectorPointList.clear()
        invalidate()
    }

    /**
     * Shape, connector and table cell boxes are tagged so getBboxByID can find them;
     * TableAdjustmentView gets the listener but no tag, so it is never returned by that lookup.
     */
    override fun addView(child: View, index: Int) {
        if(child is BBoxShapeView){
            child.tag = "BBox_${child.shapeID}"
            child.setbBoxEventListener(this.bBoxEventListener)
        } else if(child is BBoxConnectorView){
            child.tag = "BBox_${child.shapeID}"
            child.settingBBoxEventListener(this.bBoxEventListener)
        } else if(child is BBoxTableCellView){
            child.tag = "BBox_${child.shapeID}"
            child.setbBoxEventListener(this.bBoxEventListener)
        }else if(child is TableAdjustmentView){
            child.setbBoxEventListener(this.bBoxEventListener)
        }
        super.addView(child, index)

    }

    /**
     * Returns the first child whose tag matches, cast to BBoxView, or null when none match.
     */
    internal fun getBboxByID(shapeID:String): BBoxView? {
        for (i in 0 until childCount) {
            val bboxView: View = getChildAt(i)
            val tag = bboxView.tag
            if (tag == "BBox_" + shapeID) {
                return bboxView as BBoxView
            }
        }
        return null
    }
}
