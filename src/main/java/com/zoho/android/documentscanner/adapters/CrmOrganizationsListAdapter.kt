/*
 * Lists CRM organizations by name with a single optional tick, starting at the first organization
 * flagged isSelected. The tick is tracked only as selectedPosition in this adapter. A row click
 * goes through handleItemClick, which toggles or moves that position and refreshes just the
 * affected rows. It then reports the chosen organization, or null when nothing is selected, to
 * onOrganizationClick.
 */
package com.zoho.android.documentscanner.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.database.model.CrmOrganization
import com.zoho.android.documentscanner.databinding.ItemCrmOrganizationBinding
import com.zoho.android.documentscanner.widgets.CustomTextView

class CrmOrganizationsListAdapter(
    private val crmOrganizationsList: List<CrmOrganization>,
    private val onOrganizationClick: (CrmOrganization?) -> Unit
) : RecyclerView.Adapter<CrmOrganizationsListAdapter.ViewHolder>() {

    /**
     * This is -1 when no organization is flagged, so no row starts ticked.
     */
    private var selectedPosition: Int = crmOrganizationsList.indexOfFirst { it.isSelected }

    class ViewHolder(binding: ItemCrmOrganizationBinding) : RecyclerView.ViewHolder(binding.root) {
        val organizationName: CustomTextView = binding.organizationName
        val selectedTick: ImageView = binding.selectedTick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCrmOrganizationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val organization = crmOrganizationsList[position]
        holder.organizationName.text = organization.name
        holder.selectedTick.visibility =
            if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
        // The listener is set again on every bind, so a recycled holder always routes its clicks
        // through handleItemClick.
        holder.itemView.setOnClickListener { handleItemClick(holder) }
    }

    /**
     * Moves the single selection to the clicked row, or clears it when the ticked row is clicked.
     */
    fun handleItemClick(holder: ViewHolder) {
        // A holder without a current adapter position yields NO_POSITION, and the click is then
        // ignored without changing the selection.
        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            val previous = selectedPosition
            // For example, with row 0 ticked, tapping row 3 selects 3 and redraws rows 0 and 3;
            // tapping row 0 again leaves nothing ticked.
            selectedPosition = if (pos == previous) RecyclerView.NO_POSITION else pos
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            if (selectedPosition != RecyclerView.NO_POSITION) notifyItemChanged(selectedPosition)

            val selectedOrganization = if (selectedPosition != RecyclerView.NO_POSITION) {
                crmOrganizationsList[selectedPosition]
            } else {
                null
            }
            // The callback receives null only when the tap removed the tick.
            onOrganizationClick.invoke(selectedOrganization)
        }
    }

    override fun getItemCount(): Int = crmOrganizationsList.size
}
