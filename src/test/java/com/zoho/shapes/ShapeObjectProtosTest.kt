/*
 * Builds protobuf shape messages by hand, serialises them with toByteArray, parses them back, and
 * checks equality and a few nested fields. It also checks that generated enums carry their
 * descriptor names. Nested builders such as hsbBuilder and tweaksBuilder edit their parent builder
 * in place. Passing a builder to setColor or setSolid builds it at that moment, so the colour's
 * fields must be set before it is handed on.
 */
package com.zoho.shapes

import Show.Fields.FillField
import Show.Fields.GeometryField
import com.zoho.common.DimensionProtos.Dimension
import com.zoho.common.PositionProtos.Position
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// A drawn shape annotation is kept as a ShapeObject message: it must come back whole from its bytes.
class ShapeObjectProtosTest {

    @Test
    fun aDrawnShapeSurvivesItsBytes() {
        val color = ColorProtos.Color.newBuilder().setType(ColorProtos.Color.ColorReference.CUSTOM)
        color.hsbBuilder.setHue(120f).setSaturation(0.5f).setBrightness(0.9f)
        // Alpha goes in the tweaks sub-message, apart from the HSB values.
        color.tweaksBuilder.alpha = 0.6f
        val fill = FillProtos.Fill.newBuilder().setType(FillField.FillType.SOLID)
            .setSolid(SolidFillProtos.SolidFill.newBuilder().setColor(color)).setRule(FillField.FillRule.EVEN_ODD)
        val props = PropertiesProtos.Properties.newBuilder()
            .setTransform(TransformProtos.Transform.newBuilder()
                .setPos(Position.newBuilder().setLeft(10f).setTop(20f))
                .setDim(Dimension.newBuilder().setWidth(300f).setHeight(150f)))
            .setGeom(ShapeGeometryProtos.ShapeGeometry.newBuilder().setType(GeometryField.ShapeGeometryType.PRESET)
                .setPreset(PresetProtos.Preset.newBuilder().setType(GeometryField.PresetShapeGeometry.OVAL)))
            .addFills(fill)
        val shape = ShapeObject.newBuilder().setType(ShapeNodeType.SHAPE).setAssociatorId("a1")
            .setShape(ShapeProtos.Shape.newBuilder().setProps(props)).build()

        // Message equality compares every field, so this single assert covers everything set
        // above. The asserts that follow check individual nested paths.
        val back = ShapeObject.parseFrom(shape.toByteArray())
        assertEquals(shape, back)
        assertEquals(ShapeNodeType.SHAPE, back.type)
        assertEquals(GeometryField.PresetShapeGeometry.OVAL, back.shape.props.geom.preset.type)
        assertEquals(0.6f, back.shape.props.fillsList[0].solid.color.tweaks.alpha, 0f)
        // hasHue being true shows the hue was carried as a present field, not left at its default.
        assertTrue(back.shape.props.fillsList[0].solid.color.hsb.hasHue())
        // No stroke was set, so none may appear after parsing.
        assertFalse(back.shape.props.hasStroke())
        assertEquals("a1", back.associatorId)
    }

    @Test
    fun aRemoteBoardFrameCarriesItsShapes() {
        val shape = ShapeObject.newBuilder().setType(ShapeNodeType.CONNECTOR).setAssociatorId("c1").build()
        // The frame holds the shape in a repeated field. Parsed back, the list must equal the
        // original one-element list.
        val frame = com.zoho.remoteboard.FrameProtos.Frame.newBuilder().setId("f1").addShapes(shape).build()
        val back = com.zoho.remoteboard.FrameProtos.Frame.parseFrom(frame.toByteArray())
        assertEquals("f1", back.id)
        assertEquals(listOf(shape), back.shapesList)
        // An empty Frame builder reports not initialized, which in protobuf means at least one
        // required field is unset.
        assertFalse(com.zoho.remoteboard.FrameProtos.Frame.newBuilder().isInitialized)
    }

    @Test
    fun enumsResolveThroughTheirDescriptors() {
        // valueDescriptor gives each constant's name as declared in the proto schema.
        assertEquals("CONNECTOR", ShapeNodeType.CONNECTOR.valueDescriptor.name)
        assertEquals("CENTER", HorizontalAlignTypeProtos.HorizontalAlignType.CENTER.valueDescriptor.name)
        assertEquals("MIDDLE", VerticalAlignTypeProtos.VerticalAlignType.MIDDLE.valueDescriptor.name)
    }
}
