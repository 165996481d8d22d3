/*
 * Shows filter choices as RecyclerView rows and turns a tap into a single selection.
 * onBindViewHolder fills each row from the shared list and wires a click handler. That handler
 * accepts only purchased entries, marks only the tapped entry selected, redraws every row, and
 * then reports the entry's filterType through AdapterListener. resetHolderSelection changes the
 * same flags without a tap, and clearThumnail releases the bitmaps, so both edit the list the
 * adapter draws.
 */
package com.zoho.android.documentscanner.crop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.databinding.FilterItemsBinding
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomTextView

/**
 * The list is public and mutable. The adapter draws whatever flags it holds, so a caller that
 * changes entries directly must also notify the adapter.
 */
class FilterHolder(
    private val context: Context,
    var list: ArrayList<FilterComponents>, private val selectListener: AdapterListener
) : RecyclerView.Adapter<FilterHolder.ViewHolder>() {
    private val from = "manual_crop"
    private val userPref: UserPreferences by lazy {
        UserPreferences(context)
    }

    class ViewHolder(binding: FilterItemsBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        val textView: CustomTextView = binding.filterTextView
        val imgView: ImageView = binding.filterImgView
        private val img_fil_tick = binding.imgTick
        private val view_alpha_selected_fil = binding.viewAlphaSelectedFil
        /**
         * The tick becomes INVISIBLE and keeps its layout space, while the overlay becomes GONE.
         * Both show together only on the selected row.
         */
        fun setTickVisible(isSelected: Boolean) {
            if (isSelected) {
                img_fil_tick.visibility = View.VISIBLE
                view_alpha_selected_fil.visibility = View.VISIBLE
            } else {
                img_fil_tick.visibility = View.INVISIBLE
                view_alpha_selected_fil.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FilterItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), context
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position < 0 || position >= list.size) {
            return
        }
        holder.textView.text = list[position].filterName
        holder.imgView.setImageBitmap(list[position].bitmapThumbnail)
        holder.setTickVisible(list[position].isSelected)
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured at bind, because rows can
            // move after binding. NO_POSITION means the row has no current place in the adapter.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition < 0 || adapterPosition >= list.size) return@setOnClickListener
            // Filters that are not purchased cannot be selected
            if (!list[adapterPosition].isPurchased) {
                return@setOnClickListener
            }
            // Entries are compared with data-class equality over all five fields, not by identity.
            // Tapping entry 2 of three leaves only entry 2 true.
            for (i in list.indices) {
                list[i].isSelected =
                    list[i] == list[adapterPosition]
            }
            // The whole range is redrawn because the previously selected row can be anywhere and
            // its tick must be cleared.
            notifyItemRangeChanged(0, list.size)
            if (adapterPosition in list.indices) selectListener.onFilterSelected(list[adapterPosition].filterType)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /** Selects the entry of [filterType] alone and returns its position (0 when absent), for the crop screens' scroll. */
    fun resetHolderSelection(filterType: Int): Int {
        // Unlike a tap, this ignores isPurchased. With types [3, 5, 7], passing 5 gives position
        // 1. Passing 9 selects nothing, and indexOfFirst's -1 becomes 0.
        list.forEach { it.isSelected = it.filterType == filterType }
        return list.indexOfFirst { it.isSelected }.coerceAtLeast(0)
    }

    /** Drops the thumbnails the list holds; the crop screens call it as they close. */
    fun clearThumnail() {
        list.forEach { it.bitmapThumbnail = null }
    }

    /**
     * Receives the filterType once a tap has selected a purchased entry.
     */
    interface AdapterListener {
        fun onFilterSelected(type: Int)
    }
}
