package com.zoho.shapes

import android.app.Application
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.editor.EditableArea
import com.zoho.shapes.iapps.IAppsEventListenerImpl
import com.zoho.shapes.view.BaseShapeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The markup editor's layout: one view per shape object, in list order, inside the zoom view, and the
// listener reaches the editable area it was built for.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShapeApiImplTest {

    private fun shape(id: String, type: ShapeNodeType): ShapeObject {
        val builder = ShapeObject.newBuilder().setType(type).setAssociatorId(id)
        if (type == ShapeNodeType.SHAPE) {
            builder.shapeBuilder.nvOPropsBuilder.nvDPropsBuilder.id = id
        } else {
            builder.connectorBuilder.nvOPropsBuilder.nvDPropsBuilder.id = id
        }
        return builder.build()
    }

    @Test
    fun editableLayoutHoldsOneViewPerShapeInOrder() {
        val context = RuntimeEnvironment.getApplication()
        val shapeApi = ShapeApiImpl(context, null)
        val shapes = listOf(shape("a", ShapeNodeType.SHAPE), shape("b", ShapeNodeType.CONNECTOR))
        val listener = IAppsEventListenerImpl(shapes, shapeApi, true)

        val layout = shapeApi.getIAppsEditableLayout(shapes, null, listener, -1, -1)

        val area = layout.getChildAt(0) as EditableArea
        assertSame(area, listener.slideRenderer)
        val container = area.editorContainer
        assertEquals(2, container.childCount)
        assertEquals("a", (container.getChildAt(0) as BaseShapeView).shapeId)
        assertEquals(ShapeNodeType.CONNECTOR, (container.getChildAt(1) as BaseShapeView).shapeType)
    }
}
