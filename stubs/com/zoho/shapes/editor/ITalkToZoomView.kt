// Stand-in for the shapes editor's zoom interface (com.zoho.shapes.editor.ITalkToZoomView): the
// zoom scale the editor's views read. The editor engine is not in the tree.
package com.zoho.shapes.editor

interface ITalkToZoomView {
    val zoomScale: Float
}
