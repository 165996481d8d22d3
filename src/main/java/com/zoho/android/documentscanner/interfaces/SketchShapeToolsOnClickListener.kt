/*
 * Links the shape tools to their host: the host supplies the ManualShapeSDK, which may be null,
 * plus shape count, opacity and stroke width, and receives undo, redo, clear and per-shape events
 * keyed by a String id.
 */
package com.zoho.android.documentscanner.interfaces

import android.view.ViewGroup
import com.zoho.android.documentscanner.shapeannotation.ManualShapeSDK

interface SketchShapeToolsOnClickListener {
    fun onShapeToolsAttached(container: ViewGroup)
    fun getShapeCount(): Int
    fun getShapeSdk(): ManualShapeSDK?
    fun onShapeUndo()
    fun onShapeRedo()
    fun isShapeSelected(shapeId: String): Boolean
    fun onShapeSelected(shapeId: String)
    fun onShapeVisibilityChanged(shapeId: String, visible: Boolean)
    fun onShapeCleared()
    fun onShapeDeleted(shapeId: String)
    val shapeOpacity: Int
    val shapeStrokeWidth: Int
}
