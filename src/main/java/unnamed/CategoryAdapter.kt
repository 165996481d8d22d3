/*
 * Binds category strings to chip views and marks the row at selectedPosition as selected. Each
 * row's click goes through ClickDispatcher with code 0, which moves selectedPosition, rebinds the
 * old and new rows and passes the row's category to onCategorySelected.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R

class CategoryAdapter(
    val categories: List<String>,
    val onCategorySelected: (String) -> Unit,
) : RecyclerView.Adapter<CategoryViewHolder>() {
    /**
     * Starts at 0, so the first category shows as selected before any click.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int  {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        val isSelected = position == selectedPosition

        holder.label.text = category
        holder.itemView.isSelected = isSelected
        holder.itemView.setOnClickListener(ClickDispatcher(this, holder, category, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.category_single_chip, parent, false)
        return CategoryViewHolder(view)
    }
}
