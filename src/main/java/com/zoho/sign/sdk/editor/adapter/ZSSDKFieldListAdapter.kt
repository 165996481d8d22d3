/*
 * Shows a list of DomainFieldModel rows, each bound by ZSSDKFieldViewHolder together with the
 * click listener taken from the editor activity. Rows with the same fieldTypeId count as the same
 * item, so fieldTypeId should be unique within a submitted list; such rows are redrawn only when
 * the models are unequal.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.LayoutFieldItemBinding
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.editor.viewholder.ZSSDKFieldViewHolder

class ZSSDKFieldListAdapter :
    ListAdapter<DomainFieldModel, RecyclerView.ViewHolder>(
        DIFF_UTIL
    ) {

    private var listener: FieldItemClickListener? = null

    /**
     * The activity is stored as a FieldItemClickListener; before this call rows are bound with
     * null.
     */
    fun setListener(listener: ZSSDKEditorActivity) {
        this.listener = listener
    }

    companion object {
        private val DIFF_UTIL = object :
            DiffUtil.ItemCallback<DomainFieldModel>() {
            override fun areItemsTheSame(
                oldItem: DomainFieldModel,
                newItem: DomainFieldModel
            ): Boolean {
                return oldItem.fieldTypeId == newItem.fieldTypeId
            }

            override fun areContentsTheSame(
                oldItem: DomainFieldModel,
                newItem: DomainFieldModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates the row layout without attaching it to the parent, since RecyclerView attaches
        // it itself, then wraps it in the generated binding.
        return ZSSDKFieldViewHolder(
            LayoutFieldItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_field_item, parent, false)
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as ZSSDKFieldViewHolder
        holder.bind(getItem(position), listener)
    }
}
