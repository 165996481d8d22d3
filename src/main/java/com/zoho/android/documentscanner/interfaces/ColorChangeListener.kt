package com.zoho.android.documentscanner.interfaces

/**
 * Four colour callbacks passing colours as Int values; onColorChanged adds flags for the change's
 * source and tool.
 */
interface ColorChangeListener {
    fun onColorPreviewChanged(color : Int)
    fun onColorSelected(previousColor: Int)
    fun onDarkModeChanged(isDarkMode: Boolean)
    fun onColorChanged( color: Int, isFromImg: Boolean, isShapeTool: Boolean)
}
