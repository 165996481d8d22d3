/*
 * Creates, recolours, resizes and deletes vector shapes and connectors on a sketch markup canvas,
 * where each item is a protobuf ShapeObject. The insert methods pick a preset geometry, build a
 * message through createShapeBuilder and insert it at index 0 through the event listener. The
 * update methods take the first selected shape, rebuild its fill or stroke with a custom HSB
 * colour, and send it back through updateSelectedShapes (with an analytics event) or
 * fakeUpdateSelectedShapes. A ShapeApiImpl, an editable layout and an MSEventListener are created
 * lazily and shared, and events coming back from the listener are forwarded to the
 * SketchShapeToolsOnClickListener.
 */
package com.zoho.android.documentscanner.shapeannotation

import Show.Fields.FillField
import Show.Fields.FillField.FillRule
import Show.Fields.GeometryField.PresetShapeGeometry
import Show.Fields.GeometryField.ShapeGeometryType
import Show.Fields.ShapeField
import Show.Fields.StrokeField
import Show.Fields.StrokeField.StrokeType
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.fragments.BrushesFragment
import com.zoho.android.documentscanner.interfaces.SketchShapeToolsOnClickListener
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.common.DimensionProtos.Dimension
import com.zoho.common.PositionProtos.Position
import com.zoho.shapes.AutoFitProtos.AutoFit.AutoFitType
import com.zoho.shapes.ColorProtos
import com.zoho.shapes.ConnectorProtos.Connector
import com.zoho.shapes.FillProtos.Fill
import com.zoho.shapes.HorizontalAlignTypeProtos.HorizontalAlignType
import com.zoho.shapes.NonVisualConnectorPropsProtos.NonVisualConnectorProps
import com.zoho.shapes.NonVisualDrawingPropsProtos.NonVisualDrawingProps
import com.zoho.shapes.NonVisualShapePropsProtos.NonVisualShapeProps
import com.zoho.shapes.ParagraphProtos.Paragraph
import com.zoho.shapes.PortionProtos.Portion
import com.zoho.shapes.PresetProtos.Preset
import com.zoho.shapes.PropertiesProtos.Properties
import com.zoho.shapes.ShapeApi
import com.zoho.shapes.ShapeApiImpl
import com.zoho.shapes.ShapeGeometryProtos.ShapeGeometry
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.ShapeProtos.Shape
import com.zoho.shapes.SolidFillProtos.SolidFill
import com.zoho.shapes.StrokeProtos.Stroke
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.VerticalAlignTypeProtos.VerticalAlignType
import com.zoho.shapes.iapps.IAppsEventListenerImpl
import com.zoho.shapes.iapps.OnEventType
import app.recognition.ShapeType
import java.util.UUID

/**
 * Serves as the MSEventCallback handed to its own MSEventListener, so canvas events come back
 * here. The BrushesFragment argument is kept only as a SketchShapeToolsOnClickListener, and every
 * outgoing notification goes through that interface.
 */
class ManualShapeSDK(private val mContext: Context, sketchShapeToolsOnClickListener: BrushesFragment) :
    MSEventCallback {
    /**
     * Created on the first getEventListener call and reused afterwards. It owns the shapes list
     * and the selection that every edit and getter in this class reads.
     */
    private var iAppsEventListenerImpl: IAppsEventListenerImpl? = null
    private val sketchShapeToolsOnClickListener: SketchShapeToolsOnClickListener? = sketchShapeToolsOnClickListener
    /**
     * Shared by getEditableLayout and getEventListener. Whichever of the two runs first creates
     * it, and both use that instance from then on.
     */
    private var shapeApi: ShapeApi? = null
    /**
     * A snapshot of the listener's shapes list, refreshed at the start of each insert. Its value
     * at that moment is what the lazily built listener and layout receive.
     */
    private var shapesList: List<ShapeObject> = arrayListOf()
    private var iAppsEditableLayout: ViewGroup? = null
    /**
     * A value of -1 means not yet set. Each insert method fills both sizes on its first call only,
     * and later calls keep the stored values.
     */
    private var parentContainerWidth = -1
    private var parentContainerHeight = -1

    /**
     * Forwards a new-state event to the tool listener as a selection of that shape id.
     */
    override fun onTriggerNewState(shapeId: String) {
        sketchShapeToolsOnClickListener?.onShapeSelected(shapeId)
    }

    /**
     * The end of a transform is forwarded to the tool listener as onShapeDeleted with the shape
     * id, the same call that onModifiersUpdated makes.
     */
    override fun onUpdateTransformEnded(shapeId: String) {
        sketchShapeToolsOnClickListener?.onShapeDeleted(shapeId)
    }

    /**
     * A deletion event carries no id and reaches the tool listener as onShapeCleared.
     */
    override fun onShapeDeleted() {
        sketchShapeToolsOnClickListener?.onShapeCleared()
    }

    override fun onModifiersUpdated(shapeId: String) {
        sketchShapeToolsOnClickListener?.onShapeDeleted(shapeId)
    }

    /**
     * Applies a new colour to the first selected shape and keeps its current alpha and stroke
     * width. For a SHAPE in fill mode, it writes the colour into the existing fill and replaces
     * both fill and stroke with that one fill. In stroke mode, it replaces the strokes with one
     * solid stroke and leaves the fills alone. A connector always gets a new stroke, and in fill
     * mode its fills are replaced as well. The method throws if nothing is selected.
     */
    fun updateShapeColor(selectedColor: Int, isDrawFillActive: Boolean, isShapeInserted: Boolean){
        val shapeObject: ShapeObject = getEventListener().selectedShapesList[0]
        val builder: ShapeObject.Builder = shapeObject.toBuilder()

        // The tool listener is notified with the shape id before the edit, and only on the
        // committed path.
        if(isShapeInserted){
            sketchShapeToolsOnClickListener?.onShapeDeleted(shapeObject.associatorId)
        }

        // The hue comes back in the 0..1 range. For example, opaque pure blue gives [0.6667, 1,
        // 1], which is 240/360 for the hue.
        val updatedColor: FloatArray = toHsv(selectedColor)

        if (shapeObject.type == ShapeNodeType.SHAPE) {
            // In fill mode, the shape's own singular fill builder is edited, so its other fill
            // fields carry over. In stroke mode, a fresh Fill is used, so the stroke picks up only
            // the new colour.
            var selectedFill: Fill.Builder = if (isDrawFillActive) {
                builder.shapeBuilder.propsBuilder.fillBuilder
            }else{
                Fill.newBuilder()
            }
            var selectedStroke = builder.shapeBuilder.propsBuilder.strokeBuilder
            var solidFill = selectedFill.solid.toBuilder()
            var color = solidFill.color.toBuilder()

            color.type = ColorProtos.Color.ColorReference.CUSTOM
            color.colorModelRep = ColorProtos.Color.ColorModelRepresentation.HSB
            color.hsbBuilder.hue = updatedColor[0]
            color.hsbBuilder.saturation = updatedColor[1]
            color.hsbBuilder.brightness = updatedColor[2]
            // The alpha and the stroke width are read from the stored selected shape, not from
            // this builder. Because of that, the order in which they are read here does not change
            // the result.
            color.tweaksBuilder.alpha = getSelectedShapeAlpha()

            solidFill.color = color.build()

            selectedFill.type = FillField.FillType.SOLID

            selectedFill.solid = solidFill.build()

            selectedFill.rule = FillRule.EVEN_ODD

            selectedStroke.type = StrokeType.SOLID
            selectedStroke.width = getSelectedShapeStrokeWidth()

            selectedStroke.fill = selectedFill.build()
            // Both the strokes list and the singular stroke are cleared. The getters read the
            // first list entry before the singular field, so the entry added below becomes the one
            // they report.
            builder.shapeBuilder.propsBuilder.clearStrokes()
            builder.shapeBuilder.propsBuilder.clearStroke()
            // Fill mode leaves the shape with fills only, because the strokes were cleared above.
            // Stroke mode keeps any fills that were already there.
            if(isDrawFillActive){
                builder.shapeBuilder.propsBuilder.clearFill()
                builder.shapeBuilder.propsBuilder.clearFills()
                builder.shapeBuilder.propsBuilder.addFills(selectedFill.build())
            }else{
                builder.shapeBuilder.propsBuilder.addStrokes(selectedStroke.build())
            }
        } else {
            // For connectors, the existing fill builder is reused whatever the mode, because there
            // is no fresh-Fill branch here.
            var selectedFill = builder.connectorBuilder.propsBuilder.fillBuilder
            var selectedStroke = builder.connectorBuilder.propsBuilder.strokeBuilder

            var solidFill = selectedFill.solid.toBuilder()

            var color = solidFill.color.toBuilder()

            color.type = ColorProtos.Color.ColorReference.CUSTOM
            color.colorModelRep = ColorProtos.Color.ColorModelRepresentation.HSB
            color.hsbBuilder.hue = updatedColor[0]
            color.hsbBuilder.saturation = updatedColor[1]
            color.hsbBuilder.brightness = updatedColor[2]

            color.tweaksBuilder.alpha = getSelectedShapeAlpha()

            solidFill.color = color.build()

            selectedFill.type = FillField.FillType.SOLID
            selectedFill.solid = solidFill.build()
            selectedFill.rule = FillRule.EVEN_ODD

            selectedStroke.type = StrokeType.SOLID
            selectedStroke.width = getSelectedShapeStrokeWidth()
            selectedStroke.fill = selectedFill.build()
            builder.connectorBuilder.propsBuilder.clearStrokes()

            if(isDrawFillActive){
                builder.connectorBuilder.propsBuilder.clearFills()
                builder.connectorBuilder.propsBuilder.addFills(selectedFill.build())
            }

            // A connector always ends up with exactly one stroke. Its fill is replaced only when
            // fill mode is active.
            builder.connectorBuilder.propsBuilder.addStrokes(selectedStroke.build())
        }

        val convertShapeObject = builder.build()

        // When isShapeInserted is true, the change is logged and committed with
        // updateSelectedShapes. Otherwise it goes through fakeUpdateSelectedShapes.
        if(isShapeInserted) {
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MARKUP.SHAPE_PROPERTY_CHANGED)
            getEventListener().updateSelectedShapes(arrayListOf(convertShapeObject))
        }else{
            getEventListener().fakeUpdateSelectedShapes(arrayListOf(convertShapeObject))
        }
    }

    /**
     * Sets the alpha of the first selected shape and keeps its colour and stroke width. The fill
     * and stroke handling follows updateShapeColor, except that a connector's fills are never
     * touched here. The notification is sent only when both isSingleShapeClear and isDrawUpdate
     * are true. The commit choice is the reverse of the other updaters: isDrawUpdate sends the
     * result through fakeUpdateSelectedShapes.
     */
    fun updateShapeAlpha(shapeAlpha :Float,isDrawFillActive : Boolean, isSingleShapeClear: Boolean, isDrawUpdate: Boolean){
        val shapeObject: ShapeObject = getEventListener().selectedShapesList[0]
        val builder: ShapeObject.Builder = shapeObject.toBuilder()

        if(isSingleShapeClear && isDrawUpdate){
            sketchShapeToolsOnClickListener?.onShapeDeleted(shapeObject.associatorId)
        }

        // The colour makes a round trip from stored HSB to an ARGB int and back through toHsv,
        // which returns the hue to the 0..1 range used in storage.
        val updatedColor: FloatArray = toHsv(getSelectedShapeColor())

        if (shapeObject.type == ShapeNodeType.SHAPE) {
            var selectedFill: Fill.Builder = if (isDrawFillActive) {
                builder.shapeBuilder.propsBuilder.fillBuilder
            }else{
                Fill.newBuilder()
            }

            var selectedStroke = builder.shapeBuilder.propsBuilder.strokeBuilder
            var solidFill = selectedFill.solid.toBuilder()
            var color = solidFill.color.toBuilder()

            color.type = ColorProtos.Color.ColorReference.CUSTOM
            color.colorModelRep = ColorProtos.Color.ColorModelRepresentation.HSB
            color.hsbBuilder.hue = updatedColor[0]
            color.hsbBuilder.saturation = updatedColor[1]
            color.hsbBuilder.brightness = updatedColor[2]
            // The tweak alpha comes straight from the caller, for example 0.5, and is not clamped
            // or checked here.
            color.tweaksBuilder.alpha = shapeAlpha

            solidFill.color = color.build()

            selectedFill.type = FillField.FillType.SOLID

            selectedFill.solid = solidFill.build()

            selectedFill.rule = FillRule.EVEN_ODD

            selectedStroke.type = StrokeType.SOLID
            selectedStroke.width = getSelectedShapeStrokeWidth()
            selectedStroke.fill = selectedFill.build()
            builder.shapeBuilder.propsBuilder.clearStrokes()
            builder.shapeBuilder.propsBuilder.clearStroke()
            if(isDrawFillActive){
                builder.shapeBuilder.propsBuilder.clearFills()
                builder.shapeBuilder.propsBuilder.addFills(selectedFill.build())
            }else{
                builder.shapeBuilder.propsBuilder.addStrokes(selectedStroke.build())
            }
        } else {
            var selectedFill = builder.connectorBuilder.propsBuilder.fillBuilder
            var selectedStroke = builder.connectorBuilder.propsBuilder.strokeBuilder

            var solidFill = selectedFill.solid.toBuilder()

            var color = solidFill.color.toBuilder()

            color.type = ColorProtos.Color.ColorReference.CUSTOM
            color.colorModelRep = ColorProtos.Color.ColorModelRepresentation.HSB
            color.hsbBuilder.hue = updatedColor[0]
            color.hsbBuilder.saturation = updatedColor[1]
            color.hsbBuilder.brightness = updatedColor[2]
            color.tweaksBuilder.alpha = shapeAlpha

            solidFill.color = color.build()

            selectedFill.type = FillField.FillType.SOLID
            selectedFill.solid = solidFill.build()
            selectedFill.rule = FillRule.EVEN_ODD

            selectedStroke.type = StrokeType.SOLID
            selectedStroke.width = getSelectedShapeStrokeWidth()
            selectedStroke.fill = selectedFill.build()
            builder.connectorBuilder.propsBuilder.clearStrokes()
            builder.connectorBuilder.propsBuilder.addStrokes(selectedStroke.build())
        }

        val convertShapeObject = builder.build()

        // When isDrawUpdate is false, the change is logged and committed. Otherwise it goes
        // through fakeUpdateSelectedShapes without analytics.
        if(isDrawUpdate) {
            getEventListener().fakeUpdateSelectedShapes(arrayListOf(convertShapeObject))
        }else {
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MARKUP.SHAPE_PROPERTY_CHANGED)
            getEventListener().updateSelectedShapes(arrayListOf(convertShapeObject))
        }
    }

    /**
     * Rebuilds a non-connector shape with one solid fill in its current colour and alpha, plus one
     * stroke of the current width whose fill type is NONE. The change is always committed with
     * analytics. The tool listener is notified before the type check, so a selected connector
     * triggers onShapeDeleted but is left unchanged.
     */
    fun clearShapeFill(){
        val shapeObject: ShapeObject = getEventListener().selectedShapesList[0]
        val builder: ShapeObject.Builder = shapeObject.toBuilder()

        sketchShapeToolsOnClickListener?.onShapeDeleted(shapeObject.associatorId)

        val updatedColor: FloatArray = toHsv(getSelectedShapeColor())

        // Unlike the other updaters, which test for SHAPE, this branch accepts any type that is
        // not CONNECTOR.
        if (shapeObject.type != ShapeNodeType.CONNECTOR) {
            var selectedFill = builder.shapeBuilder.propsBuilder.fillBuilder
            var selectedStroke = builder.shapeBuilder.propsBuilder.strokeBuilder
            var solidFill = selectedFill.solid.toBuilder()
            var color = solidFill.color.toBuilder()

            color.type = ColorProtos.Color.ColorReference.CUSTOM
            color.colorModelRep = ColorProtos.Color.ColorModelRepresentation.HSB
            color.hsbBuilder.hue = updatedColor[0]
            color.hsbBuilder.saturation = updatedColor[1]
            color.hsbBuilder.brightness = updatedColor[2]

            color.tweaksBuilder.alpha = getSelectedShapeAlpha()

            solidFill.color = color.build()

            selectedFill.type = FillField.FillType.SOLID

            selectedFill.solid = solidFill.build()

            selectedFill.rule = FillRule.EVEN_ODD

            selectedStroke.type = StrokeType.SOLID
            selectedStroke.width = getSelectedShapeStrokeWidth()
            selectedStroke.fill = selectedFill.build()
            // The stroke keeps the copied colour data, but its fill type is set to NONE after the
            // copy.
            selectedStroke.fillBuilder.type = FillField.FillType.NONE
            builder.shapeBuilder.propsBuilder.clearFills()
            builder.shapeBuilder.propsBuilder.clearStrokes()

            builder.shapeBuilder.propsBuilder.addFills(selectedFill.build())
            builder.shapeBuilder.propsBuilder.addStrokes(selectedStroke.build())

            var tempList = arrayListOf(builder.build())
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MARKUP.SHAPE_PROPERTY_CHANGED)
            getEventListener().updateSelectedShapes(tempList)
        }
    }

    /**
     * Turns a SHAPE into a stroke-only shape by clearing both fill fields and all strokes, then
     * adding one solid stroke in the current colour and alpha. Other types are not changed, but
     * the tool listener is still notified first. The update is always committed with analytics.
     */
    fun resetShapeStroke(){
        val shapeObject: ShapeObject = getEventListener().selectedShapesList[0]
        val builder: ShapeObject.Builder = shapeObject.toBuilder()

        sketchShapeToolsOnClickListener?.onShapeDeleted(shapeObject.associatorId)

        if (shapeObject.type == ShapeNodeType.SHAPE) {
            val updatedColor: FloatArray = toHsv(getSelectedShapeColor())
            var selectedFill = builder.shapeBuilder.propsBuilder.fillBuilder
            var selectedStroke = builder.shapeBuilder.propsBuilder.strokeBuilder
            var solidFill = selectedFill.solid.toBuilder()
            var color = solidFill.color.toBuilder()

            color.type = ColorProtos.Color.ColorReference.CUSTOM
            color.colorModelRep = ColorProtos.Color.ColorModelRepresentation.HSB
            color.hsbBuilder.hue = updatedColor[0]
            color.hsbBuilder.saturation = updatedColor[1]
            color.hsbBuilder.brightness = updatedColor[2]

            color.tweaksBuilder.alpha = getSelectedShapeAlpha()

            solidFill.color = color.build()

            selectedFill.type = FillField.FillType.SOLID

            selectedFill.solid = solidFill.build()

            selectedFill.rule = FillRule.EVEN_ODD

            selectedStroke.type = StrokeType.SOLID
            // Shapes without a visible stroke get a default width of 20
            val strokeWidth = getSelectedShapeStrokeWidth()
            // For example, a stored width of 0 gives a stroke width of 20, while a width of 8 is
            // kept as 8.
            selectedStroke.width = if (strokeWidth > 0f) strokeWidth else 20f
            selectedStroke.fill = selectedFill.build()
            builder.shapeBuilder.propsBuilder.clearFills()
            builder.shapeBuilder.propsBuilder.clearFill()
            builder.shapeBuilder.propsBuilder.clearStrokes()

            builder.shapeBuilder.propsBuilder.addStrokes(selectedStroke.build())

            // onShapeUndo fires only when the width before the reset was zero or negative, which
            // is the same case that received the default of 20.
            if(strokeWidth <= 0f){
                sketchShapeToolsOnClickListener!!.onShapeUndo()
            }

            var tempList = arrayListOf(builder.build())
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MARKUP.SHAPE_PROPERTY_CHANGED)
            getEventListener().updateSelectedShapes(tempList)
        }
    }

    /**
     * Sets the stroke width of the first selected shape and recolours the stroke with the shape's
     * current colour and alpha. The strokes list is cleared first, so the edit goes into the
     * singular stroke, which is where the getters read it when the list is empty. A SHAPE keeps
     * its fills.
     */
    fun updateStrokeWidth(selectedStrokeWidth: Float,isDrawStrokeActive: Boolean, isShapeInserted: Boolean){
        val shapeObject: ShapeObject = getEventListener().selectedShapesList[0]
        // This check runs before any edit. It decides whether the given width is stored as it is
        // or doubled.
        var isShapeSelected = sketchShapeToolsOnClickListener!!.isShapeSelected(shapeObject.associatorId)

        val builder: ShapeObject.Builder = shapeObject.toBuilder()

        if(isDrawStrokeActive && isShapeInserted){
            sketchShapeToolsOnClickListener?.onShapeDeleted(shapeObject.associatorId)
        }

        if (shapeObject.type == ShapeNodeType.SHAPE) {
            builder.shapeBuilder.propsBuilder.clearStrokes()
            var shapeStroke: Stroke.Builder = builder.shapeBuilder.propsBuilder.strokeBuilder
            val updatedColor: FloatArray = toHsv(getSelectedShapeColor())
            var strokeFill = shapeStroke.fillBuilder

            var solidFill = strokeFill.solid.toBuilder()
            var color = solidFill.color.toBuilder()

            color.type = ColorProtos.Color.ColorReference.CUSTOM
            color.colorModelRep = ColorProtos.Color.ColorModelRepresentation.HSB
            color.hsbBuilder.hue = updatedColor[0]
            color.hsbBuilder.saturation = updatedColor[1]
            color.hsbBuilder.brightness = updatedColor[2]

            color.tweaksBuilder.alpha = getSelectedShapeAlpha()

            solidFill.color = color.build()

            strokeFill.type = FillField.FillType.SOLID
            strokeFill.solid = solidFill.build()
            strokeFill.rule = FillRule.EVEN_ODD
            // This is the Fill message's own alpha, set to 0. It is separate from the colour's
            // tweak alpha set above.
            strokeFill.alpha = 0f

            shapeStroke.fill = strokeFill.build()

            // For a selected shape, the stored width is max(selectedStrokeWidth, 15) × 2. For
            // example, 10 gives 30 and 20 gives 40. For an unselected shape, the width is stored
            // unchanged.
            if (isShapeSelected) {
                if (selectedStrokeWidth >= 15f) {
                    shapeStroke.width = selectedStrokeWidth * 2
                }else{
                    shapeStroke.width = 15f * 2
                }
            }else{
                shapeStroke.width = selectedStrokeWidth
            }
        } else {
            builder.connectorBuilder.propsBuilder.clearStrokes()
            var connectorStroke: Stroke.Builder = builder.connectorBuilder.propsBuilder.strokeBuilder
            val updatedColor: FloatArray = toHsv(getSelectedShapeColor())
            var strokeFill = connectorStroke.fillBuilder

            var solidFill = strokeFill.solid.toBuilder()
            var color = solidFill.color.toBuilder()

            color.type = ColorProtos.Color.ColorReference.CUSTOM
            color.colorModelRep = ColorProtos.Color.ColorModelRepresentation.HSB
            color.hsbBuilder.hue = updatedColor[0]
            color.hsbBuilder.saturation = updatedColor[1]
            color.hsbBuilder.brightness = updatedColor[2]
            color.tweaksBuilder.alpha = getSelectedShapeAlpha()

            solidFill.color = color.build()

            strokeFill.type = FillField.FillType.SOLID
            strokeFill.solid = solidFill.build()
            strokeFill.rule = FillRule.EVEN_ODD
            strokeFill.alpha = 0f

            connectorStroke.fill = strokeFill.build()

            if (isShapeSelected) {
                if (selectedStrokeWidth >= 15f) {
                    connectorStroke.width = selectedStrokeWidth * 2
                }else{
                    connectorStroke.width = 15f * 2
                }
            }else{
                connectorStroke.width = selectedStrokeWidth
            }
        }

        val convertShapeObject = builder.build()

        // When isShapeInserted is true, the change is logged and committed. Otherwise it goes
        // through fakeUpdateSelectedShapes.
        if(isShapeInserted){
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MARKUP.SHAPE_PROPERTY_CHANGED)
            getEventListener().updateSelectedShapes(arrayListOf(convertShapeObject))
        }else{
            getEventListener().fakeUpdateSelectedShapes(arrayListOf(convertShapeObject))
        }
    }

    /**
     * Inserts a preset shape at index 0, sized 300×300 with stroke width 20 by default. Because
     * createShapeBuilder defaults to fill type, a non-connector preset gets a solid fill with
     * alpha 0. After the insert, the shape is reported to the tool listener as not visible.
     */
    fun insertNewShape(shape: PresetShapeGeometry, width: Float = 300f, height: Float = 300f, shapeStrokeWidth: Float = 20f){
        shapesList = getEventListener().shapesList

        sketchShapeToolsOnClickListener?.onShapeRedo()

        // Runs only while either size is still -1. Height takes the listener's shapeStrokeWidth
        // and width takes its shapeOpacity. The layout's own size is used only when the listener
        // is null.
        if(parentContainerHeight == -1 || parentContainerWidth == -1){
            parentContainerHeight = sketchShapeToolsOnClickListener?.shapeStrokeWidth ?: getEditableLayout().height
            parentContainerWidth = sketchShapeToolsOnClickListener?.shapeOpacity ?: getEditableLayout().width

        }

        sketchShapeToolsOnClickListener?.getShapeCount()

        // Each new shape is offset from the previous ones
        val offset = getEventListener().shapesList.size
        // For example, with three shapes already in the list, both left and top become 200 + 3 ×
        // 50 = 350.
        val left2 = 200 + (offset * 50).toFloat()
        val top2 = 200 + (offset * 50).toFloat()

        // The Int returned by the listener's getShapeCount is passed as the colour. The theme's
        // secondary colour is used only when the listener is null.
        val initialShape: ShapeObject = createShapeBuilder(this, shape, left2, top2, sketchShapeToolsOnClickListener?.getShapeCount() ?: ColorUtils.getThemeSecondaryColor(mContext), width, height, shapeStrokeWidth).build()

        getEventListener().insertNewShape(initialShape, 0)
        sketchShapeToolsOnClickListener?.onShapeVisibilityChanged(initialShape.associatorId, false)
    }

    /**
     * Inserts a stroke-only shape for a recognised outline at the caller's position and size, with
     * stroke width 20 and alpha 0. Ellipse and Circle map to OVAL, Line maps to LINE (which
     * becomes a connector), Rectangle and Square map to RECT, Triangle maps to ISOSCELES_TRIANGLE,
     * and any other type maps to RECT. It is reported as not visible before it is inserted.
     */
    fun insertDetectedShape(detectedShape: ShapeType, left: Float, top: Float, prevWidth: Float, prevHeight: Float){
        var shapeGeometry = when (detectedShape) {
            ShapeType.Ellipse, ShapeType.Circle -> {
                PresetShapeGeometry.OVAL
            }
            ShapeType.Line -> {
                PresetShapeGeometry.LINE
            }
            ShapeType.Rectangle, ShapeType.Square -> {
                PresetShapeGeometry.RECT
            }
            ShapeType.Triangle -> {
                PresetShapeGeometry.ISOSCELES_TRIANGLE
            }
            else -> {
                PresetShapeGeometry.RECT
            }
        }
        // If the editable layout has not been built yet, it is created here and attached through
        // the tool listener before the insert.
        if(iAppsEditableLayout == null){
            sketchShapeToolsOnClickListener?.onShapeToolsAttached(getEditableLayout())
        }
        sketchShapeToolsOnClickListener?.onShapeRedo()
        shapesList = getEventListener().shapesList

        val width = prevWidth
        val height = prevHeight

        if(parentContainerHeight == -1 || parentContainerWidth == -1){
            parentContainerHeight = sketchShapeToolsOnClickListener?.shapeStrokeWidth ?: getEditableLayout().height
            parentContainerWidth = sketchShapeToolsOnClickListener?.shapeOpacity ?: getEditableLayout().width
        }

        sketchShapeToolsOnClickListener?.getShapeCount()
        val shapeColor = sketchShapeToolsOnClickListener?.getShapeCount() ?: ColorUtils.getThemeSecondaryColor(mContext)

        val initialShape: ShapeObject = createShapeBuilder(this, shapeGeometry, left, top, shapeColor, width, height, 20f, false).build()

        sketchShapeToolsOnClickListener?.onShapeVisibilityChanged(initialShape.associatorId, false)
        getEventListener().insertNewShape(initialShape, 0)
    }


    /**
     * Works like insertDetectedShape, but the stroke width comes from the caller, the alpha is set
     * to a fixed 0.60784314, and the shape is reported as visible before it is inserted.
     */
    fun insertDetectedShapeVisible(detectedShape: ShapeType, left: Float, top: Float, prevWidth: Float, prevHeight: Float, shapeStrokeWidth: Float){
        var shapeGeometry = when (detectedShape) {
            ShapeType.Ellipse, ShapeType.Circle -> {
                PresetShapeGeometry.OVAL
            }
            ShapeType.Line -> {
                PresetShapeGeometry.LINE
            }
            ShapeType.Rectangle, ShapeType.Square -> {
                PresetShapeGeometry.RECT
            }
            ShapeType.Triangle -> {
                PresetShapeGeometry.ISOSCELES_TRIANGLE
            }
            else -> {
                PresetShapeGeometry.RECT
            }
        }
        if(iAppsEditableLayout == null){
            sketchShapeToolsOnClickListener?.onShapeToolsAttached(getEditableLayout())
        }
        sketchShapeToolsOnClickListener?.onShapeRedo()
        shapesList = getEventListener().shapesList

        val width = prevWidth
        val height = prevHeight

        if(parentContainerHeight == -1 || parentContainerWidth == -1){
            parentContainerHeight = sketchShapeToolsOnClickListener?.shapeStrokeWidth ?: getEditableLayout().height
            parentContainerWidth = sketchShapeToolsOnClickListener?.shapeOpacity ?: getEditableLayout().width
        }

        sketchShapeToolsOnClickListener?.getShapeCount()
        val shapeColor = sketchShapeToolsOnClickListener?.getShapeCount() ?: ColorUtils.getThemeSecondaryColor(mContext)

        val initialShape: ShapeObject = createShapeBuilder(this, shapeGeometry, left, top, shapeColor, width, height, shapeStrokeWidth, false, 0.60784314f).build()

        sketchShapeToolsOnClickListener?.onShapeVisibilityChanged(initialShape.associatorId, true)
        getEventListener().insertNewShape(initialShape, 0)
    }

    /** Removes the selected shape (index 0 of the selection) and tells the listener. */
    fun deleteSelectedShape() {
        val shapeObject: ShapeObject = getEventListener().selectedShapesList[0]
        // The index is -1 if the selected shape's id is not found in the listener's list. It
        // travels with the shape in the DeleteSelectedShape undo/redo event.
        val index = getEventListener().shapesList.indexOfFirst { it.associatorId == shapeObject.associatorId }
        getEventListener().performEvent(OnEventType.OnUndoRedoEvent.DeleteSelectedShape(shapeObject, index))
        sketchShapeToolsOnClickListener?.onShapeDeleted(shapeObject.associatorId)
    }

    /**
     * Returns the first selected shape's colour as an opaque ARGB int. For a SHAPE, it reads the
     * first fill, then the first stroke's fill, then the singular stroke. For a connector, it
     * reads the first stroke, then the singular stroke. The alpha is not included; read it with
     * getSelectedShapeAlpha.
     */
    fun getSelectedShapeColor(): Int{
        val shapeObject = getEventListener().selectedShapesList[0]

        val hsbColor: ColorProtos.Color.HSBModel

        if(shapeObject.type == ShapeNodeType.SHAPE){
            if(shapeObject.shape.props.fillsList.isNotEmpty()){
                hsbColor = shapeObject.shape.props.fillsList[0].solid.color.hsb
            }else if(shapeObject.shape.props.strokesList.isNotEmpty()){
                hsbColor = shapeObject.shape.props.strokesList[0].fill.solid.color.hsb
            }else{
                hsbColor = shapeObject.shape.props.stroke.fill.solid.color.hsb
            }
        }else{
            if(shapeObject.connector.props.strokesList.isNotEmpty()){
                hsbColor = shapeObject.connector.props.strokesList[0].fill.solid.color.hsb
            }else{
                hsbColor = shapeObject.connector.props.stroke.fill.solid.color.hsb
            }

        }

        var hsvArray = FloatArray(3)

        // Any HSB component that is missing stays 0. The stored hue is multiplied back to degrees,
        // so 0.6667 becomes 240 and, with saturation and brightness at 1, HSVToColor returns
        // opaque blue.
        if (hsbColor.hasHue()) {
            hsvArray[0] = hsbColor.hue * 360f
        }

        if (hsbColor.hasSaturation()) {
            hsvArray[1] = hsbColor.saturation
        }

        if (hsbColor.hasBrightness()) {
            hsvArray[2] = hsbColor.brightness
        }

        val selectedColor = Color.HSVToColor(hsvArray)

        return selectedColor
    }

    /**
     * Reads the colour tweak alpha with the same lookup order as getSelectedShapeColor. If the
     * chosen entry has no alpha set, the protobuf default of 0 is returned.
     */
    fun getSelectedShapeAlpha(): Float{
        val shapeObject = getEventListener().selectedShapesList[0]

        val alpha: Float

        if(shapeObject.type == ShapeNodeType.SHAPE){
            if(shapeObject.shape.props.fillsList.isNotEmpty()){
                alpha = shapeObject.shape.props.fillsList[0].solid.color.tweaks.alpha
            }else if(shapeObject.shape.props.strokesList.isNotEmpty()){
                alpha = shapeObject.shape.props.strokesList[0].fill.solid.color.tweaks.alpha
            }else{
                alpha = shapeObject.shape.props.stroke.fill.solid.color.tweaks.alpha
            }
        }else{
            if(shapeObject.connector.props.strokesList.isNotEmpty()){
                alpha = shapeObject.connector.props.strokesList[0].fill.solid.color.tweaks.alpha
            }else{
                alpha = shapeObject.connector.props.stroke.fill.solid.color.tweaks.alpha
            }

        }

        return alpha
    }

    /**
     * Reads the width of the first stroke in the list, or of the singular stroke when the list is
     * empty. Fills are never consulted here, so a fill-only shape reports the singular stroke's
     * width, which is 0 if it was never set.
     */
    fun getSelectedShapeStrokeWidth(): Float{
        val strokeWidth: Float
        val shapeObject = getEventListener().selectedShapesList[0]

        if(shapeObject.type == ShapeNodeType.CONNECTOR){
            strokeWidth = if(shapeObject.connector.props.strokesList.isNotEmpty()){
                shapeObject.connector.props.getStrokes(0).width
            }else{
                shapeObject.connector.props.stroke.width
            }
        }else{
            strokeWidth = if(shapeObject.shape.props.strokesList.isNotEmpty()){
                shapeObject.shape.props.getStrokes(0).width
            }else{
                shapeObject.shape.props.stroke.width
            }
        }

        return strokeWidth
    }

    /**
     * The layout is built once, from the shapesList snapshot at that moment and from the shared
     * listener, and is cached after that. Later changes to shapesList do not rebuild it.
     */
    fun getEditableLayout(): ViewGroup {
        if(iAppsEditableLayout == null){
            if(shapeApi == null){
                shapeApi = ShapeApiImpl(mContext, null)
            }
            // Building the layout calls getEventListener, so the listener always exists before the
            // layout does.
            iAppsEditableLayout = shapeApi!!.getIAppsEditableLayout(shapesList, null, getEventListener(), -1, -1)
        }

        return iAppsEditableLayout!!
    }

    /**
     * Creates the MSEventListener once, with the current shapesList snapshot and this object as
     * its callback, which is how the on* overrides above receive events.
     */
    fun getEventListener(): IAppsEventListenerImpl {
        if(iAppsEventListenerImpl == null){
            if(shapeApi == null){
                shapeApi = ShapeApiImpl(mContext, null)
            }
            iAppsEventListenerImpl = MSEventListener(shapesList, shapeApi!!, this)
        }

        return iAppsEventListenerImpl!!
    }

    /**
     * Reads the shape branch without checking the type. For a connector, protobuf returns the
     * default empty Shape, so the result is false. The method throws if nothing is selected.
     */
    fun hasSelectedFill(): Boolean{
        return getEventListener().selectedShapesList[0].shape.props.fillsList.isNotEmpty()
    }


    companion object{
        /**
         * Alpha is ignored by colorToHSV. Only the hue is rescaled. For example, opaque green
         * gives 120° → 0.3333, with saturation and value of 1.
         */
        fun toHsv(color: Int): FloatArray{
            val hsv: FloatArray = FloatArray(3)
            Color.colorToHSV(color, hsv)
            // Shape colours store the hue in the 0..1 range
            hsv[0] /= 360f
            return hsv
        }

        /**
         * Builds an unbuilt ShapeObject with a new random UUID, used both as the associatorId and
         * as the drawing-props id, and logs an analytics event on every call. The transform sets
         * the given position and size, with no rotation or flipping. The colour is stored as
         * custom HSB with the given tweak alpha, which defaults to 0.
         */
        fun createShapeBuilder(
            manualShapeSDK: ManualShapeSDK,
            presetShapeGeometry: PresetShapeGeometry,
            lastLeft: Float, lastTop: Float,
            selectedColor: Int,
            newWidth: Float,
            newHeight: Float,
            shapeStrokeWidth: Float,
            isDrawFillType: Boolean = true,
            shapeAlpha: Float = 0f): ShapeObject.Builder{
            var associatorId = UUID.randomUUID().toString()
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MARKUP.MANUAL_SHAPE_CREATED)

            val updatedColor: FloatArray = toHsv(selectedColor)

            var shapeBuilder = ShapeObject.newBuilder()
            var shapePropsbuilder = Properties.newBuilder()
            var transformbuilder = Transform.newBuilder()
            var positionbuilder = Position.newBuilder()
            positionbuilder.left = lastLeft
            positionbuilder.top = lastTop

            transformbuilder.pos = positionbuilder.build()

            var dimbuilder = Dimension.newBuilder()
            dimbuilder.width = newWidth
            dimbuilder.height = newHeight

            transformbuilder.dim = dimbuilder.build()
            transformbuilder.rotate = 0
            transformbuilder.flipv = false
            transformbuilder.fliph = false
            transformbuilder.rotAngle = 0f

            shapePropsbuilder.transform = transformbuilder.build()

            var opbuilder = ShapeGeometry.newBuilder()
            var svbuilder = Preset.newBuilder()
            svbuilder.type = presetShapeGeometry
            opbuilder.preset = svbuilder.build()
            opbuilder.type = ShapeGeometryType.PRESET
            shapePropsbuilder.geom = opbuilder.build()

            shapePropsbuilder.blend = ShapeField.BlendMode.NORMAL

            // These five presets become a CONNECTOR with a single centred solid stroke, flat cap
            // and miter join. isDrawFillType has no effect on this path.
            if(presetShapeGeometry == PresetShapeGeometry.LINE || presetShapeGeometry == PresetShapeGeometry.ELBOW_CONNECTOR2 || presetShapeGeometry == PresetShapeGeometry.ELBOW_CONNECTOR3 || presetShapeGeometry == PresetShapeGeometry.ELBOW_CONNECTOR4 || presetShapeGeometry == PresetShapeGeometry.ELBOW_CONNECTOR5){
                var connector = Connector.newBuilder()

                var strokebuilder = Stroke.newBuilder()
                strokebuilder.captype = StrokeField.CapType.FLAT
                strokebuilder.jointype = StrokeField.JoinType.MITER
                strokebuilder.type = StrokeField.StrokeType.SOLID
                strokebuilder.position = StrokeField.StrokePosition.CENTER
                strokebuilder.width = shapeStrokeWidth

                var fillbuilder = Fill.newBuilder()
                fillbuilder.type = FillField.FillType.SOLID
                fillbuilder.hidden = false

                val solidFillBuilder = SolidFill.newBuilder()

                val builder = ColorProtos.Color.newBuilder()
                builder.type = ColorProtos.Color.ColorReference.CUSTOM
                builder.colorModelRep = ColorProtos.Color.ColorModelRepresentation.HSB
                builder.getHsbBuilder().setHue(updatedColor[0]);
                builder.getHsbBuilder().setSaturation(updatedColor[1]);
                builder.getHsbBuilder().setBrightness(updatedColor[2]);

                builder.getTweaksBuilder().setAlpha(shapeAlpha);

                solidFillBuilder.setColor(builder.build());

                fillbuilder.solid = solidFillBuilder.build()
                strokebuilder.fill = fillbuilder.build()

                shapePropsbuilder.addStrokes(strokebuilder.build())
                shapePropsbuilder.blend = ShapeField.BlendMode.NORMAL

                connector.props = shapePropsbuilder.build()

                var noVisualConnectorPropsbuilder = NonVisualConnectorProps.newBuilder()
                var noVisualDrawingPropsbuilder = NonVisualDrawingProps.newBuilder()
                noVisualDrawingPropsbuilder.id = associatorId
                noVisualConnectorPropsbuilder.nvDProps = noVisualDrawingPropsbuilder.build()

                connector.nvOProps = noVisualConnectorPropsbuilder.build()
                shapeBuilder.connector = connector.build()
                shapeBuilder.associatorId = associatorId
                shapeBuilder.type = ShapeNodeType.CONNECTOR

            }else{

                var strokebuilder = Stroke.newBuilder()

                var shapebuilder = Shape.newBuilder()

                var fillbuilder = Fill.newBuilder()
                var solidFillBuilder = SolidFill.newBuilder()

                var builder = ColorProtos.Color.newBuilder()
                builder.type = ColorProtos.Color.ColorReference.CUSTOM
                builder.colorModelRep = ColorProtos.Color.ColorModelRepresentation.HSB
                builder.getHsbBuilder().setHue(updatedColor[0]);
                builder.getHsbBuilder().setSaturation(updatedColor[1]);
                builder.getHsbBuilder().setBrightness(updatedColor[2]);
                builder.getTweaksBuilder().setAlpha(shapeAlpha);
                solidFillBuilder.setColor(builder.build());

                fillbuilder.type = FillField.FillType.SOLID
                fillbuilder.solid = solidFillBuilder.build()

                fillbuilder.rule = FillField.FillRule.EVEN_ODD

                strokebuilder.type = StrokeField.StrokeType.SOLID
                strokebuilder.width = shapeStrokeWidth
                strokebuilder.fill = fillbuilder.build()
                strokebuilder.fillBuilder.type = FillField.FillType.SOLID

                // A non-connector gets either one fill or one stroke, never both. Both are built
                // from the same solid fill.
                if(isDrawFillType){
                    shapePropsbuilder.addFills(fillbuilder.build())
                }else{
                    shapePropsbuilder.addStrokes(strokebuilder.build())
                }


                var noVisualShapePropsbuilder = NonVisualShapeProps.newBuilder()
                var noVisualDrawingPropsbuilder = NonVisualDrawingProps.newBuilder()
                noVisualDrawingPropsbuilder.id = associatorId
                noVisualShapePropsbuilder.nvDProps = noVisualDrawingPropsbuilder.build()

                shapebuilder.nvOProps = noVisualShapePropsbuilder.build()
                shapebuilder.props = shapePropsbuilder.build()

                // Every non-connector shape gets an empty text body, made of one paragraph with
                // one empty portion. The text is centred horizontally, aligned to the middle
                // vertically and not auto-fitted.
                shapebuilder.textBodyBuilder.propsBuilder.valign = VerticalAlignType.MIDDLE
                shapebuilder.textBodyBuilder.propsBuilder.autoFitBuilder.type = AutoFitType.NONE

                var paraBuilder = Paragraph.newBuilder()

                var portionbuilder = Portion.newBuilder()

                paraBuilder.addPortions(portionbuilder)
                shapebuilder.textBodyBuilder.addParas(paraBuilder)
                shapebuilder.textBodyBuilder.getParasBuilder(0).styleBuilder.halign = HorizontalAlignType.CENTER

                shapeBuilder.shape = shapebuilder.build()
                shapeBuilder.associatorId = associatorId.toString()
                shapeBuilder.type = ShapeNodeType.SHAPE

            }

            return shapeBuilder
        }
    }

    interface ShapeUndoRedoListener{

    }
}
