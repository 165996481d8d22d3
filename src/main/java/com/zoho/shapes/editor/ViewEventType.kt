/*
 * Defines the closed set of touch and editing events that editor views emit, as a sealed hierarchy
 * grouped by what was touched: shapes, anchors, tables, bounding boxes, slides, the whiteboard
 * layout, slide thumbnails and image placeholders, plus None. Each leaf is either a data class
 * with only val fields or a singleton object with no payload, so a consumer can match on the type
 * with `when` and read fields without casts. The Shape, Table, BBox and Slide groups store each
 * leaf's slideId in currentSlideId, so a handler can read the slide from the group type alone.
 */
package com.zoho.shapes.editor

import android.graphics.PointF

import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.util.Constants

import java.util.LinkedHashSet

/**
 * Sealed root, so every subtype is declared here and a `when` over ViewEventType can cover all
 * cases without an else branch; adding a subtype makes such exhaustive `when` expressions fail to
 * compile until they handle it.
 */
sealed class ViewEventType {

    /**
     * Each leaf passes its own slideId up as currentSlideId, so the two always hold the same
     * value; baseParentShapeId defaults to null when the caller omits it.
     */
    sealed class Shape(val currentSlideId: String) : ViewEventType() {
        data class SingleTapConfirmed(val id: String, val baseParentShapeId: String? = null, val slideId: String) :
            Shape(slideId)

        /**
         * rawX and rawY default to 0f and come before the required id and slideId, so a caller
         * that omits the coordinates must pass id and slideId by name.
         */
        data class SingleTapUp(val rawX: Float = 0f, val rawY: Float = 0f, val id: String,
                               val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)

        data class DoubleTapConfirmed(val rawX: Float = 0f, val rawY: Float = 0f, val id: String,
                                      val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)

        data class LongPressDown(val id: String, val baseParentShapeId: String? = null, val slideId: String) :
            Shape(slideId)

        data class Move(val diffX: Float, val diffY: Float, val id: String, val baseParentShapeId: String? = null, val slideId: String) :
            Shape(slideId)

        data class Rotate(val angle: Float, val rotationalAnglePoint: PointF, val id: String,
                          val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)

        data class Up(val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)

        data class Cancel(val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)

        data class Down(val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)

        data class ZoomBegin(val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)

        /**
         * Carries only the slide id, with no shape id, unlike the other Shape events.
         */
        data class ResetShapeTouchListener(val slideId: String) : Shape(slideId)

        /**
         * Unlike ZoomBegin, this has no baseParentShapeId field.
         */
        data class ZoomEnd(val id: String, val slideId: String) : Shape(slideId)
    }

    /**
     * Anchor events carry no slide id; Down is an object with no payload, so every Down is the
     * same instance.
     */
    sealed class Anchor : ViewEventType() {
        object Down : Anchor()
        data class EditingStarted(val anchorId: String) : Anchor()
        data class EditingClosed(val anchorId: String) : Anchor()
        data class EditAnchorPositionAndText(val posX: Float, val posY: Float, val title: String, val anchorId: String) : Anchor()
    }

    /**
     * Table events name the touched cell through parentId and childId, and every leaf forwards
     * slideId to currentSlideId.
     */
    sealed class Table(val currentSlideId: String) : ViewEventType() {
        data class SingleTapUp(val rawX: Float = 0f, val rawY: Float = 0f, val parentId: String,
                               val childId: String, val slideId: String) : Table(slideId)

        data class SingleTapConfirm(val parentId: String, val childId: String, val slideId: String) :
            Table(slideId)

        data class DoubleTapConfirmed(val rawX: Float = 0f, val rawY: Float = 0f, val parentId: String,
                                      val childId: String, val slideId: String) : Table(slideId)

        data class TableEditActions(val type: Constants.TableEditActions, val slideId: String) : Table(slideId)

        /**
         * Carries the resized value, its index and the action type together with the rowHeights
         * array.
         */
        data class TableRowOrColumnResize(val value: Float, val index: Int, val type: Constants.TableEditActions, val rowHeights: IntArray, val slideId: String) : Table(slideId)
        data class CornerBoxTap(val shapeId: String, val slideId: String) : Table(slideId)
        data class AddCellCellSelectedList(val shapeId: String, val cellId: List<String>, val slideId: String) :
            Table(slideId)

    }

    /**
     * Bounding-box events; as with Shape, each leaf forwards slideId to currentSlideId, and Down
     * and ConnectorPointDown carry nothing else.
     */
    sealed class BBox(val currentSlideId: String) : ViewEventType() {
        data class SingleTapConfirmed(val id: String, val slideId: String) : BBox(slideId)
        data class DoubleTapConfirmed(val rawX: Float = 0f, val rawY: Float = 0f, val id: String, val slideId: String) :
            BBox(slideId)

        data class LongPressDown(val id: String, val slideId: String) : BBox(slideId)

        data class Down(val slideId: String) : BBox(slideId)
        data class ConnectorPointDown(val slideId: String) : BBox(slideId)
        /**
         * Sealed intermediate holding the connector data shared by both release cases: subclasses
         * override these open properties and pass the same values to this constructor, so code
         * matching only ConnectorPointUp can read the transform, preset type, modifiers and start
         * connection without knowing the subclass.
         */
        sealed class ConnectorPointUp(slideId: String,
                                      open val connectorTransform: TransformProtos.Transform,
                                      open val connectorPresetType: String,
                                      open val connectorModifiersList: List<Float>,
                                      open val startConnectedConnectorInfo: ConnectedConnectorInfo) : BBox(slideId) {

            /**
             * Release case that adds the raw release point, an end point and angleOfAttachment,
             * but no end connection info.
             */
            data class NewShapeFromUI(
                val slideId: String, val rawX: Float, val rawY: Float, override val connectorTransform: TransformProtos.Transform,
                override val connectorPresetType: String,
                override val connectorModifiersList: List<Float>,
                override val startConnectedConnectorInfo: ConnectedConnectorInfo,
                val endPointX: Float,
                val endPointY: Float,
                val angleOfAttachment: Float) : ConnectorPointUp(slideId, connectorTransform, connectorPresetType, connectorModifiersList, startConnectedConnectorInfo)

            /**
             * Release case where the end is given by endConnectedConnectorInfo rather than by
             * coordinates.
             */
            data class ExistingShape(
                val slideId: String,
                override val connectorTransform: TransformProtos.Transform,
                override val connectorPresetType: String,
                override val connectorModifiersList: List<Float>,
                override val startConnectedConnectorInfo: ConnectedConnectorInfo,
                val endConnectedConnectorInfo: ConnectedConnectorInfo) : ConnectorPointUp(slideId, connectorTransform, connectorPresetType, connectorModifiersList, startConnectedConnectorInfo)

        }
    }

    sealed class Slide(val currentSlideId: String) : ViewEventType() {
        /**
         * The coordinates here are named xPer and yPer, unlike the x and y of the other Slide
         * events; both default to 0f.
         */
        data class SingleTapConfirmed(val xPer: Float = 0f, val yPer: Float = 0f, val slideId: String) : Slide(slideId)

        data class LongPressDown(val x: Float = 0f, val y: Float = 0f, val slideId: String) : Slide(slideId)
        data class LongPressAndDrag(val x: Float = 0f, val y: Float = 0f, val slideId: String) : Slide(slideId)
        data class LongPressDragUp(val x: Float = 0f, val y: Float = 0f, val slideId: String) : Slide(slideId)

        data class DragSelectionDown(val x: Float = 0f, val y: Float = 0f, val slideId: String) :
            Slide(slideId)

        data class DragSelectionMove(val x: Float = 0f, val y: Float = 0f, val slideId: String) :
            Slide(slideId)

        /**
         * selectedShape is a java.util.LinkedHashSet, so the ids keep their insertion order; the
         * data class stores the caller's set itself, not a copy.
         */
        data class DragSelectionUp(val x: Float = 0f, val y: Float = 0f, val selectedShape: LinkedHashSet<String>, val slideId: String) :
            Slide(slideId)

        data class DoubleTapConfirmed(val slideId: String) : Slide(slideId)

        data class ZoomBegin(val slideId: String) : Slide(slideId)

        data class Move(val slideId: String) : Slide(slideId)

        data class ZoomEnd(val slideId: String) : Slide(slideId)
    }

    /**
     * Whiteboard events carry board bounds and a zoom scale but no slide id.
     */
    sealed class WhiteBoardLayout : ViewEventType() {

        data class UpdateBoardPosition(val left: Float, val top: Float, val right: Float, val bottom: Float, val zoomScale: Float) : WhiteBoardLayout()
        data class TriggerLiveBoardPosition(val left: Float, val top: Float, val right: Float, val bottom: Float, val zoomScale: Float) : WhiteBoardLayout()
        /**
         * Only left and top are given, with no right or bottom; zoomScale defaults to 1.1f when
         * the caller omits it.
         */
        data class NavigateToPosition(val left: Float, val top: Float, val zoomScale: Float = 1.1f) : WhiteBoardLayout()
        data class ReRenderCommentsLayout(val zoomScale: Float) : WhiteBoardLayout()
    }

    /**
     * An object with no payload, so every instance is the same one.
     */
    sealed class SlideThumbnail : ViewEventType() {
        object SingleTapConfirmed : SlideThumbnail()
    }

    sealed class ImagePlaceHolder: ViewEventType() {

        /**
         * Pairs the placeholder type with an id and, unlike the slide-based groups, has no slide
         * id.
         */
        data class SingleTapConfirmed(val placeHolderType: ShapeTouchListener.PlaceHolderType, val id: String): ImagePlaceHolder()
    }

    /**
     * Value for no event; it belongs to no group, so it carries no slide id.
     */
    object None : ViewEventType()
}
