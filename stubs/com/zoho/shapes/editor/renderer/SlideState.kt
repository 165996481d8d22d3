// Stand-in for the shapes editor's slide state (com.zoho.shapes.editor.renderer.SlideState and
// CreateSlideState): the slide id, selected shape ids and snapping flag an editable layout starts
// with. The editor engine is not in the tree.
package com.zoho.shapes.editor.renderer

class SlideState(val slideId: String, val selectedShapeIds: HashSet<String>, val isSnapEnabled: Boolean)

object CreateSlideState {
    fun getSlideState(slideId: String, selectedShapeIds: HashSet<String>, isSnapEnabled: Boolean): SlideState =
        SlideState(slideId, selectedShapeIds, isSnapEnabled)
}
