/*
 * Shows the request types in the type filter sheet, binding each row with its type, the click
 * listener, its position and the current type id.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKTypeFilterBottomSheet
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder.ZSSDKTypeFilterListAdapterItemClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder.ZSSDKTypeFilterViewHolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType

internal class ZSSDKTypeFilterListAdapter() :
    ListAdapter<DomainRequestType, ZSSDKTypeFilterViewHolder>(DIFF_UTIL) {

    private var listener: ZSSDKTypeFilterListAdapterItemClickListener? = null
    @JvmField var selectedPosition = -1

    /**
     * Writable both as a JVM field and through setTypeId, and neither way notifies the list, so
     * only rows bound afterwards see a new value.
     */
    @JvmField var typeId = "-1"

    fun setListener(listener: ZSSDKTypeFilterBottomSheet){
        this.listener = listener
    }

    fun setSelectedPosition(selectedPosition: Int){
        this.selectedPosition = selectedPosition
    }

    fun setTypeId(typeId: String){
        this.typeId = typeId
    }

    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so a holder is recycled only back into the same
        // position, and onCreateViewHolder, which ignores the type, makes a new holder for each
        // position instead of reusing one from another.
        return position
    }

    override fun onBindViewHolder(holder: ZSSDKTypeFilterViewHolder, position: Int) {
        val type = getItem(position)
        holder.bindType(type, listener, position, typeId)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ZSSDKTypeFilterViewHolder(parent)

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<DomainRequestType>() {
            override fun areItemsTheSame(
                oldItem: DomainRequestType,
                newItem: DomainRequestType
            ): Boolean {
                return oldItem.typeId == newItem.typeId
            }

            override fun areContentsTheSame(
                oldItem: DomainRequestType,
                newItem: DomainRequestType
            ): Boolean {
                // A change in name or description rebinds the row, and no other fields are
                // compared.
                return oldItem.typeName == newItem.typeName && oldItem.typeDescription == newItem.typeDescription
            }
        }
    }
}
