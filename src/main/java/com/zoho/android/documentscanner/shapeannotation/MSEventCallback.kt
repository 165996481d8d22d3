/*
 * Receives shape events, identified by an associatorId except for deletion.
 */
package com.zoho.android.documentscanner.shapeannotation

interface MSEventCallback {

    fun onTriggerNewState(associatorId: String)

    fun onUpdateTransformEnded(associatorId: String)

    fun onShapeDeleted()

    fun onModifiersUpdated(associatorId: String)
}
