/*
 * A RecyclerView adapter that shows strings as padded TextViews, with the selected row in white,
 * bold and fully opaque and every other row in light grey at half opacity. A click only reports
 * the row index through onClick and does not change the highlight. The caller has to call
 * setSelectedIndex, which rebinds just the old and new rows.
 */
package com.zoho.android.documentscanner.utils

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SelectorAdapter(
    private val items: List<String>,
    private var selectedIndex: Int,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<SelectorAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount() = items.size

    /**
     * If the old and new index are the same, that row is rebound twice.
     */
    fun setSelectedIndex(index: Int) {
        val old = selectedIndex
        selectedIndex = index
        notifyItemChanged(old)
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val tv = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // Padding is in raw pixels.
            setPadding(32, 16, 32, 16)
            textSize = 16f
        }
        return ViewHolder(tv)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val isSelected = position == selectedIndex
        holder.textView.text = items[position]
        if (isSelected) {
            holder.textView.setTextColor(Color.WHITE)
            holder.textView.setTypeface(null, Typeface.BOLD)
            holder.textView.alpha = 1f
        } else {
            holder.textView.setTextColor(Color.LTGRAY)
            holder.textView.setTypeface(null, Typeface.NORMAL)
            holder.textView.alpha = 0.5f
        }
        // Reports the position that was current when this row was bound.
        holder.textView.setOnClickListener { onClick(position) }
    }
}
