/*
 * Keeps undo and redo history as two stacks of event batches, where each stored batch is the one
 * that reverses the action it records. newOperationPerformed pushes the inverse of a fresh batch
 * onto the undo stack and clears redo. performUndoOperation pops a batch, hands it back to be
 * applied, and pushes that batch's inverse onto redo; performRedoOperation does the mirror. Both
 * perform methods pop without checking, so an empty stack throws EmptyStackException.
 */
package com.zoho.shapes.iapps

import java.util.Stack

class UndoRedoStore {

    private val undoStack = Stack<List<OnEventType.OnUndoRedoEvent>>()
    private val redoStack = Stack<List<OnEventType.OnUndoRedoEvent>>()

    private fun addToRedoStack(undoRedoEventList: List<OnEventType.OnUndoRedoEvent>): Boolean {
        return redoStack.add(undoRedoEventList)
    }

    private fun addToUndoStack(undoRedoEventList: List<OnEventType.OnUndoRedoEvent>, isNewOperation: Boolean) {
        undoStack.add(undoRedoEventList)
        // A new action starts a new branch of history, so the old redo entries no longer apply;
        // undo and redo themselves pass false here to keep them.
        if (isNewOperation) {
            redoStack.clear()
        }
    }

    /**
     * Builds the inverse of a batch by inserting each result at index 0, which reverses the order;
     * for example, [A, B] becomes [inverse B, inverse A]. Inserts and deletes swap with each
     * other, and update events are rebuilt from their old and new values.
     */
    private fun getInverseEventList(undoRedoEventList: List<OnEventType.OnUndoRedoEvent>):List<OnEventType.OnUndoRedoEvent>{
        val inverseEventList = ArrayList<OnEventType.OnUndoRedoEvent>()
        for (event in undoRedoEventList) {
            when(event){
                is OnEventType.OnUndoRedoEvent.UpdateShapeTransform -> {
                    inverseEventList.add(0, OnEventType.OnUndoRedoEvent.UpdateShapeTransform(event.shapeId, event.shapeIndex, event.oldTransform, event.newTransform))
                }
                is OnEventType.OnUndoRedoEvent.UpdateShapeModifiers -> {
                    inverseEventList.add(0, OnEventType.OnUndoRedoEvent.UpdateShapeModifiers(event.shapeId, event.shapeIndex, event.oldModifiersList, event.newModifiersList))
                }
                is OnEventType.OnUndoRedoEvent.UpdateConnector -> {
                    inverseEventList.add(0, OnEventType.OnUndoRedoEvent.UpdateConnector(event.shapeId, event.shapeIndex, event.oldConnectorData, event.newConnectorData))
                }
                is OnEventType.OnUndoRedoEvent.InsertSelectedShape -> {
                    inverseEventList.add(0, OnEventType.OnUndoRedoEvent.DeleteSelectedShape(event.shapeObject, event.shapeIndex))
                }
                is OnEventType.OnUndoRedoEvent.DeleteSelectedShape ->{
                    inverseEventList.add(0, OnEventType.OnUndoRedoEvent.InsertSelectedShape(event.shapeObject, event.shapeIndex))
                }
                is OnEventType.OnUndoRedoEvent.UpdateSelectedShape -> {
                    inverseEventList.add(0, OnEventType.OnUndoRedoEvent.UpdateSelectedShape(event.oldShapeObject, event.newShapeObject, event.shapeIndex))
                }
            }
        }
        return inverseEventList
    }

    internal fun newOperationPerformed(undoRedoEventList: List<OnEventType.OnUndoRedoEvent>){
        // An empty batch is skipped, so it never adds an empty undo step.
        if (undoRedoEventList.isNotEmpty()){
            val inverseList = getInverseEventList(undoRedoEventList)
            addToUndoStack(inverseList, true)
        }
    }

    internal fun performRedoOperation(): List<OnEventType.OnUndoRedoEvent>{
        val undoRedoEventList = redoStack.pop()
        // Passing false keeps the remaining redo entries available for further redos.
        addToUndoStack(getInverseEventList(undoRedoEventList), false)
        return undoRedoEventList
    }

    internal fun performUndoOperation(): List<OnEventType.OnUndoRedoEvent>{
        val undoRedoEventList = undoStack.pop()
        addToRedoStack(getInverseEventList(undoRedoEventList))
        return undoRedoEventList
    }

}
