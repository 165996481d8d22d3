/*
 * Lists CRM modules with at most one ticked row, starting at the first module whose isSelected is
 * true. Each bind attaches a click listener that calls handleItemClick. That method updates the
 * selection, redraws only the old and new rows, and passes the selected module or null to the
 * callback. The selection lives here as a position in the fixed list, and the modules' own flags
 * are not updated.
 */
package com.zoho.android.documentscanner.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.database.model.CrmModule
import com.zoho.android.documentscanner.databinding.ItemCrmModulesBinding
import com.zoho.android.documentscanner.widgets.CustomTextView

class CrmModulesListAdapter(
    private val crmModulesList: List<CrmModule>,
    private val onModuleClick: (CrmModule?) -> Unit
) : RecyclerView.Adapter<CrmModulesListAdapter.ViewHolder>() {

    /**
     * This is -1 (NO_POSITION) when no module is flagged; if several are flagged, only the first
     * counts.
     */
    private var selectedPosition: Int = crmModulesList.indexOfFirst { it.isSelected }

    class ViewHolder(binding: ItemCrmModulesBinding) : RecyclerView.ViewHolder(binding.root) {
        val moduleName: CustomTextView = binding.moduleName
        val selectedTick: ImageView = binding.selectedTick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCrmModulesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val module = crmModulesList[position]
        holder.moduleName.text = module.moduleName
        holder.selectedTick.visibility =
            if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { handleItemClick(holder) }
    }

    /**
     * Moves the single selection to the clicked row, or clears it when the ticked row is clicked.
     */
    fun handleItemClick(holder: ViewHolder) {
        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            val previous = selectedPosition
            // For example, with row 2 ticked, clicking row 2 sets -1 and redraws row 2 only;
            // clicking row 5 instead sets 5 and redraws rows 2 and 5.
            selectedPosition = if (pos == previous) RecyclerView.NO_POSITION else pos
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            if (selectedPosition != RecyclerView.NO_POSITION) notifyItemChanged(selectedPosition)

            val selectedModule = if (selectedPosition != RecyclerView.NO_POSITION) {
                crmModulesList[selectedPosition]
            } else {
                null
            }
            // The callback fires on every accepted click, with null when that click cleared the
            // selection.
            onModuleClick.invoke(selectedModule)
        }
    }

    override fun getItemCount(): Int = crmModulesList.size
}
