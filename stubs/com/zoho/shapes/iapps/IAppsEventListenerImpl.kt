// Stand-in for the shapes editor's listener (com.zoho.shapes.iapps.IAppsEventListenerImpl). The
// editor engine is not in the tree: this one holds the shape list the app gives it and the
// selection, applies the app's inserts and updates to them, and answers from them. It draws
// nothing; touches on the (empty) editable layout select nothing.
package com.zoho.shapes.iapps

import com.zoho.shapes.ShapeApi
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.editor.renderer.SlideRenderer

open class IAppsEventListenerImpl(
    shapeList: List<ShapeObject>,
    val shapeApi: ShapeApi,
    val isSnapEnabled: Boolean
) {
    @JvmField
    var slideRenderer: SlideRenderer? = null

    private val shapes = ArrayList(shapeList)
    private val selectedIds = ArrayList<String>()

    val shapesList: List<ShapeObject>
        get() = ArrayList(shapes)

    val selectedShapesList: List<ShapeObject>
        get() = selectedIds.mapNotNull { id -> shapes.firstOrNull { it.associatorId == id } }

    /** Inserts the shape at index and selects it, as the editor does with a shape it adds. */
    fun insertNewShape(shapeObject: ShapeObject, index: Int) {
        performEvent(OnEventType.OnUndoRedoEvent.InsertSelectedShape(shapeObject, index))
        selectedIds.clear()
        selectedIds.add(shapeObject.associatorId)
        performEvent(OnEventType.OnTriggerNewState(ArrayList(selectedIds)))
    }

    /** Replaces the shapes of the same associatorId; a committed change. */
    fun updateSelectedShapes(shapeObjects: List<ShapeObject>) {
        for (shapeObject in shapeObjects) {
            val index = shapes.indexOfFirst { it.associatorId == shapeObject.associatorId }
            if (index >= 0) {
                performEvent(OnEventType.OnUndoRedoEvent.UpdateSelectedShape(shapeObject, shapes[index], index))
            }
        }
    }

    /** Replaces the shapes of the same associatorId while a change is still being made. */
    fun fakeUpdateSelectedShapes(shapeObjects: List<ShapeObject>) {
        for (shapeObject in shapeObjects) {
            val index = shapes.indexOfFirst { it.associatorId == shapeObject.associatorId }
            if (index >= 0) shapes[index] = shapeObject
        }
    }

    /** Applies an undo/redo record to the shape list; other events change nothing here. */
    open fun performEvent(onEventType: OnEventType) {
        when (onEventType) {
            is OnEventType.OnUndoRedoEvent.InsertSelectedShape ->
                shapes.add(onEventType.shapeIndex.coerceIn(0, shapes.size), onEventType.shapeObject)
            is OnEventType.OnUndoRedoEvent.DeleteSelectedShape -> {
                shapes.removeAll { it.associatorId == onEventType.shapeObject.associatorId }
                selectedIds.remove(onEventType.shapeObject.associatorId)
            }
            is OnEventType.OnUndoRedoEvent.UpdateSelectedShape ->
                if (onEventType.shapeIndex in shapes.indices) shapes[onEventType.shapeIndex] = onEventType.newShapeObject
            else -> {}
        }
    }
}
