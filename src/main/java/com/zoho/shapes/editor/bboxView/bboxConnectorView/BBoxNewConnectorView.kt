/*
 * Bounding box for a connector, built on BBoxShapeView with the ANCHOR_ON_TOP design and five
 * times the given snap volume. It draws the two connector ends at opposite inner corners chosen by
 * the flips. An end attached to a shape is drawn as a square, and a free end as a circle; the
 * modifier handles are also drawn. When elbow or curved modifiers reach outside the box,
 * setModifiers computes a padding rectangle and stores the left/top shift in mLeft/mTop, and
 * setHandles and the end-point getters subtract that shift. At the start of a touch,
 * obtainTouchMode adds the shift back, clears it and hit-tests. Moving the box detaches both ends,
 * while resizing resolves which end is being dragged and snaps it.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.util.MathUtil
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sqrt

class BBoxNewConnectorView(
    context: Context,
    shapeId: String,
    flipH: Boolean,
    flipV: Boolean,
    connectorPointsMap: ConnectorPointsMap,
    gridLines: GridLines,
    snapVolume: Float,
    isSnapEnable: Boolean,
    iTalkToZoomView: ITalkToZoomView
) : BBoxShapeView(
    context,
    shapeId,
    flipH,
    flipV,
    connectorPointsMap,
    gridLines,
    snapVolume * 5,
    isSnapEnable,
    BBoxView.BBoxDesign.ANCHOR_ON_TOP,
    iTalkToZoomView
) {

    /**
     * Records the shape and connector index the start end is attached to; an empty shapeId means
     * detached and draws a circle. removeConnectedConnectors resets both records to "" and -1.
     */
    val startConnectedConnectorInfo = ConnectedConnectorInfo()
    val endConnectedConnectorInfo = ConnectedConnectorInfo()

    override fun obtainTouchMode(event: MotionEvent): BBoxTouchMode {
        // Undoes the shift applied in setHandles, putting the handles back in plain box
        // coordinates before hit-testing.
        for (pointF: PointF in renderingHandles) {
            pointF.x += mLeft
            pointF.y += mTop
        }
        // Takes the modifier padding out of the offsets and zeroes it, so the box returns to its
        // unpadded extent.
        xOffset -= modifierPaddingRectF.left
        yOffset -= modifierPaddingRectF.top
        modifierPaddingRectF.set(0f, 0f, 0f, 0f)
        // The touch point gets the old shift added before mLeft/mTop are zeroed; after that, the
        // end points and setHandles use no shift until setModifiers sets one again.
        var x = event.x + mLeft
        var y = event.y + mTop
        mLeft = 0f
        mTop = 0f
        var result = BBoxTouchMode.NONE
        // A target counts only within twice radiusTouch, and the nearest one wins; e.g. with
        // radius 12, a handle at distance 10 loses to one at 6.
        val radius = radiusTouch * 2
        val numHandles = renderingHandles.size
        var distance = Float.MAX_VALUE
        for (i in 0 until numHandles) {
            val px: Float = renderingHandles[i].x + bBoxPadding
            val py: Float = renderingHandles[i].y + bBoxPadding
            val tempDist = sqrt((x - px).pow(2) + (y - py).pow(2))
            if ((radius > tempDist) && (tempDist < distance)) {
                // Only the first four handles map to modifier modes; a nearer handle at index 4 or
                // above sets NONE but still lowers distance, so farther handles cannot replace it.
                when (i) {
                    0 -> result = BBoxTouchMode.MODIFIER_FIRST
                    1 -> result = BBoxTouchMode.MODIFIER_SECOND
                    2 -> result = BBoxTouchMode.MODIFIER_THIRD
                    3 -> result = BBoxTouchMode.MODIFIER_FOURTH
                    else -> result = BBoxTouchMode.NONE
                }
                distance = tempDist
            }
        }
        // When exactly one axis is flipped, the ends sit at top-right and bottom-left; otherwise
        // they sit at top-left and bottom-right. A corner wins only if it is nearer than any
        // handle already matched.
        if (flipH.xor(flipV)) {
            var tempDistance0 = sqrt(
                (x - (totalWidth - bBoxPadding)).pow(2) + (y - bBoxPadding).pow(2)
            )


            if ((radius) > tempDistance0 && (tempDistance0 < distance)) {
                result = BBoxTouchMode.TOP_RIGHT
                distance = tempDistance0
            }
            val tempDistance3 = sqrt(
                (x - bBoxPadding).pow(2) + (y - (totalHeight - bBoxPadding)).pow(
                    2
                )
            )
            if ((radius) > tempDistance3 && (tempDistance3 < distance)) {
                result = BBoxTouchMode.BOTTOM_LEFT
                distance = tempDistance3
            }
        } else {

            var tempDistance0: Float = sqrt(
                (x - bBoxPadding).pow(2) + (y - bBoxPadding).pow(2)
            )
            if ((radius) > tempDistance0 && (tempDistance0 < distance)) {
                result = BBoxTouchMode.TOP_LEFT
                distance = tempDistance0
            }
            val tempDistance3 = sqrt(
                (x - (totalWidth - bBoxPadding)).pow(2) + (y - (totalHeight - bBoxPadding)).pow(
                    2
                )
            )
            if ((radius) > tempDistance3 && (tempDistance3 < distance)) {
                result = BBoxTouchMode.BOTTOM_RIGHT
                distance = tempDistance3
            }

        }

        if (result == BBoxTouchMode.NONE) {
            // Nothing was hit, but padding and offsets were changed above, so the layout is
            // refreshed.
            updateLayoutParams()
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        var circleSize = radiusDisp
        // Fill pass first: the ends are drawn in the lock-dependent color and the modifiers in
        // translucent yellow. The stroke pass then outlines the ends in white and the modifiers in
        // black. Each color assignment also sets alpha, so the 200 alpha does not carry into the
        // stroke pass. Modifiers are hidden while resizing.
        paint.color = Color.parseColor("#6F6F6F")

        paint.strokeWidth = strokeWidth
        if (!shapeLock) {
            paint.color = Color.parseColor("#0A88FB")
        } else {
            paint.color = Color.GRAY
        }
        paint.style = Paint.Style.FILL
        drawBboxPoints(canvas, circleSize)
        paint.color = Color.YELLOW
        paint.alpha = 200
        if (!isResizing) {
            drawModifiers(canvas, circleSize)
        }

        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        paint.strokeWidth = strokeWidth
        drawBboxPoints(canvas, circleSize)

        paint.color = Color.BLACK
        if (!isResizing) {
            drawModifiers(canvas, circleSize)
        }

    }

    private fun getStartPoint(): PointF {
        var point: PointF
        // Picks the inner corner where the connector starts: top-left when unflipped, bottom-left
        // with only flipV, top-right with only flipH, and bottom-right with both. E.g. width 100,
        // padding 10, flipH only gives (90, 10) before the shift.
        if (!flipH && !flipV) {
            point = PointF(bBoxPadding, bBoxPadding)
        } else if (!flipH) {
            point = PointF(bBoxPadding, totalHeight - bBoxPadding)
        } else if (!flipV) {
            point = PointF(totalWidth - bBoxPadding, bBoxPadding)
        } else {
            point = PointF(totalWidth - bBoxPadding, totalHeight - bBoxPadding)
        }
        point.x = point.x - mLeft
        point.y = point.y - mTop
        return point
    }

    private fun getEndPoint(): PointF {
        var point: PointF
        // Always the corner diagonally opposite getStartPoint for the same flips.
        if (!flipH && !flipV) {
            point = PointF(totalWidth - bBoxPadding, totalHeight - bBoxPadding)
        } else if (!flipH) {
            point = PointF(totalWidth - bBoxPadding, bBoxPadding)
        } else if (!flipV) {
            point = PointF(bBoxPadding, totalHeight - bBoxPadding)
        } else {
            point = PointF(bBoxPadding, bBoxPadding)
        }
        point.x = point.x - mLeft
        point.y = point.y - mTop
        return point
    }

    private fun drawBboxPoints(canvas: Canvas, circleSize: Float) {

        val xyStart = getStartPoint()
        // The square's side is sqrt(pi) times the radius, which gives it the circle's area; e.g.
        // radius 10 gives a side of about 17.7. Only the fill pass turns an attached end red, and
        // the color is restored so later drawing is unaffected.
        if (startConnectedConnectorInfo.shapeId.isNotEmpty()) {
            // Square with the same area as the circle
            val s = sqrt(PI).toFloat() * circleSize
            val tempColor: Int = paint.color
            if (paint.style == Paint.Style.FILL) {
                paint.color = Color.RED
            }
            drawSquare(canvas, xyStart.x, xyStart.y, s, paint)
            if (paint.style == Paint.Style.FILL) {
                paint.color = tempColor
            }
        } else {
            canvas.drawCircle(xyStart.x, xyStart.y, circleSize, paint)
        }

        val xy1End = getEndPoint()

        if (endConnectedConnectorInfo.shapeId.isNotEmpty()) {
            val s = sqrt(PI).toFloat() * circleSize
            val tempColor: Int = paint.color
            if (paint.style == Paint.Style.FILL) {
                paint.color = Color.RED
            }
            drawSquare(canvas, xy1End.x, xy1End.y, s, paint)
            if (paint.style == Paint.Style.FILL) {
                paint.color = tempColor
            }
        } else {
            canvas.drawCircle(xy1End.x, xy1End.y, circleSize, paint)
        }


    }

    private fun removeConnectedConnectors() {
        startConnectedConnectorInfo.connectorIndex = -1
        startConnectedConnectorInfo.shapeId = ""
        endConnectedConnectorInfo.connectorIndex = -1
        endConnectedConnectorInfo.shapeId = ""
    }

    override fun snapTranslate(diffX: Float, diffY: Float): Pair<Float, Float> {
        // Any move detaches both ends and passes the delta through without snapping.
        removeConnectedConnectors()
        return Pair(diffX, diffY)
    }

    override fun snapResize(left: Float, top: Float): Pair<Float, Float> {
        // Only flipH decides which end a corner belongs to: unflipped, the left corners are the
        // start and the right corners are the end. ROTATE returns a zero shift, and any other mode
        // throws.
        val connectorInfo = when (bBoxTouchMode) {
            BBoxTouchMode.TOP_LEFT -> {
                if (flipH) {
                    endConnectedConnectorInfo
                } else {
                    startConnectedConnectorInfo
                }
            }

            BBoxTouchMode.TOP_RIGHT -> {
                if (flipH) {
                    startConnectedConnectorInfo
                } else {
                    endConnectedConnectorInfo
                }
            }

            BBoxTouchMode.BOTTOM_LEFT -> {
                if (flipH) {
                    endConnectedConnectorInfo
                } else {
                    startConnectedConnectorInfo
                }
            }

            BBoxTouchMode.BOTTOM_RIGHT -> {
                if (flipH) {
                    startConnectedConnectorInfo
                } else {
                    endConnectedConnectorInfo
                }
            }

            BBoxTouchMode.ROTATE -> {
                return Pair(0f, 0f)
            }

            else -> throw Exception("connector bboxTouchMode is $bBoxTouchMode, which is in incorrect")
        }
        return snapResizeConnector(left, top, connectorInfo)
    }

    // Extra area needed around the box when the elbow or curve modifiers place points outside it
    private fun getModifierPaddingRectF(modifierList: List<Float>): RectF {
        var leftChange = 0f
        var topChange = 0f
        var rightChange = 0f
        var bottomChange = 0f
        // Applies only to ELBOW_CONNECTOR and CURVED_CONNECTOR types. The last character minus 2
        // gives how many modifiers are read, e.g. a trailing 5 reads 3. A non-digit last character
        // throws NumberFormatException, and a list shorter than that count throws an index error.
        if (modifierList.isNotEmpty() && (shapeGeometryType.startsWith("ELBOW_CONNECTOR")
                    || shapeGeometryType.startsWith("CURVED_CONNECTOR"))
        ) {
            val modifierCount = shapeGeometryType.last().toString().toInt() - 2
            for (i in 0 until modifierCount) {
                val modifier = modifierList[i]
                // Even-indexed modifiers are fractions of the inner width and odd-indexed ones of
                // the inner height. Values below 0 extend left/top and values above 1 extend
                // right/bottom, keeping the extreme per side; e.g. inner width 80 with -0.25 gives
                // leftChange -20, and 1.5 gives rightChange 40.
                if (i % 2 == 0) {
                    if (modifier < 0f) {
                        val temp = (totalWidth - bBoxPadding * 2) * (modifier)
                        if (leftChange > temp) {
                            leftChange = temp
                        }
                    } else if (modifier > 1f) {
                        val temp = (totalWidth - bBoxPadding * 2) * (modifier - 1)
                        if (rightChange < temp) {
                            rightChange = temp
                        }
                    }
                } else {
                    if (modifier < 0f) {
                        val temp = (totalHeight - bBoxPadding * 2) * (modifier)
                        if (topChange > temp) {
                            topChange = temp
                        }
                    } else if (modifier > 1f) {
                        val temp = (totalHeight - bBoxPadding * 2) * (modifier - 1)
                        if (bottomChange < temp) {
                            bottomChange = temp
                        }
                    }
                }
            }
        }
        // Mirroring swaps and negates the opposite sides; e.g. left -20 and right 40 become left
        // -40 and right 20.
        if (flipH) {
            val tempRight = rightChange
            rightChange = -leftChange
            leftChange = -tempRight
        }
        if (flipV) {
            val tempTop = topChange
            topChange = -bottomChange
            bottomChange = -tempTop
        }
        // This left/top extension becomes the drawing shift applied by setHandles and by the
        // end-point getters.
        mLeft = leftChange
        mTop = topChange
        // The old corner and the padded center are rotated about the old center, and the corner is
        // then rotated back about the padded center. This places the padding rectangle relative to
        // the rotated box; its width is always rightChange - leftChange and its height is
        // bottomChange - topChange.
        val prevCenter = PointF(
            (xOffset + bBoxPadding + (totalWidth - bBoxPadding * 2) / 2),
            (yOffset + bBoxPadding + (totalHeight - bBoxPadding * 2) / 2)
        )
        val prevStart = MathUtil.getRotatedValue(
            rotation.toInt(),
            xOffset + bBoxPadding,
            yOffset + bBoxPadding,
            prevCenter.x,
            prevCenter.y
        )
        val currEnd = MathUtil.getRotatedValue(
            rotation.toInt(),
            xOffset + bBoxPadding + leftChange + (totalWidth - bBoxPadding * 2 + rightChange - leftChange) / 2,
            yOffset + bBoxPadding + topChange + (totalHeight - bBoxPadding * 2 + bottomChange - topChange) / 2,
            prevCenter.x,
            prevCenter.y
        )
        val currTemp = MathUtil.getRotatedValue(
            -rotation.toInt(),
            prevStart.x,
            prevStart.y,
            currEnd.x,
            currEnd.y
        )
        val xStart = currTemp.x - xOffset - bBoxPadding + leftChange
        val yStart = currTemp.y - yOffset - bBoxPadding + topChange
        val xEnd = xStart + rightChange - leftChange
        val yEnd = yStart + bottomChange - topChange
        val rectF = RectF(xStart, yStart, xEnd, yEnd)

        return rectF
    }


    override fun setModifiers(modifiers: MutableList<Float>) {
        super.setModifiers(modifiers)
        // Padding is recomputed only for a non-empty list with snapping enabled; otherwise the
        // previous padding and shift stay in place. The stored modifiersList set by the superclass
        // is read, not the argument.
        if (modifiers.isEmpty() || !isSnapEnable) return
        val modifierRectF = getModifierPaddingRectF(this.modifiersList)
        modifierPaddingRectF.set(modifierRectF)
        updateLayoutParams(modifierRectF)
    }

    // Shift of the drawn points caused by modifiers lying left of or above the box
    private var mLeft = 0f
    /**
     * Set only in getModifierPaddingRectF and zeroed in obtainTouchMode, together with mLeft.
     */
    private var mTop = 0f

    override fun setHandles(handlesList: List<PointF>) {
        // Applies the current shift so the handles line up with the shifted end points;
        // obtainTouchMode adds it back. If this runs before setModifiers, the previous shift is
        // used.
        super.setHandles(handlesList)
        for (pointF: PointF in renderingHandles) {
            pointF.x -= mLeft
            pointF.y -= mTop
        }
    }

    /**
     * The backing field is an empty val with no setter, so the getter always returns
     * shapeGeometryType.
     */
    internal val currentPresetType: String = ""
        @Deprecated("to be removed shortly")
        get() = if (field.isEmpty()) shapeGeometryType else field
}
