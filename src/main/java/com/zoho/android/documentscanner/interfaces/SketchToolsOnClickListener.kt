/*
 * Links the sketch toolbar to its host: the toolbar reports undo, erase, reset, tool and colour
 * picks and slider changes, while the host answers queries for the selected tool, tool count and
 * index mappings.
 */
package com.zoho.android.documentscanner.interfaces

import android.view.View
import android.view.ViewGroup

interface SketchToolsOnClickListener{
    fun onUndoClicked()
    fun onEraseClicked()
    fun onResetClicked()
    fun onToolClicked(view : View,index : Int)
    fun onToolSelected(view: View, index : Int)
    fun getToolIndex(index: Int): Int
    fun getColorIndex(index: Int): Int
    fun onColorPickerClicked(view : View)
    fun onRgbChanged(red: Int, green: Int, blue: Int)
    /**
     * index may be null here and in onStrokeChanged, unlike the other index parameters.
     */
    fun onSizeChanged(progress: Int, index: Int?)
    fun onOpacityChanged(index: Int, enabled: Boolean)
    fun onStrokeChanged(progress : Int,index : Int?)
    fun onLabelChanged(index : String)
    fun onColorRgbChanged(red: Int, green: Int, blue: Int)
    fun onFontChanged(fontName: String)
    fun onToggleChanged(enabled : Boolean)
    fun onToolsHidden()
    fun onToolsAttached(view: ViewGroup)
    fun getSelectedTool(): Int
    fun getToolCount(): Int
}
