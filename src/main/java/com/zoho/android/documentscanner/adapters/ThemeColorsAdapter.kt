/*
 * Shows one colour circle for each entry of the colors_array resource and marks the selected
 * colour with a tick. The selection starts as the theme colour parsed from ThemeUtils.
 * setSelectedColor replaces it and redraws every row, and each bind compares the selection against
 * that row's colour. Tapping a different colour only reports the colour and position to the
 * listener; the tick moves only after setSelectedColor is called.
 */
package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.inAppPurchase.Feature
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.ThemeColorChangeListener
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.UserPreferences

class ThemeColorsAdapter(private val themeColorListener: ThemeColorChangeListener, context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Read through the application context; the constructor context is used only to parse the
     * starting selection.
     */
    private val arrListColors : IntArray = DocScanApplication.context.resources.getIntArray(R.array.colors_array)
    private var selectedColor = Color.parseColor(ThemeUtils.getThemeColor(context))
    /**
     * Set during binding to the last bound row whose colour equals selectedColor.
     */
    private var selectedColorPosition = 0

    override fun getItemCount(): Int {
        //Return list Size
        return arrListColors.size
    }

    fun setSelectedColor(color: Int) {
        //This function is used to update UI
        selectedColor = color
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //Set color and selection UI to color list
        holder as MyViewHolder
        val color : Int = arrListColors[position]
        val bgShape : GradientDrawable = holder.themeCircle.background as GradientDrawable
        bgShape.setColor(color)
        // In dark theme, or when the system theme is followed, every row is disabled and dimmed to
        // alpha 50 of 255. selectedColor is also overwritten with white, and that value stays in
        // the field for later binds until setSelectedColor is called.
        if(UserPreferences(holder.itemView.context).isDarkTheme || UserPreferences(holder.itemView.context).isUseSystemTheme){
            selectedColor = Color.WHITE
            holder.parentLayout.isEnabled = false
            holder.parentLayout.isClickable = false
            bgShape.alpha = 50
        } else {
            holder.parentLayout.isEnabled = true
            holder.parentLayout.isClickable = true
            val themesFeature: Feature? = SubscriptionManager.getInstance(holder.itemView.context).getThemesFeature()
            // In light theme rows are clickable, but a circle is fully opaque only when the themes
            // feature exists and is enabled; otherwise it stays dimmed at 50.
            if(themesFeature != null && themesFeature.featureEnabled) bgShape.alpha = 255 else bgShape.alpha = 50
        }
        holder.parentLayout.setOnClickListener {
                onColorClicked(position, color)
        }
        // Only the row whose colour equals selectedColor shows the tick. Both VISIBLE and GONE are
        // set because holders are reused.
        if(color == selectedColor){
            selectedColorPosition = position
            holder.tickImg.visibility = View.VISIBLE
        }else{
            holder.tickImg.visibility = View.GONE
        }
    }

    /**
     * This function is added to handle color change related actions
     */
    private fun onColorClicked(position: Int, color: Int) {
        // Clicking the already selected colour does nothing. The adapter itself does not change
        // selectedColor here.
        if(selectedColor != color) {
            themeColorListener.onThemeColorChanged(color, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_theme_color, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Holder for color items
     * layout: R.layout.row_item_theme_color
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //View Variable Referenced to row_item_theme_color
        var themeCircle: LinearLayout = view.findViewById(R.id.theme_circle)
        var tickImg: AppCompatImageView = view.findViewById(R.id.tick_icon)
        val parentLayout : LinearLayout = view.findViewById(R.id.inner_view)

    }
}
