/*
 * Turns shape-editor events from IAppsEventListenerImpl into MSEventCallback calls, always letting
 * the base class handle each event first. New states and modifier updates are reported for the
 * first selected shape and are skipped when nothing is selected. Deletions from undo or redo are
 * passed on with no id. A transform end is reported only when an undo or redo transform came
 * before it, which the isUndoRedoEventRegistered flag tracks between calls.
 */
package com.zoho.android.documentscanner.shapeannotation

import com.zoho.shapes.ShapeApi
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.iapps.IAppsEventListenerImpl
import com.zoho.shapes.iapps.OnEventType

class MSEventListener(
    shapeList: List<ShapeObjectProtos.ShapeObject>,
    shapeApi: ShapeApi,
    msEventCallbacks: ManualShapeSDK
) : IAppsEventListenerImpl(shapeList, shapeApi, true) {

    private val msEventCallbacks: MSEventCallback = msEventCallbacks
    private var isUndoRedoEventRegistered = false

    override fun performEvent(onEventType: OnEventType) {
        super.performEvent(onEventType)
        if (onEventType is OnEventType.OnTriggerNewState) {
            val selectedShapesList = selectedShapesList
            if (selectedShapesList.isNotEmpty()) {
                msEventCallbacks.onTriggerNewState(selectedShapesList[0].associatorId)
            }
        } else if (onEventType is OnEventType.OnEventEnded.UpdateShapeTransform) {
            // The flag is cleared on first use, so one undo/redo transform yields at most one
            // onUpdateTransformEnded, and transform ends without it are dropped.
            if (isUndoRedoEventRegistered) {
                isUndoRedoEventRegistered = false
                val selectedShapesList = selectedShapesList
                if (selectedShapesList.isNotEmpty()) {
                    msEventCallbacks.onUpdateTransformEnded(selectedShapesList[0].associatorId)
                }
            }
        } else if (onEventType is OnEventType.OnEventEnded.UpdateShapeModifiers) {
            val selectedShapesList = selectedShapesList
            if (selectedShapesList.isNotEmpty()) {
                msEventCallbacks.onModifiersUpdated(selectedShapesList[0].associatorId)
            }
        } else if (onEventType is OnEventType.OnUndoRedoEvent.UpdateShapeTransform) {
            isUndoRedoEventRegistered = true
        } else if (onEventType is OnEventType.OnUndoRedoEvent.DeleteSelectedShape) {
            msEventCallbacks.onShapeDeleted()
        }
    }
}
