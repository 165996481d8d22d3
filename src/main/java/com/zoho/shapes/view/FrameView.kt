/*
 * Draws a rectangular frame from a properties message and hosts inner shape views as its children.
 * The constructor sizes, positions and rotates the view from props. When the frame is editable, it
 * posts a touch-delegate update to its parent. Each draw paints the fills, then the strokes, then
 * a name label and icon just above the top edge, then the children. The transform helpers convert
 * child transforms between frame-local space and the frame's outer space, using the frame's left,
 * top, size and rotation. The touch bounds and the per-child transform map are built from those
 * conversions.
 */
package com.zoho.shapes.view

import Show.Fields
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.zoho.shapes.PropertiesProtos
import com.zoho.shapes.R
import com.zoho.shapes.ShapeApiImpl
import com.zoho.shapes.ShapeNetworkRequestApi
import com.zoho.shapes.StrokeProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.shapeHeight
import com.zoho.shapes.editor.bboxView.shapeWidth
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.util.PaintUtil
import com.zoho.shapes.util.PathGenerator
import com.zoho.shapes.view.delegate.CompositeTouchDelegate
import com.zoho.shapes.view.delegate.ShowTouchDelegate
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

@SuppressLint("ViewConstructor")
class FrameView
    (
    context: Context,
    shapeNetworkRequestApi: ShapeNetworkRequestApi,
    scale: Float,
    isSlideshow: ShapeApiImpl.SlideType,
    private val frameName: String,
    private val props: PropertiesProtos.Properties,
    private val frameId: String,
    isEditable: Boolean
) : BaseShapeView(context, shapeNetworkRequestApi, scale, isSlideshow) {


    // A frame reports no shape type, so callers get null here.
    override fun getShapeType(): Nothing? = null

    // Prefers the float rotAngle and falls back to the integer rotate field; toInt truncates, so
    // 45.7 becomes 45.
    override fun getRotationValue(): Int = if (props.transform.hasRotAngle()) props.transform.rotAngle.toInt()
    else props.transform.rotate.toInt()

    override fun getStrokeWidth(): Float? = TODO("Not yet implemented")

    // Hit-tests only a band along the four edges, never the interior, and never returns null. The
    // band is half the stroke width plus the touch radius divided by zoom. For example, with
    // stroke 2, radiusTouch 4 and zoomScale 2, the band is 1 + 20/2 = 11, so x in 0..11 or in
    // width-11..width counts as a hit.
    override fun isTouchOnShapePath(x: Float, y: Float): Boolean? {
        var returnValue = false
        // Stroke width comes from the single stroke if it has a width, else from the first entry
        // of strokesList, else 1.
        val strokeWidth = if (props.hasStroke() && props.stroke.hasWidth()) {
            props.stroke.width
        } else if (props.strokesList.size > 0) {
            props.strokesList[0].width
        } else {
            1f
        }

        val touchRadius = 5 * radiusTouch
        // Dividing by zoomScale keeps the band about the same size on screen when zoomed in or
        // out.
        val extendedTouchRadius = touchRadius / iTalkToZoomView.zoomScale

        if (x in 0f..strokeWidth / 2 + extendedTouchRadius ||
            x in (width.toFloat() - strokeWidth / 2 - extendedTouchRadius)..width.toFloat() ||
            y in 0f..strokeWidth / 2 + extendedTouchRadius ||
            y in (height.toFloat() - strokeWidth / 2 - extendedTouchRadius)..height.toFloat()
        ) {
            returnValue = true
        }
        return returnValue
    }

    // Collects every child before calling removeFocus on each, so the index loop has finished
    // before any child reacts. A child that is not a BaseShapeView throws ClassCastException here.
    override fun removeFocus() {
        val allShapeViews = mutableListOf<BaseShapeView>()
        for (i in 0 until childCount) {
            allShapeViews.add(getChildAt(i) as BaseShapeView)
        }
        allShapeViews.forEach {
            it.removeFocus()
        }
    }

    // The id given at construction identifies this frame in delegate keys and in the keys of
    // generateTransformForInnerShapes.
    override fun getShapeId(): String = frameId

    override fun isShapeLocked(): Boolean = false

    override fun getShapeLeft(): Float = props.transform.pos.left

    override fun getShapeTop(): Float = props.transform.pos.top

    // Width and height come from the shapeWidth and shapeHeight extensions on props, the same
    // values used for the layout params in init.
    override fun getShapeWidth(): Float = props.shapeWidth

    override fun getShapeHeight(): Float = props.shapeHeight

    // Same rotAngle-then-rotate choice as getRotationValue, but kept as a float without
    // truncation.
    override fun getShapeRotation(): Float = if (props.transform.hasRotAngle()) props.transform.rotAngle
    else props.transform.rotate.toFloat()

    override fun getFlipH(): Boolean? = props.transform.fliph

    override fun getFlipV(): Boolean? = props.transform.flipv

    override fun getShadowRadius(): Float? = TODO("Not yet implemented")

    override fun getShadowAngle(): Float? = TODO("Not yet implemented")

    override fun isAspectRatioMaintained(): Boolean = false

    // The geometry preset is always RECT; connectors uses it.
    val preset: Fields.GeometryField.PresetShapeGeometry get() = Fields.GeometryField.PresetShapeGeometry.RECT

    // Shared paint for the name label: init sets it to a black stroke, and drawFrameName then
    // overwrites its colour, style and size on every draw.
    private val paint: Paint = Paint()

    // Exposes the raw transform from props, not one built from the view's current translation or
    // rotation.
    internal val frameTransform get() = props.transform

    override fun getReflectionSize(): Float? = TODO("Not yet implemented")

    override fun hasShadow(): Boolean? {
        TODO("Not yet implemented")
    }

    // Removes the given child view; any delegate area computed earlier is left as it was until
    // updateFrameViewDelegate runs again.
    fun deleteInnerShape(baseShapeView: BaseShapeView) {
        removeView(baseShapeView)
    }

    fun deleteInnerShape(index: Int) {
        removeViewAt(index)
    }

    // Built once on first use from every entry in strokesList, so each stroke may add several
    // paints. Because props is a val, the cache cannot fall out of step with it.
    private val strokePaints by lazy {
        val list = mutableListOf<Paint>()
        props.strokesList.forEach { strokeProp: StrokeProtos.Stroke? ->
            val paints = PaintUtil.getStrokePaints(strokeProp, 1f)
            list.addAll(paints)
        }
        list
    }

    // Uses the first entry of fillsList when the list is non-empty, else the single fill field.
    // The gradient rect comes from transform.dim, while drawFrame draws over the view's measured
    // width and height.
    private val fillPaints by lazy {
        val paints = PaintUtil.getFillPaints(
            RectF(
                0F,
                0F,
                props.transform.dim.width,
                props.transform.dim.height
            ), null, null,
            if (props.fillsList.isEmpty()) props.fill else props.getFills(
                0
            ), 0,
            0.0f, 0.0f, props
        )
        paints
    }

    init {
        // Children are not clipped to the frame, so inner shapes may draw past its edges;
        // getTouchRectExpansion makes such areas touchable too.
        clipChildren = false
        // Layout size truncates the float dimensions; for example, 120.9 becomes 120 pixels.
        layoutParams = FrameLayout.LayoutParams(props.shapeWidth.toInt(), props.shapeHeight.toInt())
        translationX = props.transform.pos.left
        translationY = props.transform.pos.top
        // View rotation follows getShapeRotation, so rotAngle wins over rotate when present.
        rotation = shapeRotation
        paint.color = Color.BLACK
        paint.style = Paint.Style.STROKE
        paint.isDither = true
        paint.isAntiAlias = true
        setBackgroundColor(Color.WHITE)
        // Draws on top of the white background set just above, so the view's onDraw must run.
        setWillNotDraw(false)
        if (isEditable) {
            // The editable path is the only caller here that registers the touch delegate at
            // construction.
            updateFrameViewDelegate()
        }
    }

    private fun drawFrame(canvas: Canvas) {
        // Fills are drawn before strokes so the outline sits on top of the fill.
        fillPaints.forEach { canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), it) }
        strokePaints.forEach { canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), it) }
    }

    // Draws above the view's top edge: the text baseline sits at y = -10 starting at x = 30. The
    // icon is drawn as a 24-by-24 box from (0, -30) to (24, -6), just left of the text.
    private fun drawFrameName(canvas: Canvas, frameName: String, paint: Paint) {
        paint.strokeWidth = 1f
        paint.textSize = 20f
        paint.color = Color.argb(255, 115, 29, 119)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.isDither
        canvas.drawText(frameName, 30F, -10F, paint)
        canvas.save()
        // The non-null assertion throws if the drawable resource cannot be loaded.
        val d = context.getDrawable(R.drawable.ic_comment)!!
        d.setBounds(0, -30, 24, -6)
        d.draw(canvas)
    }

    override fun updatePosition(initLeft: Float, initTop: Float) {
        TODO("Not yet implemented")
    }

    // Frame content is drawn first, and super.onDraw comes last.
    override fun onDraw(canvas: Canvas) {
        drawFrame(canvas)
        drawFrameName(canvas, frameName, paint)
        super.onDraw(canvas)
    }

    override fun fakeUpdateLeft(left: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTop(top: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFlipH(flipH: Boolean) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateRotation(rotation: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextFontColor(color: Int, startIndex: Int, endIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextFontSize(size: Int, startIndex: Int, endIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextShadowAngle(angle: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextShadowColor(color: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextShadowDistance(distance: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextShadowTransparency(transparency: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextBoxLeft(value: Int, startIndex: Int, endIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextBoxTop(value: Int, startIndex: Int, endIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextBoxRight(value: Int, startIndex: Int, endIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextBoxBottom(value: Int, startIndex: Int, endIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFlipV(flipV: Boolean) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextIndentBefore(value: Int, startIndex: Int, endIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextIndentSpecial(value: Int, startIndex: Int, endIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextLineSpace(value: Double, startIndex: Int, endIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextParaSpaceAfter(value: Int, startIndex: Int, endIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextParaSpaceBefore(value: Int, startIndex: Int, endIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShapePictureTransparency(value: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShapeLeft(left: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillGradientColor(color: Int, gradientStop: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillGradientAngle(angle: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillGradientStopPosition(positionValue: Float, position: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillGradientTransparency(transparency: Float, gradientStop: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillPatterScale(scale: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillPatternBackgroundColor(color: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillPatternForegroundColor(color: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillPatternRotation(rotateAngle: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillColor(color: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillTransparency(transparency: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdatePictureTransparency(transparency: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShadowFill(color: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShadowAngle(angle: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShadowBlur(radius: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShadowDistance(distance: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShadowTransparency(transparency: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgLeft(left: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateReflectionDistance(distance: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateReflectionSize(size: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateReflectionTransparency(transparency: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShapeTop(top: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgTop(top: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgRight(right: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgBottom(bottom: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgScaleX(scaleX: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgScaleY(scaleY: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgOffsetX(offsetX: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgOffsetY(offsetY: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateStrokeColor(color: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateStrokeTransparency(transparency: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateStrokeWidth(width: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateHeight(height: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateWidth(width: Float) {
        TODO("Not yet implemented")
    }

    override fun reRender() {
        TODO("Not yet implemented")
    }

    // Rebuilds the child's transform from the view's own getters, which are in frame-local space,
    // and passes it through generateTransform to get the child's transform in the frame's outer
    // space. Both rotAngle and rotate are set from the same float.
    private fun generateInnerShapeTransform(innerShapeView: BaseShapeView): TransformProtos.Transform {
        val transformBuilder = TransformProtos.Transform.newBuilder()
        transformBuilder.posBuilder.left = innerShapeView.shapeLeft
        transformBuilder.posBuilder.top = innerShapeView.shapeTop
        transformBuilder.dimBuilder.width = innerShapeView.shapeWidth
        transformBuilder.dimBuilder.height = innerShapeView.shapeHeight
        transformBuilder.fliph = innerShapeView.flipH
        transformBuilder.flipv = innerShapeView.flipV
        transformBuilder.rotAngle = innerShapeView.shapeRotation
        transformBuilder.rotate = innerShapeView.shapeRotation.toInt()
        return generateTransform(transformBuilder.build())
    }

    // Width of the axis-aligned box around a rotated rectangle is |cos|·w + |sin|·h. For example,
    // w = 100 and h = 50 give 100 at 0° and 50 at 90°.
    private fun getInnerRotatedShapeWidth(innerTransform: TransformProtos.Transform): Float {
        val radians = Math.toRadians(innerTransform.rotAngle.toDouble())
        return ((abs(cos(radians)) * innerTransform.dim.width) +
                abs(sin(radians)) * innerTransform.dim.height).toFloat()
    }

    private fun getInnerRotatedShapeHeight(innerTransform: TransformProtos.Transform): Float {
        val radians = Math.toRadians(innerTransform.rotAngle.toDouble())
        return ((abs(cos(radians)) * innerTransform.dim.height) +
                abs(sin(radians)) * innerTransform.dim.width).toFloat()
    }

    // Keeps the box centred on the shape. For example, left 10, width 100 and 90° give a box width
    // of 50, so left = 10 + (100 - 50)/2 = 35.
    private fun getInnerRotatedShapeLeft(innerTransform: TransformProtos.Transform): Float {
        val orighWidth = innerTransform.dim.width
        val rotatedShapeWidth: Float = getInnerRotatedShapeWidth(innerTransform)
        return innerTransform.pos.left + (orighWidth - rotatedShapeWidth) / 2
    }

    // Same centring as getInnerRotatedShapeLeft, applied vertically with height in place of width.
    private fun getInnerRotatedShapeTop(innerTransform: TransformProtos.Transform): Float {
        val orighWidth = innerTransform.dim.height
        val rotatedShapeWidth: Float = getInnerRotatedShapeHeight(innerTransform)
        return innerTransform.pos.top + (orighWidth - rotatedShapeWidth) / 2
    }

    // Starts from the frame's own rotatedLeft, rotatedTop and rotated size, then widens that box
    // to cover each child's rotated box in outer coordinates. It returns null when no child
    // extends past the frame. Otherwise it returns the union as a Rect, with each edge truncated
    // by toInt.
    private fun getTouchRectExpansion(): android.graphics.Rect? {
        val rotatedLeft: Float = rotatedLeft
        val rotatedTop: Float = rotatedTop
        val rotatedRight: Float = rotatedLeft + rotatedShapeWidth
        val rotatedBottom: Float = rotatedTop + rotatedShapeHeight
        val expandedRect = RectF(rotatedLeft, rotatedTop, rotatedRight, rotatedBottom)
        val allDrawnLayers = getAllInnerShapes()
        for (layerAdded in allDrawnLayers) {
            val shapeTransform = generateInnerShapeTransform(layerAdded)
            val rotatedLeft = getInnerRotatedShapeLeft(shapeTransform)
            val rotatedTop = getInnerRotatedShapeTop(shapeTransform)
            val rotatedRight = rotatedLeft + getInnerRotatedShapeWidth(shapeTransform)
            val rotatedBottom = rotatedTop + getInnerRotatedShapeHeight(shapeTransform)
            expandedRect.left = min(rotatedLeft, expandedRect.left)
            expandedRect.top = min(rotatedTop, expandedRect.top)
            expandedRect.right = max(rotatedRight, expandedRect.right)
            expandedRect.bottom = max(rotatedBottom, expandedRect.bottom)
        }
        // An exact float comparison against the starting edges: any child poking out by even a
        // fraction moves an edge and produces a Rect.
        return if (expandedRect.left == rotatedLeft
            && expandedRect.top == rotatedTop
            && expandedRect.right == rotatedRight
            && expandedRect.bottom == rotatedBottom
        ) {
            null
        } else {
            android.graphics.Rect(
                expandedRect.left.toInt(),
                expandedRect.top.toInt(),
                expandedRect.right.toInt(),
                expandedRect.bottom.toInt()
            )
        }
    }

    // Inserts the child at the given position in the child list, which also sets its drawing order
    // and its index for getInnerShapeByIndex.
    internal fun insertInnerShape(baseShapeView: BaseShapeView, index: Int) {
        addView(baseShapeView, index)
    }

    // The reverse of generateTransform: it takes a transform in outer space and makes it
    // frame-local. The point maths uses the negated frame rotation about the frame's centre in
    // outer coordinates, then subtracts the frame's left and top. The frame rotation is taken off
    // rotAngle; for example, a frame at 30° and an input of 40° give 10°.
    internal fun reGenerateTransform(transform: TransformProtos.Transform): TransformProtos.Transform {
        val left = this.shapeLeft
        val top = this.shapeTop
        val width = this.shapeWidth
        val height = this.shapeHeight
        val rotation: Float = this.shapeRotation

        val shapeLeft = transform.pos.left
        val shapeTop = transform.pos.top
        val shapeWidth = transform.dim.width
        val shapeHeight = transform.dim.height

        val shapeCenter = MathUtil.getRotatedValue(
            -rotation.toInt(),
            shapeLeft,
            shapeTop,
            left + width / 2,
            top + height / 2,
        )
        val rotatedCenter = MathUtil.getRotatedValue(
            -rotation.toInt(),
            shapeLeft + shapeWidth / 2,
            shapeTop + shapeHeight / 2,
            left + width / 2,
            top + height / 2,
        )
        // This third call rotates by the positive frame angle, undoing the negated rotation used
        // in the two calls above.
        val rotatedCenterAfterTransform = MathUtil.getRotatedValue(
            rotation.toInt(),
            shapeCenter.x,
            shapeCenter.y,
            rotatedCenter.x,
            rotatedCenter.y
        )

        val transformBuilder = TransformProtos.Transform.newBuilder()
        transformBuilder.posBuilder.left = rotatedCenterAfterTransform.x - left
        transformBuilder.posBuilder.top = rotatedCenterAfterTransform.y - top
        transformBuilder.dimBuilder.width = transform.dim.width
        transformBuilder.dimBuilder.height = transform.dim.height
        transformBuilder.fliph = transform.fliph
        transformBuilder.flipv = transform.flipv
        transformBuilder.rotAngle = transform.rotAngle - rotation
        transformBuilder.rotate = (transform.rotAngle - rotation).toInt()
        return transformBuilder.build()
    }

    // Turns a frame-local transform into the frame's outer space. The point maths rotates by the
    // frame angle about the frame's local centre (width/2, height/2), then adds the frame's left
    // and top. The frame rotation is added to rotAngle; for example, a child at 10° in a frame at
    // 30° becomes 40°. The rotate field is derived from the input's rotate, not from its rotAngle.
    internal fun generateTransform(transform: TransformProtos.Transform): TransformProtos.Transform {
        val left = this.shapeLeft
        val top = this.shapeTop
        val width = this.shapeWidth
        val height = this.shapeHeight
        val rotation: Float = this.shapeRotation

        val shapeLeft = transform.pos.left
        val shapeTop = transform.pos.top
        val shapeWidth = transform.dim.width
        val shapeHeight = transform.dim.height

        val shapeCenter = MathUtil.getRotatedValue(
            rotation.toInt(),
            shapeLeft,
            shapeTop,
            width / 2,
            height / 2,
        )
        val rotatedCenter = MathUtil.getRotatedValue(
            rotation.toInt(),
            shapeLeft + shapeWidth / 2,
            shapeTop + shapeHeight / 2,
            width / 2,
            height / 2,
        )
        // This third call rotates back by the negated angle, opposite to the two calls above.
        val rotatedCenterAfterTransform = MathUtil.getRotatedValue(
            -rotation.toInt(),
            shapeCenter.x,
            shapeCenter.y,
            rotatedCenter.x,
            rotatedCenter.y
        )

        val transformBuilder = TransformProtos.Transform.newBuilder()
        transformBuilder.posBuilder.left = left + rotatedCenterAfterTransform.x
        transformBuilder.posBuilder.top = top + rotatedCenterAfterTransform.y
        transformBuilder.dimBuilder.width = transform.dim.width
        transformBuilder.dimBuilder.height = transform.dim.height
        transformBuilder.fliph = transform.fliph
        transformBuilder.flipv = transform.flipv
        transformBuilder.rotAngle = transform.rotAngle + rotation
        // Unlike reGenerateTransform, this sum starts from the integer rotate field of the input.
        transformBuilder.rotate = (transform.rotate + rotation).toInt()
        return transformBuilder.build()
    }

    // The cast throws ClassCastException if the child at this index is not a BaseShapeView; a bad
    // index gives a null child, and the cast throws on that as well.
    fun getInnerShapeByIndex(index: Int): BaseShapeView {
        return getChildAt(index) as BaseShapeView
    }

    // For a proposed frame transform, gives each child a position relative to that transform's
    // left and top. It first maps the child to outer space with the current frame, then applies
    // the proposed frame's rotation about the proposed frame's centre. Size, flips and rotation
    // are copied unchanged from the child view.
    internal fun generateTransformForInnerShapes(transform: TransformProtos.Transform): Map<String, TransformProtos.Transform> {
        val transformMap = HashMap<String, TransformProtos.Transform>()

        val shapeLeft = transform.pos.left
        val shapeTop = transform.pos.top
        val shapeWidth = transform.dim.width
        val shapeHeight = transform.dim.height
        // Same rotAngle-then-rotate choice as getShapeRotation, but read from the proposed
        // transform.
        val shapeRotation: Float = if (transform.hasRotAngle()) transform.rotAngle
        else transform.rotate.toFloat()

        val allLayers = getAllInnerShapes()
        for (innerShapeView in allLayers) {

            val innerShapeAfterTransformByParent = generateInnerShapeTransform(innerShapeView)

            val innerShapeLeft = innerShapeAfterTransformByParent.pos.left
            val innerShapeTop = innerShapeAfterTransformByParent.pos.top
            val innerShapeWidth = innerShapeAfterTransformByParent.dim.width
            val innerShapeHeight = innerShapeAfterTransformByParent.dim.height

            val innerShapeCenter = MathUtil.getRotatedValue(
                -shapeRotation.toInt(),
                innerShapeLeft,
                innerShapeTop,
                shapeLeft + shapeWidth / 2,
                shapeTop + shapeHeight / 2,
            )
            val shapeCenter = MathUtil.getRotatedValue(
                -shapeRotation.toInt(),
                innerShapeLeft + innerShapeWidth / 2,
                innerShapeTop + innerShapeHeight / 2,
                shapeLeft + shapeWidth / 2,
                shapeTop + shapeHeight / 2,
            )
            val shapeCenterAfterTransform = MathUtil.getRotatedValue(
                shapeRotation.toInt(),
                innerShapeCenter.x,
                innerShapeCenter.y,
                shapeCenter.x,
                shapeCenter.y
            )

            val transformBuilder = TransformProtos.Transform.newBuilder()
            transformBuilder.posBuilder.left = shapeCenterAfterTransform.x - shapeLeft
            transformBuilder.posBuilder.top = shapeCenterAfterTransform.y - shapeTop
            transformBuilder.dimBuilder.width = innerShapeView.shapeWidth
            transformBuilder.dimBuilder.height = innerShapeView.shapeHeight
            transformBuilder.fliph = innerShapeView.flipH
            transformBuilder.flipv = innerShapeView.flipV
            transformBuilder.rotate = innerShapeView.shapeRotation.toInt()
            transformBuilder.rotAngle = innerShapeView.shapeRotation

            // Keys are childId_frameId. If two children share an id, the later child overwrites
            // the earlier one.
            transformMap[innerShapeView.shapeId + "_" + this.shapeId] =
                transformBuilder.build()
        }
        return transformMap
    }

    // Returns a new list in child order on each call, so callers may change it without touching
    // the view's children.
    internal fun getAllInnerShapes(): MutableList<BaseShapeView> {
        val list = mutableListOf<BaseShapeView>()
        (0 until childCount).forEach { index ->
            list.add(getInnerShapeByIndex(index))
        }
        return list
    }


    // Linear scan that returns the first child with a matching id, or null when none matches.
    fun getInnerShapeById(shapeId: String): BaseShapeView? {
        (0 until childCount).forEach { index ->
            (getChildAt(index) as BaseShapeView).also {
                if (it.shapeId == shapeId) return it
            }
        }
        return null
    }

    // Runs after a post so the view has been laid out and attached. The hit rect is only logged,
    // while getTouchRectExpansion decides the outcome. If the parent already has a delegate, it is
    // cast to CompositeTouchDelegate, and this frame's entry is removed or set under frameId. If
    // the parent has none, one is created only when there is an expansion.
    fun updateFrameViewDelegate() {
        post {
            val hitRectBeforeExpansion = Rect()
            getHitRect(hitRectBeforeExpansion)
            Log.d(
                "jdoe_hitRect",
                "hitRectBeforeExpansion: $hitRectBeforeExpansion, rotation : ${this.shapeRotation}"
            )
            val expandRect = getTouchRectExpansion()
            Log.d(
                "jdoe_hitRect",
                "hitRectAfterExpansion: $expandRect, rotation : ${this.shapeRotation}"
            )
            // Throws ClassCastException if the parent's existing delegate is not a
            // CompositeTouchDelegate.
            if ((parent as View).touchDelegate != null) {
                if (expandRect == null) {
                    ((parent as View).touchDelegate as CompositeTouchDelegate).removeDelegate(frameId)
                } else {
                    val delegate = ShowTouchDelegate(
                        expandRect, arrayListOf(this), this.shapeRotation,
                        props.shapeWidth, props.shapeHeight
                    )
                    ((parent as View).touchDelegate as CompositeTouchDelegate).addDelegate(
                        frameId,
                        delegate
                    )
                }
            } else {
                // If the parent has no delegate and no child sticks out, nothing is installed.
                if (expandRect != null) {
                    (parent as View).touchDelegate = CompositeTouchDelegate(
                        expandRect,
                        arrayListOf(this), this.shapeRotation,
                        props.shapeWidth, props.shapeHeight
                    )
                }
            }
        }
    }

    // Recomputed on every access from the RECT preset at origin (0, 0) with the frame's size,
    // passing an empty list and 0 as the last two arguments.
    val connectors: List<Array<Float>>
        get() = PathGenerator.getPathInfo(
            preset,
            0f,
            0f,
            props.shapeWidth,
            props.shapeHeight,
            arrayListOf(),
            0
        ).connectors
}
