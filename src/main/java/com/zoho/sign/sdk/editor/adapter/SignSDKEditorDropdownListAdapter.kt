/*
 * Shows editable dropdown option values as rows, each with a delete icon and a drag handle. Edits,
 * deletions and moves go to the listeners rather than changing the adapter's own list.
 * setListeners must run before any row is bound or touched, because both listener fields are
 * lateinit. A position given to setNewlyAddedPosition gets focus once, on its next bind. Each bind
 * first removes the TextWatcher kept in the EditText tag, so a recycled row keeps only one
 * watcher.
 */
package com.zoho.sign.sdk.editor.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.LayoutSignSdkDropDownListItemBinding
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue

class SignSDKEditorDropdownListAdapter :
    ListAdapter<DomainDropDownValue, ZSSDKEditorDropdownListViewHolder>(
        SignSDKEditorDropdownListDiffCallback()
    ),
    SignSDkItemTouchHelperListener {

    /**
     * Position whose EditText should take focus on its next bind; NO_POSITION means no row is
     * waiting for focus.
     */
    private var newlyAddedPosition = RecyclerView.NO_POSITION
    /**
     * Read inside the text watcher and click and touch handlers, so calling setListeners late
     * raises UninitializedPropertyAccessException on the first edit, delete or drag.
     */
    private lateinit var listener: DropdownListValueChangeListener
    private lateinit var dragListener: OnDragStartListener

    fun setNewlyAddedPosition(position: Int) {
        newlyAddedPosition = position
    }

    fun setListeners(listener: DropdownListValueChangeListener, dragListener: OnDragStartListener) {
        this.listener = listener
        this.dragListener = dragListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ZSSDKEditorDropdownListViewHolder {
        val binding = LayoutSignSdkDropDownListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ZSSDKEditorDropdownListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ZSSDKEditorDropdownListViewHolder, position: Int) {
        val item = getItem(position)
        (holder.viewBinding.signSdkDropDownListItemEditText.tag as? TextWatcher)?.let {
            holder.viewBinding.signSdkDropDownListItemEditText.removeTextChangedListener(it)
        }
        holder.viewBinding.signSdkDropDownListItemEditText.setText(item.dropdownValue)
        // newlyAddedPosition is reset after focusing, so later binds at that position do not
        // request focus again.
        if (position == newlyAddedPosition) {
            holder.viewBinding.signSdkDropDownListItemEditText.requestFocus()
            newlyAddedPosition = RecyclerView.NO_POSITION
        }
        val textWatcher = object :
            TextWatcher {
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
                // Blank or whitespace-only text is never reported, so clearing a field leaves the
                // listener with the last non-blank value; "  Red " is reported as "Red".
                if (s.toString().trim().isNotEmpty()) {
                    // adapterPosition is read when the edit happens, not captured at bind time, so
                    // the reported index follows any moves made since the row was bound.
                    listener.dropdownListValueChangeListener(
                        holder.adapterPosition,
                        s.toString().trim()
                    )
                }
            }
        }
        holder.viewBinding.signSdkDropDownListItemEditText.addTextChangedListener(textWatcher)
        // The tag keeps this watcher so the next bind of this holder can find and remove it.
        holder.viewBinding.signSdkDropDownListItemEditText.tag = textWatcher
        holder.viewBinding.signSdkDropDownListItemRowDeleteImage.setOnClickListener {
            listener.dropdownListRemoveListener(holder.adapterPosition)

        }
        // Touching the swap icon starts a drag through dragListener; returning false leaves the
        // touch event unconsumed.
        holder.viewBinding.signSdkDropDownListItemSwapImage.setOnTouchListener { view, event ->
            dragListener.onStartDrag(holder)
            return@setOnTouchListener false
        }
    }

    /**
     * Only reports the move to the listener and does not reorder the adapter's list; it returns
     * true in every case.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        listener.dropdownListSwapListener(fromPosition, toPosition)
        return true
    }

    override fun onItemDismiss(position: Int, direction: Int) {
    }
}
