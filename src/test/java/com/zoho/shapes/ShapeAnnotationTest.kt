package com.zoho.shapes

import Show.Fields.GeometryField.PresetShapeGeometry
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import com.zoho.android.documentscanner.fragments.BrushesFragment
import com.zoho.android.documentscanner.shapeannotation.ManualShapeSDK
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Shape annotations as the markup tools make them (ManualShapeSDK.createShapeBuilder), kept as
 * their message bytes and put back into the markup tools' shapes editor: colour, opacity, stroke and kind read
 * back through the same SDK, and a delete takes the shape out again.
 */
@RunWith(RobolectricTestRunner::class)
class ShapeAnnotationTest {

    /** The markup tools' fragment, hosted in an activity, and the shapes SDK it makes for the sketch screen. */
    private val sdk: ManualShapeSDK by lazy {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val brushes = BrushesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, brushes).commitNow()
        brushes.getManualShapeSdk()
    }

    private fun savedAndLoaded(shape: ShapeObject) = ShapeObject.parseFrom(shape.toByteArray())

    @Test
    fun aFilledOvalComesBackWithItsColourAndOpacityAndCanBeDeleted() {
        val oval = ManualShapeSDK.createShapeBuilder(sdk, PresetShapeGeometry.OVAL, 200f, 250f, Color.GREEN, 300f, 150f, 20f, true, 0.4f).build()
        sdk.getEventListener().insertNewShape(savedAndLoaded(oval), 0)

        assertEquals(ShapeNodeType.SHAPE, sdk.getEventListener().selectedShapesList[0].type)
        assertTrue(sdk.hasSelectedFill())
        assertEquals(Color.GREEN, sdk.getSelectedShapeColor())
        assertEquals(0.4f, sdk.getSelectedShapeAlpha(), 0f)
        val frame = sdk.getEventListener().shapesList[0].shape.props.transform
        assertEquals(listOf(200f, 250f, 300f, 150f), listOf(frame.pos.left, frame.pos.top, frame.dim.width, frame.dim.height))

        sdk.deleteSelectedShape()
        assertTrue(sdk.getEventListener().shapesList.isEmpty())
    }

    @Test
    fun aLineIsAConnectorWithOnlyAStroke() {
        val line = ManualShapeSDK.createShapeBuilder(sdk, PresetShapeGeometry.LINE, 10f, 10f, Color.BLUE, 120f, 0f, 12f, true).build()
        sdk.getEventListener().insertNewShape(savedAndLoaded(line), 0)

        assertEquals(ShapeNodeType.CONNECTOR, sdk.getEventListener().selectedShapesList[0].type)
        assertFalse(sdk.hasSelectedFill())
        assertEquals(12f, sdk.getSelectedShapeStrokeWidth(), 0f)
        assertEquals(Color.BLUE, sdk.getSelectedShapeColor())
    }
}
