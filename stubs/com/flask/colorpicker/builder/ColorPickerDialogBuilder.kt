// Stand-in for com.flask.colorpicker.builder.ColorPickerDialogBuilder (QuadFlask colorpicker),
// which no registry serves: an alert dialog with one row of `density` colour swatches (hues around
// the wheel) plus the initial colour; tapping a swatch selects it, the positive button hands the
// selected colour to its listener.
package com.flask.colorpicker.builder

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.flask.colorpicker.ColorPickerView

class ColorPickerDialogBuilder private constructor(private val context: Context) {
    private val builder = AlertDialog.Builder(context)
    private var initialColor = Color.BLACK
    private var density = 8
    private var selectedColor = Color.BLACK

    fun setTitle(title: String): ColorPickerDialogBuilder = apply { builder.setTitle(title) }

    fun initialColor(color: Int): ColorPickerDialogBuilder = apply { initialColor = color }

    /**
     * The wheel type is ignored and the dialog always shows a row of swatches, unlike the library,
     * which draws the flower or circle wheel that is picked.
     */
    fun wheelType(type: ColorPickerView.WHEEL_TYPE): ColorPickerDialogBuilder = this

    /**
     * No alpha slider is shown whatever is passed, unlike the library, which adds one when asked.
     */
    fun showAlphaSlider(show: Boolean): ColorPickerDialogBuilder = this

    fun density(density: Int): ColorPickerDialogBuilder = apply { this.density = density }

    fun setPositiveButton(text: CharSequence, listener: ColorPickerClickListener): ColorPickerDialogBuilder = apply {
        builder.setPositiveButton(text) { dialog, _ -> listener.onClick(dialog, selectedColor, arrayOf(selectedColor)) }
    }

    fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener): ColorPickerDialogBuilder = apply {
        builder.setNegativeButton(text, listener)
    }

    fun build(): AlertDialog {
        selectedColor = initialColor
        val size = (48 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context)
        val colors = listOf(initialColor) + (0 until density).map { Color.HSVToColor(floatArrayOf(360f * it / density, 1f, 1f)) }
        val swatches = colors.map { color ->
            View(context).apply {
                setBackgroundColor(color)
                layoutParams = LinearLayout.LayoutParams(size, size).apply { setMargins(size / 8, size / 8, size / 8, size / 8) }
                row.addView(this)
            }
        }
        swatches.forEachIndexed { index, swatch ->
            swatch.setOnClickListener {
                selectedColor = colors[index]
                swatches.forEach { it.alpha = if (it === swatch) 1f else 0.4f }
            }
        }
        builder.setView(HorizontalScrollView(context).apply { addView(row) })
        return builder.create()
    }

    companion object {
        @JvmStatic
        fun with(context: Context): ColorPickerDialogBuilder = ColorPickerDialogBuilder(context)
    }
}
