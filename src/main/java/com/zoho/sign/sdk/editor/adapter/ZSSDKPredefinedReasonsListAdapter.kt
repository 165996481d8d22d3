/*
 * Lists reason strings. Each one is bound with the reason currently chosen and a click callback
 * passed to ZSSDKPredefinedReasonsViewHolder.bind. The diff callback compares the strings
 * themselves for both identity and content. So when a reason's text changes between lists, it
 * shows up as a removal plus an insertion, not as an update.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zoho.sign.sdk.databinding.SignSdkSpinnerListItemBinding
import com.zoho.sign.sdk.editor.viewholder.ZSSDKPredefinedReasonsViewHolder

class ZSSDKPredefinedReasonsListAdapter(
    private val selectedReason: String,
    onItemClickListener: (String) -> Unit
) : ListAdapter<String, ZSSDKPredefinedReasonsViewHolder>(DiffUtil) {
    private val onItemClickListener: (String) -> Unit

    init {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: ZSSDKPredefinedReasonsViewHolder, position: Int) {
        val reason = getItem(position)

        // The same selectedReason, fixed when the adapter is built, goes to every row. The view
        // holder uses it to decide how each reason looks.
        holder.bind(reason,selectedReason,onItemClickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ZSSDKPredefinedReasonsViewHolder(SignSdkSpinnerListItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    companion object {
        private val DiffUtil = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: String,
                newItem: String
            ) = oldItem == newItem
        }
    }
}
