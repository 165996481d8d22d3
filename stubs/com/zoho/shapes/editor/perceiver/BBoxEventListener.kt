// Stand-in for the shapes editor's bounding-box listener (com.zoho.shapes.editor.perceiver.BBoxEventListener):
// the calls the tree's BBoxView makes. The editor engine is not in the tree.
package com.zoho.shapes.editor.perceiver

interface BBoxEventListener {
    fun onBBoxLongPress(shapeId: String)
    fun onBBoxSingleTapConfirmed(shapeId: String)
    fun onBBoxDoubleTap(x: Float, y: Float, shapeId: String)
}
