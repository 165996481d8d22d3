/*
 * Backs the editable list of dropdown options in the field editor: each row shows one
 * DomainDropDownValue in a text box, with a default-value radio, a delete icon and a drag handle.
 * The adapter only renders rows and reports events. Text edits, default selection, removal and
 * reordering all go to the listener passed to setListeners, and the adapter never changes its own
 * list. Drag and swipe come from an ItemTouchHelper built when the adapter is attached; its
 * callback receives this adapter as its ZSSDKItemTouchHelperAdapter.
 */
package com.zoho.sign.sdk.editor.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.creator.helpercallback.ZSSDKRecipientCustomItemTouchHelperCallback
import com.zoho.sign.sdk.creator.interfaces.ZSSDKItemTouchHelperAdapter
import com.zoho.sign.sdk.databinding.LayoutSignSdkDropDownListItemBinding
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue

internal class ZSSDKEditorDropdownListAdapter(context : ZSSDKFieldsEditActivity) : ListAdapter<DomainDropDownValue, RecyclerView.ViewHolder>(DiffCallback()),
    ZSSDKItemTouchHelperAdapter {

    private val context : Context = context
    private lateinit var listener : ZSSDKDropdownListValueChangeListener
    private lateinit var dragListener: OnDragStartListener
    private var itemTouchHelper : ItemTouchHelper? = null
    /**
     * Position of a row just added, so that it gets focus once on its next bind. The value -1
     * means none. It is set by setNewlyAddedPosition and cleared in onBindViewHolder.
     */
    private var newlyAddedPosition = -1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A new helper is built on each attach. This adapter is passed as the
        // ZSSDKItemTouchHelperAdapter, so moves and dismisses come back through onItemMove and
        // onItemDismiss.
        val callback: ItemTouchHelper.Callback = ZSSDKRecipientCustomItemTouchHelperCallback(
            context,
            this
        )
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ZSSDKEditorDropdownListViewHolder
        val item = getItem(position)
        // Setting a default is only allowed for a non-empty value
        var enableDefaultOption = !item.dropdownValue.isNullOrEmpty()
        (viewHolder.viewBinding.signSdkDropDownListItemEditText.tag as? TextWatcher)?.let { viewHolder.viewBinding.signSdkDropDownListItemEditText.removeTextChangedListener(it) }
        // The watcher left by the previous bind, kept in the tag, is removed before this line.
        // Otherwise setText would fire afterTextChanged and report this item's text as a user
        // edit. The new watcher is attached only after the text is set.
        viewHolder.viewBinding.signSdkDropDownListItemEditText.setText(item.dropdownValue)
        viewHolder.viewBinding.dropDownDefaultSelect.contentDescription = context.getString(AppResources.string.zsign_sdk_content_description_set_as_default_value, viewHolder.viewBinding.signSdkDropDownListItemEditText.text)
        // A just-added row takes focus once, and newlyAddedPosition is then reset so later rebinds
        // leave focus alone. Rows with showError take focus on every bind.
        if(position == newlyAddedPosition || item.showError){
            viewHolder.viewBinding.signSdkDropDownListItemEditText.requestFocus()
            if(position == newlyAddedPosition) newlyAddedPosition = -1
        }

        // The content description switches between the remove and set wording to match the radio
        // state, and includes the row's current text.
        if(item.defaultValue){
            viewHolder.viewBinding.dropDownDefaultSelect.setImageResource(AppResources.drawable.sign_sdk_ic_radio_button_selected)
            viewHolder.viewBinding.dropDownDefaultSelect.contentDescription = context.getString(AppResources.string.zsign_sdk_content_description_remove_as_default_value, viewHolder.viewBinding.signSdkDropDownListItemEditText.text)
        } else {
            viewHolder.viewBinding.dropDownDefaultSelect.setImageResource(AppResources.drawable.sign_sdk_ic_radio_button_unselected)
            viewHolder.viewBinding.dropDownDefaultSelect.contentDescription = context.getString(AppResources.string.zsign_sdk_content_description_set_as_default_value, viewHolder.viewBinding.signSdkDropDownListItemEditText.text)
        }
        viewHolder.viewBinding.signSdkDropDownListItemEditTextError.visibility = if(item.showError) View.VISIBLE else View.GONE
        val textWatcher = object :
            TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Typing any character hides the error line.
                if(!editable.isNullOrEmpty() && viewHolder.viewBinding.signSdkDropDownListItemEditTextError.visibility == View.VISIBLE){
                    viewHolder.viewBinding.signSdkDropDownListItemEditTextError.visibility = View.GONE
                }
                // adapterPosition is read when the edit happens, not the bound position, because a
                // drag may have moved the row since binding. The value is sent trimmed, so " a "
                // reaches the listener as "a".
                listener.onDropdownValueChanged(viewHolder.adapterPosition, editable.toString().trim())
                // This updates the local captured by the click handler below, so the radio follows
                // the live text rather than the bound value.
                enableDefaultOption = (editable?.isNotEmpty()).booleanOrFalse()
            }

        }
        viewHolder.viewBinding.signSdkDropDownListItemEditText.addTextChangedListener(textWatcher)
        viewHolder.viewBinding.signSdkDropDownListItemEditText.tag = textWatcher
        viewHolder.viewBinding.dropDownDefaultSelect.setOnClickListener {
            // An empty row cannot become the default: a tap shows an error toast instead of
            // notifying the listener.
            if (enableDefaultOption) {
                listener.onValueSelected(item, viewHolder.adapterPosition)
            } else {
                viewHolder.viewBinding.root.context.showCustomToast(viewHolder.viewBinding.root.context.getString(
                    AppResources.string.zs_sdk_edit_fields_fragment_drop_down_default_select_error_note), Toast.LENGTH_SHORT
                )
            }
        }
        viewHolder.viewBinding.signSdkDropDownListItemRowDeleteImage.setOnClickListener {
            // Sends the item captured at bind time.
            listener.onValueRemoved(item)
        }
        // Pressing the handle starts a drag at once. Returning false leaves the touch event
        // unconsumed.
        viewHolder.viewBinding.signSdkDropDownListItemSwapImage.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                dragListener.onStartDrag(viewHolder)
            }
            false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutSignSdkDropDownListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ZSSDKEditorDropdownListViewHolder(view)
    }

    /**
     * Only reports the move; the list is not reordered here.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        listener.onPositionChanged(fromPosition, toPosition)
    }

    /**
     * A swipe dismiss is handled the same way as tapping the delete icon.
     */
    override fun onItemDismiss(position: Int) {
        listener.onValueRemoved(getItem(position))
    }

    /**
     * Both roles take the activity. This must run before any row event or drag, because reading a
     * lateinit listener before it is set throws.
     */
    fun setListeners(listener : ZSSDKFieldsEditActivity, dragListener : ZSSDKFieldsEditActivity){
        this.listener = listener
        this.dragListener = dragListener
    }

    fun setNewlyAddedPosition(position: Int){
        newlyAddedPosition = position
    }

}
