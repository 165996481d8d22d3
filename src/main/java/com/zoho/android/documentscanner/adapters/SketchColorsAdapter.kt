/*
 * Feeds a grid of color swatches: each getView call inflates an item, sizes its circular swatch
 * from the screen and parent width, fills it with the color at that position and shows a tick only
 * on the selected position. The tick is black or white depending on how bright the swatch is.
 * Selection lives in selectedPosition; setSelectedPosition updates it and asks the grid to redraw,
 * while setTickEnabled decides whether getView touches the tick at all.
 */
package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.handdraw.CircularView
import com.zoho.android.documentscanner.utils.DisplayUtils

class SketchColorsAdapter(
    private val context: Context,
    colors: ArrayList<Int>,
    private val isDialogFragment: Boolean
) : BaseAdapter() {

    private var items: List<Int>
    private val inflater: LayoutInflater
    private var isBorderHighlighted = false
    private var tickView: ImageView? = null
    private val numColumns: Int
    private var colorView: CircularView? = null
    /**
     * The JVM setter is renamed so it does not clash with setSelectedPosition(Int). Assigning the
     * property directly does not redraw the grid. The value -1 means nothing is selected, so no
     * tick is shown.
     */
    @set:JvmName("assignSelectedPosition")
    var selectedPosition = -1
    private var isTickEnabled = true

    init {
        items = colors
        inflater = LayoutInflater.from(context)
        // Read from a resource so the column count can vary by configuration. It is used only when
        // computing the tick padding.
        numColumns = context.resources.getInteger(R.integer.num_of_colors)
    }

    override fun getCount(): Int {
        return items.size

    }

    override fun getItem(position: Int): Int {
        return items[position]
    }

    /**
     * Returns the first index when a color appears more than once, and -1 when it is absent.
     */
    fun getColorPosition(color: Int): Int {
        return if (items.contains(color)) {
            items.indexOf(color)
        } else {
            -1
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setTickEnabled(isTickEnabled: Boolean) {
        this.isTickEnabled = isTickEnabled
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var convertView = view
        // A fresh item is inflated on every call, so the size, border and tick state set below
        // never carry over from a recycled view.
        convertView = inflater.inflate(R.layout.item_color, parent, false)
        val dimen = DisplayUtils.getAvailableWidth(context)

        // item background view height and width
        val width: Int
        var height: Int
        // On tablets the swatch side is one eighth of the parent's measured width in both modes,
        // so an 800px-wide parent gives 100px swatches.
        if ( DisplayUtils.isTablet(context)) {
            width = if (isDialogFragment) {
                parent.measuredWidth / 8
                 } else {
                 parent.measuredWidth / 8
                   }
            height = width
        } else {
            // On phones the width is one seventh of the available width. A dialog then uses a
            // square of that size; otherwise the height is derived below.
            width = dimen/7
            if (!isDialogFragment) {
                val displayMetrics = context.resources.displayMetrics
                height = displayMetrics.heightPixels / 3
                // The starting height is a third of the screen height in portrait and a third of
                // the screen width in landscape. Any other orientation keeps the portrait value.
                when (context.resources.configuration.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        height = displayMetrics.widthPixels / 3
                    }
                    Configuration.ORIENTATION_PORTRAIT -> {
                        height = displayMetrics.heightPixels / 3
                    }
                }
                if (DisplayUtils.isTablet(context)) {
                    val hasMenu = ViewConfiguration.get(context).hasPermanentMenuKey()
                    val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
                    if (!hasMenu && !hasBackKey) {
                    } else {
                        val navigationBarHeight =
                            context.resources.getDimension(R.dimen.bottom_gap_220).toInt()
                        height-=navigationBarHeight
                    }
                }else{
                    // On this path the bottom gap dimension is added to the starting height before
                    // the header space is taken off.
                    val bottomBarHeight =
                        context.resources.getDimension(R.dimen.bottom_gap_220).toInt()
                    height+=bottomBarHeight

                }

                // The height left after removing the size_60 space is shared by three rows, and
                // the swatch is capped at the width. For example, a height of 800 with a 60px
                // dimension gives 740 / 3 = 246, so a 154px width wins.
                val availableHeight =height- context.resources.getDimension(R.dimen.size_60).toInt()
                val eachItemHeight = availableHeight/3
                if(eachItemHeight<width){
                    height=eachItemHeight
                }else{
                    height=width
                }


            } else {
                height = width

            }
        }
        // Both sides use the height so the swatch stays square, centered in its cell.
        val lp = RelativeLayout.LayoutParams(
            height,
            height
        )
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        colorView = convertView.findViewById<View>(R.id.color_view) as CircularView
        if (isDialogFragment) {
            colorView!!.setCircleRadiusOffset(context.resources.getDimension(R.dimen.h80).toInt())
        } else {
            colorView!!.setCircleRadiusOffset(context.resources.getDimension(R.dimen.h75).toInt())
        }
        colorView!!.setLayoutParams(lp)
        if (isBorderHighlighted) {
            colorView!!.setCircleBorderColor(context.resources.getColor(R.color.Crayons))
            if (position == selectedPosition) {
                colorView!!.setCircleBorderColor(context.resources.getColor(R.color.color_black))
                if (items[position] == context.resources.getColor(R.color.color_black)) {
                    colorView!!.setCircleBorderColor(context.resources.getColor(R.color.White))
                }
                colorView!!.setCircleBorderWidth(context.resources.getDimension(R.dimen.size_3).toInt())
            }
            if (items[position] == context.resources.getColor(R.color.color_white)) {
                colorView!!.setCircleBorderColor(context.resources.getColor(R.color.color_black))
            }
        }
        colorView!!.backgroundCircleColor = items[position]
        if (isTickEnabled) {
            tickView = convertView.findViewById<View>(R.id.tick_view) as ImageView
            val color: Int = getItem(position)
            if (Color.TRANSPARENT != color) {
                // Weighted luma (0.299, 0.587, 0.114) estimates how bright the swatch looks.
                // Yellow (255,255,0) scores about 226, which is at least 170, so it gets a black
                // tick. Blue (0,0,255) scores about 29, so it gets a white tick.
                val red = Color.red(color) * 0.299
                val green = Color.green(color) * 0.587
                val blue = Color.blue(color) * 0.114
                if (red + green + blue >= 170) tickView!!.setImageResource(R.drawable.ic_check_black) else tickView!!.setImageResource(
                    R.drawable.ic_check_white
                )
            } else {
                // Transparent swatches always get the black tick.
                tickView!!.setImageResource(R.drawable.ic_check_black)
            }
            // Only the selected position shows the tick; every other cell hides it with GONE. When
            // ticks are disabled, this block is skipped and the tick keeps its layout default.
            if (position == selectedPosition) {
                tickView!!.setPadding(
                    0,
                    0,
                    (if (count <= numColumns) 1 else 2) * 3 / 100,
                    0
                )
                tickView!!.setVisibility(View.VISIBLE)
            } else {
                tickView!!.setVisibility(View.GONE)
            }
        }
        return convertView
    }
}
