/*
 * Reuses the folder row layout to show one DomainRequestType with a document-type icon and its
 * name. A check mark appears when its typeId equals the selectedTypeId passed to bindType. Taps go
 * to an optional listener with the type and the position given at bind time.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.LayoutSignSdkFolderItemBinding
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType

class ZSSDKTypeFilterViewHolder(private val binding: LayoutSignSdkFolderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        LayoutSignSdkFolderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
    )

    fun bindType(
        typeItem: DomainRequestType,
        listener: ZSSDKTypeFilterListAdapterItemClickListener?,
        position: Int,
        selectedTypeId: String
    ) {
        binding.apply {
            // The icon is set on every bind because the layout is shared with folder rows, so a
            // recycled holder never keeps another icon.
            binding.folderImageView.setImageResource(R.drawable.zs_sdk_ic_document_type)
            this.folderName.text = typeItem.typeName
            this.selectedImg.isVisible = selectedTypeId == typeItem.typeId

            this.folderItemContainer.setOnClickListener {
                listener?.onTypeClick(typeItem, position)
            }
        }
    }
}
