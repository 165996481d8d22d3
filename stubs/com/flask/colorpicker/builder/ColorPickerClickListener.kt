// Stand-in for com.flask.colorpicker.builder.ColorPickerClickListener (QuadFlask colorpicker),
// which no registry serves.
package com.flask.colorpicker.builder

import android.content.DialogInterface

fun interface ColorPickerClickListener {
    fun onClick(d: DialogInterface?, lastSelectedColor: Int, allColors: Array<Int?>?)
}
