/*
 * Lists recipients, handing each row its item plus shared selection state so the row view holder
 * decides how to draw and whether to forward taps. DiffUtil treats rows with the same recipientId
 * as one item and redraws them only when the two objects are unequal.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.LayoutZsSdkEditorRecipientItemBinding
import com.zoho.sign.sdk.editor.fragment.ZSSDKEditorRecipientBottomSheetFragment
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.editor.viewholder.ZSSDKEditorRecipientViewHolder

internal class ZSSDKEditorRecipientListAdapter :
    ListAdapter<RecipientInfo, RecyclerView.ViewHolder>(DIFF_UTIL) {

    private var isFromTemplate = false
    private var listener: ZSSDKEditorRecipientClickListener? = null
    private var selectedPosition: Int = -1
    private var requestStatus = ""

    companion object {
        private val DIFF_UTIL = object :
            DiffUtil.ItemCallback<RecipientInfo>() {
            override fun areItemsTheSame(
                oldItem: RecipientInfo,
                newItem: RecipientInfo
            ): Boolean {
                return oldItem.recipientId == newItem.recipientId
            }

            override fun areContentsTheSame(
                oldItem: RecipientInfo,
                newItem: RecipientInfo
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
    /**
     * Only stores the values; nothing is redrawn here, so rows show them when they are next bound,
     * e.g. after a new list is submitted or a notify call.
     */
    fun setSelectionState(selectedPosition: Int, requestStatus: String, isFromTemplate: Boolean) {
        this.selectedPosition = selectedPosition
        this.isFromTemplate = isFromTemplate
        this.requestStatus = requestStatus
    }

    /**
     * Takes the bottom sheet fragment itself as the click listener; until this is called, rows are
     * bound with null.
     */
    fun setListener(listener: ZSSDKEditorRecipientBottomSheetFragment) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ZSSDKEditorRecipientViewHolder(
            LayoutZsSdkEditorRecipientItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as ZSSDKEditorRecipientViewHolder
        // selectedPosition goes to every row as is, -1 until setSelectionState is called.
        holder.bind(getItem(position), selectedPosition, isFromTemplate, listener, requestStatus)
    }
}
