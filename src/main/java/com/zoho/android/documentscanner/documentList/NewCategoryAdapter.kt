package com.zoho.android.documentscanner.documentList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import unnamed.ClickDispatcher

/**
 * The document list's category chips: one chip is selected at a time (the first at start), and
 * a tap reports the chosen category by name.
 */
class NewCategoryAdapter(
    val categories: List<String>,
    val onCategorySelected: (String) -> Unit,
) : RecyclerView.Adapter<NewCategoryAdapter.ViewHolder>() {

    var selectedPosition = 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.category_label)
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.category_single_chip, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.label.text = category
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener(ClickDispatcher(this, holder, category, 6))
    }

    companion object {
        /** Moves the selection to the tapped chip, rebinds both chips and reports the category. */
        @JvmStatic
        fun selectCategory(adapter: NewCategoryAdapter, holder: ViewHolder, category: String) {
            val previousPosition = adapter.selectedPosition
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            adapter.selectedPosition = holder.adapterPosition
            adapter.notifyItemChanged(previousPosition)
            adapter.notifyItemChanged(adapter.selectedPosition)
            adapter.onCategorySelected(category)
        }
    }
}
