/*
 * Wraps one category chip view and caches its label TextView, found once at creation.
 */
package unnamed

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R

class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val label: TextView = itemView.findViewById(R.id.category_label)
}
