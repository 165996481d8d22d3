/*
 * Handles the shared gestures and fixed sizing for a bounding-box view drawn around one shape.
 * Gesture callbacks turn single taps, double taps and long presses into listener calls tagged with
 * shapeID. The init block converts the touch radius, display radius, padding and stroke width into
 * pixels and multiplies them by the zoom scale at construction time. Subclasses provide the
 * drawing and hold gDetector, which must be assigned before it is read.
 */
package com.zoho.shapes.editor.bboxView

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.perceiver.BBoxEventListener

@SuppressLint("ViewConstructor")
abstract class BBoxView(
    context: Context,
    val shapeID: String,
    internal var isSnapEnable: Boolean,
    val iTalkToZoomView: ITalkToZoomView,
    private val isTableView : Boolean
) : View(context), GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /**
     * These four sizes are fixed when the view is built, so a later zoom change does not update
     * them unless a new view is made.
     */
    val radiusTouch: Float
    val radiusDisp: Float
    val bBoxPadding: Float
    val strokeWidth: Float
    var bBoxEventListener: BBoxEventListener? = null
    /**
     * Once set by a double-tap event, this flag blocks long-press callbacks. Nothing shown here
     * clears it.
     */
    var isDoubleTapConfirmed = false
    lateinit var gDetector: GestureDetector
    /**
     * Returning true reports the down event as handled, so the rest of the gesture keeps arriving.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        // A long press is skipped if a double tap has already been recognised on this view.
        if (!isDoubleTapConfirmed) {
            bBoxEventListener?.onBBoxLongPress(shapeID)
        }
    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // This is called only after the detector has ruled out a double tap.
        bBoxEventListener?.onBBoxSingleTapConfirmed(shapeID)
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        // The detector calls this for each down, move and up event inside a double tap, so the
        // listener can get several calls for one double tap. The coordinates are raw screen
        // positions.
        bBoxEventListener?.onBBoxDoubleTap(e.rawX, e.rawY, shapeID)
        isDoubleTapConfirmed = true
        return true
    }

    open fun reDrawBBoxView() {
        invalidate()
    }

    enum class BBoxTouchMode {
        HEADEND_POINT,
        TAILEND_POINT,
        MODIFIER_FIRST,
        MODIFIER_SECOND,
        MODIFIER_THIRD,
        MODIFIER_FOURTH,
        TOP_LEFT,
        TOP_MIDDLE,
        TOP_RIGHT,
        MIDDLE_LEFT,
        MIDDLE_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_MIDDLE,
        BOTTOM_RIGHT,
        ANCHOR,
        MIDDLE_LEFT_CONNECTOR_POINT,
        MIDDLE_RIGHT_CONNECTOR_POINT,
        TOP_MIDDLE_CONNECTOR_POINT,
        BOTTOM_MIDDLE_CONNECTOR_POINT,
        ROTATE,
        DRAG,
        NONE
    }

    /**
     * Each product pairs an anchor placement with a multi-shape box style. Both entries here use
     * MultipleBBox.
     */
    enum class ProductName(
        internal val bBoxDesign: BBoxDesign,
        internal val multipleShapeBBoxDesign: MultiShapeBBoxDesign
    ) {
        SHOW(BBoxDesign.ANCHOR_ON_TOP, MultiShapeBBoxDesign.MultipleBBox),
        REMOTE_BOARD(BBoxDesign.ANCHOR_ON_CORNER, MultiShapeBBoxDesign.MultipleBBox)
    }

    enum class MultiShapeBBoxDesign {
        MultipleBBox,
        SingleBBox
    }

    enum class BBoxDesign {
        ANCHOR_ON_TOP,
        ANCHOR_ON_CORNER
    }

    enum class ShapeTouchMode {
        TOP_MOST,
        BOTTOM_MOST,
        RIGHT_MOST,
        LEFT_MOST,
        TOP_RIGHT_MOST,
        TOP_LEFT_MOST,
        BOTTOM_RIGHT_MOST,
        BOTTOM_LEFT_MOST
    }

    init {
        val dm = context.resources.displayMetrics
        // Example: at density 2 and zoom 1.5, the 10dp touch radius is 20px × 1.5 = 30px, and the
        // 6dp display radius is 18px.
        radiusTouch = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, dm) * iTalkToZoomView.zoomScale
        radiusDisp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, dm) * iTalkToZoomView.zoomScale

        // Table views keep an unscaled padding
        bBoxPadding = if(!isTableView ) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, dm) * iTalkToZoomView.zoomScale
        }else{
              // Example: at density 2 and zoom 0.5, a table keeps 100px of padding while other
              // shapes get 50px.
              TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, dm)
        }

        // COMPLEX_UNIT_PX leaves the 3 unchanged, so the stroke ignores screen density and follows
        // only zoom: 6px at zoom 2.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 3f, dm) * iTalkToZoomView.zoomScale
    }
}
