// Stand-in for the shapes editor's event model (com.zoho.shapes.iapps.OnEventType): the events the
// editor reports to its IAppsEventListenerImpl and the undo/redo records the tree's UndoRedoStore
// inverts. The editor engine is not in the tree; these carry what their users read.
package com.zoho.shapes.iapps

import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData

sealed class OnEventType {

    /** A shape became selected (or the selection changed). */
    class OnTriggerNewState(val selectedShapeIds: List<String>) : OnEventType()

    /** A manipulation of the selected shapes ended. */
    sealed class OnEventEnded : OnEventType() {
        class UpdateShapeTransform(val shapeId: String) : OnEventEnded()
        class UpdateShapeModifiers(val shapeId: String) : OnEventEnded()
    }

    /**
     * One applied change, as undo/redo replays it. The new value comes first, so a record built
     * from another record's (old, new) is that change's inverse.
     */
    sealed class OnUndoRedoEvent : OnEventType() {
        class UpdateShapeTransform(val shapeId: String, val shapeIndex: Int, val newTransform: Transform, val oldTransform: Transform) : OnUndoRedoEvent()
        class UpdateShapeModifiers(val shapeId: String, val shapeIndex: Int, val newModifiersList: List<Float>, val oldModifiersList: List<Float>) : OnUndoRedoEvent()
        class UpdateConnector(val shapeId: String, val shapeIndex: Int, val newConnectorData: ConnectorData, val oldConnectorData: ConnectorData) : OnUndoRedoEvent()
        class InsertSelectedShape(val shapeObject: ShapeObject, val shapeIndex: Int) : OnUndoRedoEvent()
        class DeleteSelectedShape(val shapeObject: ShapeObject, val shapeIndex: Int) : OnUndoRedoEvent()
        class UpdateSelectedShape(val newShapeObject: ShapeObject, val oldShapeObject: ShapeObject, val shapeIndex: Int) : OnUndoRedoEvent()
    }
}
