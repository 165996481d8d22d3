// Stand-in for the shapes editor's zoom container (com.zoho.shapes.iapps.IAppsZoomView): a plain
// FrameLayout at zoom 1 that holds the editable layout. The editor engine is not in the tree.
package com.zoho.shapes.iapps

import android.content.Context
import android.widget.FrameLayout
import com.zoho.shapes.editor.ITalkToZoomView

class IAppsZoomView(context: Context) : FrameLayout(context), ITalkToZoomView {
    override val zoomScale: Float = 1f
}
