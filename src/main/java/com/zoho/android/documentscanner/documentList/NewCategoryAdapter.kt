package com.zoho.android.documentscanner.documentList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R

/**
 * The category chips of the document list: one row selected at a time; a click selects its row
 * and reports its category.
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
        holder.itemView.setOnClickListener { selectCategory(this, holder, category) }
    }

    companion object {
        /** Moves the selection to the holder's row, rebinds the old and new rows and reports the category. */
        @JvmStatic
        fun selectCategory(adapter: NewCategoryAdapter, holder: ViewHolder, category: String) {
            val previousPosition = adapter.selectedPosition
            adapter.selectedPosition = holder.bindingAdapterPosition
            adapter.notifyItemChanged(previousPosition)
            adapter.notifyItemChanged(adapter.selectedPosition)
            adapter.onCategorySelected(category)
        }
    }
}
