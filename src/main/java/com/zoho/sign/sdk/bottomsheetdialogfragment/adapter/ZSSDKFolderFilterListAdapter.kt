/*
 * Shows request folders in the folder filter sheet and, while more pages exist, turns the last
 * position into a load-more row. The caller submits folders and sets the current folder id, the
 * has-more flag and the listener. getItemViewType picks the row type, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder binds according to the holder's class. Each folder row
 * receives its item, the listener, its position and the folder id.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKFolderFilterBottomSheet
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder.ZSSDKFolderFilterListAdapterItemClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder.ZSSDKFolderFilterViewHolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.util.ZSSDKLoadMoreViewHolder

internal class ZSSDKFolderFilterListAdapter() : ListAdapter<DomainRequestFolder, ViewHolder>(DIFF_UTIL) {

    private var listener: ZSSDKFolderFilterListAdapterItemClickListener? = null
    private var selectedPosition = -1
    /**
     * Passed to every folder row, but setting it notifies nothing, so rows already on screen keep
     * the old value until they are rebound.
     */
    private var folderId = "-1"

    private var hasMore = false

    fun setFolderId(folderId: String){
        this.folderId = folderId
    }

    fun setListener(listener: ZSSDKFolderFilterBottomSheet){
        this.listener = listener
    }

    fun setHasMore(hasMore: Boolean){
        this.hasMore = hasMore
    }

    fun setSelectedPosition(selectedPosition: Int){
        this.selectedPosition = selectedPosition
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ZSSDKLoadMoreViewHolder -> {
             // The lambda reads hasMore each time the holder calls it, not once at bind time.
             holder.updateLoadMoreVisibility {
                 hasMore
             }
            }
            is ZSSDKFolderFilterViewHolder -> {
                val folder = getItem(position)
                holder.bindFolder(folder, listener, position, folderId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when(viewType){
        LOAD_MORE_PROGRESS -> ZSSDKLoadMoreViewHolder(parent)
        else -> ZSSDKFolderFilterViewHolder(parent)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<DomainRequestFolder>() {
            override fun areItemsTheSame(
                oldItem: DomainRequestFolder,
                newItem: DomainRequestFolder
            ): Boolean {
                return oldItem.folderId == newItem.folderId
            }

            override fun areContentsTheSame(
                oldItem: DomainRequestFolder,
                newItem: DomainRequestFolder
            ): Boolean {
                // Only the name is compared, so a change in any other field does not rebind the
                // row.
                return oldItem.folderName == newItem.folderName
            }
        }
        const val LOAD_MORE_PROGRESS = 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items and hasMore true, position 4 gets LOAD_MORE_PROGRESS and its folder is
        // never bound, while the other positions get the default type 0.
        return if (position + 1 == itemCount && hasMore) LOAD_MORE_PROGRESS
        else super.getItemViewType(position)
    }
}
