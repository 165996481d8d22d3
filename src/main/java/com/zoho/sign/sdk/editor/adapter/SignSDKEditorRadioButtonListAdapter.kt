/*
 * Shows radio button options as rows, each with an editable name, a selection icon and a delete
 * icon. Name edits, removals and selection taps are handed to a listener rather than applied to
 * the adapter's list. setListener must run before binding, since the listener is lateinit. Like
 * the dropdown adapter, it focuses a newly added row once and swaps the stored TextWatcher on each
 * bind.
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
import com.zoho.sign.sdk.editor.domainmodel.DomainSubField

class SignSDKEditorRadioButtonListAdapter :
    ListAdapter<DomainSubField, SignSDkEditorRadioButtonListViewHolder>(
        SignSDkEditorRadioButtonListDiffCallback()
    ) {
    /**
     * Lateinit: any edit, delete or selection tap before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: RadioButtonListAdapterListener
    private var newlyAddedPosition = RecyclerView.NO_POSITION

    fun setNewlyAddedPosition(position: Int) {
        newlyAddedPosition = position
    }

    fun setListener(listener: RadioButtonListAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SignSDkEditorRadioButtonListViewHolder {
        val binding = LayoutSignSdkRadioButtonListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SignSDkEditorRadioButtonListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SignSDkEditorRadioButtonListViewHolder, position: Int) {
        val item = getItem(position)
        (holder.viewBinding.signSdkRadioButtonEditText.tag as? TextWatcher)?.let {
            holder.viewBinding.signSdkRadioButtonEditText.removeTextChangedListener(it)
        }
        holder.viewBinding.signSdkRadioButtonEditText.setText(item.subFieldName)
        // Focus is requested once, and then the position is cleared so later rebinds of this row
        // do not steal focus.
        if (position == newlyAddedPosition) {
            holder.viewBinding.signSdkRadioButtonEditText.requestFocus()
            newlyAddedPosition = RecyclerView.NO_POSITION
        }
        // Both branches set the icon because holders are recycled; skipping the unselected case
        // would let a reused row keep a selected icon.
        if (item.defaultValue) {
            holder.viewBinding.signSdkRadioButtonListItemSelection.setImageResource(R.drawable.sign_sdk_ic_radio_button_selected)
        } else {
            holder.viewBinding.signSdkRadioButtonListItemSelection.setImageResource(R.drawable.sign_sdk_ic_radio_button_unselected)
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every change is reported, including blank text as an empty string, unlike the
                // dropdown adapter, which skips blank values.
                listener.onValueChanged(
                    holder.adapterPosition,
                    s.toString().trim()
                )
            }
        }
        holder.viewBinding.signSdkRadioButtonEditText.addTextChangedListener(textWatcher)
        holder.viewBinding.signSdkRadioButtonEditText.tag = textWatcher
        holder.viewBinding.signSdkRadioButtonDelete.setOnClickListener {
            listener.onRemoveClicked2(holder.adapterPosition)
        }
        holder.viewBinding.signSdkRadioButtonListItemSelection.setOnClickListener {
            // Selection is reported by the bound item's id rather than by position, leaving the
            // listener to decide which option becomes the default.
            listener.onSelectionChanged(item.id)
        }
    }

}
