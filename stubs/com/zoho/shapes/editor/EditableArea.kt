// Stand-in for the shapes editor's editable area (com.zoho.shapes.editor.EditableArea): a
// FrameLayout holding a container for the shape views ShapeApiImpl adds. The editor engine (touch,
// bounding boxes, snapping) is not in the tree; this draws nothing of its own and only keeps the
// editing flag the app switches.
package com.zoho.shapes.editor

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zoho.shapes.ConnectorProtos.Connector
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListenerImpl
import com.zoho.shapes.view.BaseShapeView

class EditableArea(
    context: Context,
    val editorEventListener: EditorEventListener,
    val iTalkToZoomView: ITalkToZoomView,
    val currentSlideState: SlideState,
    val disableSnapping: Boolean,
    val productName: BBoxView.ProductName
) : FrameLayout(context), SlideRenderer {

    val editorContainer: ViewGroup = FrameLayout(context)
    var iAppsEventListener: IAppsEventListenerImpl? = null
    var getConnectorView: ((Connector) -> BaseShapeView)? = null
    var isEditingEnabled = true

    init {
        addView(editorContainer)
    }

    fun setDimensions(width: Int, height: Int) {
        layoutParams = LayoutParams(width, height)
    }

    companion object {
        @JvmStatic
        fun setEditingEnabled(editableArea: EditableArea, enabled: Boolean) {
            editableArea.isEditingEnabled = enabled
        }
    }
}
