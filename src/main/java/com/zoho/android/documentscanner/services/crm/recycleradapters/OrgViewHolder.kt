/*
 * Keeps the name label and selection tick of one organization row. OrganizationAdapter sets the
 * text and toggles the tick's visibility through these getters on each bind.
 */
package com.zoho.android.documentscanner.services.crm.recycleradapters

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.databinding.OrgItemviewBinding
import com.zoho.android.documentscanner.widgets.CustomTextView

class OrgViewHolder(binding: OrgItemviewBinding): RecyclerView.ViewHolder(binding.root) {
    private val orgName = binding.orgName
    private val selectedTick = binding.selected

    fun getOrgName() : CustomTextView{
        return orgName
    }

    fun getSelectedTick() : AppCompatImageView {
        return selectedTick
    }

}
