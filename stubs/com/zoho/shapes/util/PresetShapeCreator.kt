// Stand-in for the shapes renderer's preset geometry loader (com.zoho.shapes.util.PresetShapeCreator).
// The preset path data and the renderer that draws it are not in the tree; nothing is loaded.
package com.zoho.shapes.util

import android.content.Context
import com.zoho.shapes.build.PresetShapeProtos

object PresetShapeCreator {
    @JvmStatic
    fun getPresetShapesMap(): Map<String, PresetShapeProtos.PresetShape> = emptyMap()

    @JvmStatic
    fun populateData(context: Context) {
    }
}
