/*
 * Shows the editable options of a radio-button field, each row with a name box, a delete button
 * and an icon marking the default option. Edits, deletes and default toggles are only reported to
 * the listener, never applied here, so the rows change only when a new list is submitted. A
 * one-shot position lets the next bind of a newly added row focus its name box.
 */
package com.zoho.sign.sdk.editor.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.LayoutSignSdkRadioButtonListItemBinding
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.joinWithSpace
import com.zoho.sign.sdk.network.domainmodel.DomainSubField

internal class ZSSDKEditorRadioButtonListAdapter :
    ListAdapter<DomainSubField, RecyclerView.ViewHolder>(ZSSDkEditorRadioButtonListDiffCallback()) {

    /**
     * Lateinit: setListener must run before any edit, delete or default click, or reading this
     * throws.
     */
    private lateinit var listener: RadioButtonListAdapterListener

    private var newlyAddedPosition: Int = -1

    fun setListener(listener: ZSSDKFieldsEditActivity) {
        this.listener = listener
    }

    /**
     * Read once: after setNewlyAddedPosition(3) the next bind of row 3 focuses its box and resets
     * this to -1, so later rebinds leave focus alone.
     */
    fun setNewlyAddedPosition(position: Int) {
        newlyAddedPosition = position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ZSSDkEditorRadioButtonListViewHolder
        val item = getItem(position)
        val context = holder.viewBinding.root.context
        (holder.viewBinding.signSdkRadioButtonEditText.tag as? TextWatcher)?.let { holder.viewBinding.signSdkRadioButtonEditText.removeTextChangedListener(it) }
        holder.viewBinding.signSdkRadioButtonEditText.setText(item.subFieldName)
        holder.viewBinding.signSdkRadioButtonListItemSelection.contentDescription = context.getString(
            R.string
                .zsign_sdk_content_description_set_as_default_value,
            item.subFieldName
        )
        if (position == newlyAddedPosition) {
            holder.viewBinding.signSdkRadioButtonEditText.requestFocus()
            newlyAddedPosition = -1
        }
        // Icon and spoken hint flip together: the default option offers removing the default,
        // others offer setting it.
        if (item.defaultValue) {
            holder.viewBinding.signSdkRadioButtonListItemSelection.setImageResource(R.drawable.sign_sdk_ic_radio_button_selected)
            holder.viewBinding.signSdkRadioButtonListItemSelection.contentDescription = context.getString(
                R.string
                    .zsign_sdk_content_description_remove_as_default_value,
                item.subFieldName
            )
        } else {
            holder.viewBinding.signSdkRadioButtonListItemSelection.setImageResource(R.drawable.sign_sdk_ic_radio_button_unselected)
            holder.viewBinding.signSdkRadioButtonListItemSelection.contentDescription = context.getString(
                R.string
                    .zsign_sdk_content_description_set_as_default_value,
                item.subFieldName
            )
        }
        val textWatcher = object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Position is read when the text changes rather than at bind, so it stays right
                // after rows move; the text is trimmed before reporting.
                listener.onValueChanged(holder.adapterPosition, text.toString().trim())
            }

        }
        holder.viewBinding.signSdkRadioButtonEditText.addTextChangedListener(textWatcher)
        holder.viewBinding.signSdkRadioButtonEditText.tag = textWatcher
        // Uses the edit text's content, which at this point is the name just set above.
        holder.viewBinding.signSdkRadioButtonDelete.contentDescription = context.getString(R.string.zsign_sdk_delete_file).joinWithSpace(holder.viewBinding.signSdkRadioButtonEditText.text.toString())
        holder.viewBinding.signSdkRadioButtonDelete.setOnClickListener { onDeleteClicked(this, holder) }
        holder.viewBinding.signSdkRadioButtonListItemSelection.setOnClickListener { selectDefault(this, item) }
    }

    companion object {
        @JvmStatic
        fun onDeleteClicked(adapter: ZSSDKEditorRadioButtonListAdapter, holder: ZSSDkEditorRadioButtonListViewHolder) {
            // Position is read at click time, so it matches the row's current place in the list.
            adapter.listener.onRemoveClicked2(holder.adapterPosition)
        }

        @JvmStatic
        fun selectDefault(adapter: ZSSDKEditorRadioButtonListAdapter, item: DomainSubField) {
            // Reports the id of the item bound to this row, not its position.
            adapter.listener.onSelectionChanged(item.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ZSSDkEditorRadioButtonListViewHolder(
            LayoutSignSdkRadioButtonListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
