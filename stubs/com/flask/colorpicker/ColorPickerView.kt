// Stand-in for com.flask.colorpicker.ColorPickerView (QuadFlask colorpicker 0.0.15), which no
// registry serves: only the wheel type that the callers pass to the dialog builder.
package com.flask.colorpicker

object ColorPickerView {
    enum class WHEEL_TYPE { FLOWER, CIRCLE }
}
