/*
 * Shows one DomainRequestFolder as a row with its name and a check mark. The selected folder id
 * comes with each bindFolder call, so the mark follows the caller's value.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.LayoutSignSdkFolderItemBinding
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder

class ZSSDKFolderFilterViewHolder(private val binding: LayoutSignSdkFolderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        LayoutSignSdkFolderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
    )

    fun bindFolder(
        folderItem: DomainRequestFolder,
        listener: ZSSDKFolderFilterListAdapterItemClickListener?,
        position: Int,
        selectedFolderID: String
    ) {
        binding.apply {
            this.folderName.text = folderItem.folderName
            this.selectedImg.isVisible = selectedFolderID == folderItem.folderId

            // The click listener is replaced on every bind, so a recycled row reports its current
            // folder and the position given to this bind. With a null listener, taps do nothing.
            this.folderItemContainer.setOnClickListener {
                listener?.onFolderClick(folderItem, position)
            }
        }
    }
}
