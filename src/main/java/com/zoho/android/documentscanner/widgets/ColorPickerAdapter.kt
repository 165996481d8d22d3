/*
 * Shows an array of color strings as a grid of swatches and tracks one selected index. Each bind
 * fills the item's drawable with its color and adds a white border to the selected one. A click
 * reports the choice to the listener, moves the selection and rebinds every item.
 */
package com.zoho.android.documentscanner.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.GridItemColorBinding

@SuppressLint("NotifyDataSetChanged")
class ColorPickerAdapter(
    private val context: Context?,
    private val colorChoices: Array<String>?,
    private var listener: OnColorSelectedListener?
) : RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>() {

    /**
     * Position of the selected color in colorChoices, not a color value. It must stay within the
     * array's range, or the lookup during binding throws.
     */
    private var selectedColorValue: Int = 0

    /**
     * Throws if the adapter was built with a null array.
     */
    override fun getItemCount(): Int = colorChoices!!.size

    fun setListener(colorSelectedListener: OnColorSelectedListener) {
        this.listener = colorSelectedListener
    }

    fun setSelectedColorValue(selectedColorValue: Int) {
        this.selectedColorValue = selectedColorValue
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val colorView = holder.binding.colorView
        val colorHexCode = colorChoices!![position]
        val borderColor = Color.parseColor(colorHexCode)

        // Clears any border left from a previous bind so that a reused drawable is not still shown
        // as selected.
        when (val backgroundDrawable = colorView.drawable) {
            is GradientDrawable -> backgroundDrawable.setStroke(0, borderColor)

        }
        holder.binding.colorView
            .setImageDrawable(
                getColorView(
                    colorChoices[position],
                    colorChoices[position] == colorChoices[selectedColorValue],
                    holder.binding.colorView
                )
            )
        holder.itemView.setOnClickListener {
            listener?.onColorSelected(position, colorChoices!![position])
            selectedColorValue = position
            // Rebinds all items so that the previously selected swatch loses its border.
            notifyDataSetChanged()
        }
    }

    private fun getColorView(
        colorCode: String,
        isSelected: Boolean,
        imageView: AppCompatImageView
    ): Drawable {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val colorValue = Color.parseColor(colorCode)

        val resources = imageView.context.resources


        val drawable = imageView.drawable as? GradientDrawable ?: GradientDrawable().apply {
            shape = GradientDrawable.OVAL } // Reuse if already a GradientDrawable, else create a new circle


        drawable.setColor(colorValue)


        if (isSelected) {
            val borderColor = Color.rgb(255, 255, 255)
            // Converts 2dp to pixels, giving for example 6 px at a density of 3.0.
            val borderWidthPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics
            ).toInt()
            drawable.setStroke(borderWidthPx, borderColor)

        }

        return drawable
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater =
            LayoutInflater.from(context).inflate(R.layout.grid_item_color, parent, false)
        return ViewHolder(GridItemColorBinding.bind(inflater))
    }

    class ViewHolder(val binding: GridItemColorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
