/*
 * Shows a checkbox group's sub-fields as editable rows and gives each row holder the shared
 * listener for edits, adds and removals. After adding a row, the caller stores its index with
 * setNewlyAddedPosition. The next bind of that index focuses the row's text box and then clears
 * the mark.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.zoho.sign.sdk.databinding.LayoutSignSdkCheckboxGroupListItemBinding
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.network.domainmodel.DomainSubField

internal class ZSSDKEditorCheckboxGroupListAdapter :
    ListAdapter<DomainSubField, ZSSDkEditorCheckboxGroupListViewHolder>(ZSSDkEditorCheckboxGroupListDiffCallback()) {

    /**
     * Nullable, so rows bound before setListener get null; the holder decides what that means.
     */
    private var listener: CheckboxGroupListAdapterListener? = null
    /**
     * -1 means no focus request is pending.
     */
    private var newlyAddedPosition: Int = -1

    fun setListener(listener: ZSSDKFieldsEditActivity) {
        this.listener = listener
    }

    fun setNewlyAddedPosition(position: Int) {
        newlyAddedPosition = position
    }

    override fun onBindViewHolder(holder: ZSSDkEditorCheckboxGroupListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
        if (position == newlyAddedPosition) {
            holder.viewBinding.signSdkCheckboxGroupEditText.requestFocus()
            // Clearing the mark makes the focus request fire once. Otherwise every rebind of this
            // index, such as scrolling back to it, would pull focus again.
            newlyAddedPosition = -1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ZSSDkEditorCheckboxGroupListViewHolder {
        val viewBinding = LayoutSignSdkCheckboxGroupListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ZSSDkEditorCheckboxGroupListViewHolder(viewBinding)
    }
}
