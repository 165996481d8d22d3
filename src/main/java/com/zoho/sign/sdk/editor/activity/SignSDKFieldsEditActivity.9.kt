package com.zoho.sign.sdk.editor.activity

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.DropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.SignSDKEditorDropdownListAdapter
import com.zoho.sign.sdk.editor.adapter.SignSDKEditorRadioButtonListAdapter
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.model.RecipientFieldInfo
import com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.viewmodel.SignSDKDropdownSpinnerViewModel
import java.util.Collections

/**
 * Editor screen that applies row edits, removals, swaps and selections from the radio and dropdown
 * adapters to their lists.
 */
class SignSDKFieldsEditActivity : SignSDKBaseActivity(),
    DropdownListValueChangeListener, OnDragStartListener, RadioButtonListAdapterListener, SpinnerClickListener{

    private lateinit var binding: ActivitySignSdkFieldsEditBinding
    private lateinit var viewModel: SignSDKFieldsEditViewModel
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var radioButtonAdapter: SignSDKEditorRadioButtonListAdapter
    private lateinit var dropdownAdapter: SignSDKEditorDropdownListAdapter
    private lateinit var dropdownSpinnerViewModel: SignSDKDropdownSpinnerViewModel

    private fun updateChangesInSubFieldList(
        fieldValue: String,
        position: Int
    ) {
        val currentList = radioButtonAdapter.currentList.toMutableList()
        try {
            val removedSubField = currentList.removeAt(position)
            removedSubField.subFieldName = fieldValue
            currentList.add(position, removedSubField)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        radioButtonAdapter.submitList(currentList)
    }

    private fun removeSubFieldFromList(removePosition: Int) {
        val currentList = radioButtonAdapter.currentList.toMutableList()
        try {
            val removedSubField = currentList.removeAt(removePosition)
            // The removed option is recorded as deleted only when field info exists.
            val recipientFieldInfo: RecipientFieldInfo? = viewModel.recipientFieldInfo
            recipientFieldInfo?.addDeletedSubField(removedSubField)
            viewModel.recipientFieldInfo = recipientFieldInfo
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        // When no options remain, the radio group list is hidden.
        if (currentList.isNotEmpty()) {
            radioButtonAdapter.submitList(currentList)
        } else {
            radioButtonAdapter.submitList(currentList)
            binding.signSdkFieldsEditRadioGroupRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Toggles the tapped option, so tapping the selected option again clears it, and forces every
     * other option to false so at most one stays selected.
     */
    private fun selectRadioButton(selectedFieldId: Int) {
        this.hideKeyboard()
        val currentList = radioButtonAdapter.currentList.toMutableList()
        for (i in 0 until currentList.size) {
            val temp = currentList.removeAt(i)
            val selectedValue = temp.defaultValue
            if (temp.id == selectedFieldId) {
                temp.defaultValue = !selectedValue
            } else {
                temp.defaultValue = false
            }
            currentList.add(i, temp)
        }
        radioButtonAdapter.submitList(currentList)
        // The items are the same objects changed in place, so the list diff may find nothing new;
        // this forces every row to rebind.
        radioButtonAdapter.notifyDataSetChanged()
    }

    private fun updateDropDownListValue(position: Int, value: String) {
        var currentList = dropdownAdapter.currentList.toMutableList()
       val removedItem= currentList.removeAt(position)
        removedItem?.apply {
            // Editing a value clears any deleted flag left on the item. The position must be
            // within the list, as this removal is not guarded.
            this.deleted=false
            this.dropdownValue = value
            currentList.add(position, this)
        }
        dropdownAdapter.submitList(currentList)
    }

    private fun removeDropdownListValue(position: Int) {
        val currentList = dropdownAdapter.currentList.toMutableList()
        val removedItem = currentList.removeAt(position)
        // The item is flagged deleted and kept in the deleted list rather than dropped.
        removedItem.deleted=true
        dropdownAdapter.newlyAddedPosition =-1
        // Removing the row chosen as default also clears the default, so the spinner never shows a
        // value that is no longer listed.
        if(dropdownSpinnerViewModel.selectedDefaultValuePosition==position){
            dropdownSpinnerViewModel.selectedDefaultValuePosition = -1
            dropdownSpinnerViewModel.defaultValueSpinnerText.value = ""
            dropdownSpinnerViewModel.dropdownDefaultValue = ""
        }

        dropdownAdapter.submitList(currentList)
        viewModel.addValueInDropdownDeletedList(removedItem)
    }

    /**
     * The spinner view model keeps the order from before the swap, not after it. Swapping 0 and 2
     * in [a, b, c] gives [c, b, a].
     */
    private fun swapDropdownListValue(fromPosition: Int, toPosition: Int) {
        dropdownSpinnerViewModel.dropdownValueList = dropdownAdapter.currentList
        if (dropdownSpinnerViewModel.dropdownValueList.isNotEmpty()) {
            val list = dropdownSpinnerViewModel.dropdownValueList.toMutableList()
            Collections.swap(list, fromPosition, toPosition)
            dropdownAdapter.submitList(list)
        }
    }

    override fun dropdownListValueChangeListener(position: Int, value: String) {
        updateDropDownListValue(position, value)
    }

    override fun dropdownListRemoveListener(position: Int) {
       removeDropdownListValue(position)
    }

    override fun dropdownListSwapListener(fromPosition: Int, toPosition: Int) {
        swapDropdownListValue(fromPosition, toPosition)
    }

    override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun radioButtonChangeListener(fieldValue: String, position: Int) {
        updateChangesInSubFieldList(fieldValue, position)
    }

    override fun radioButtonRemoveListener(removePosition: Int) {
        removeSubFieldFromList(removePosition)
    }

    override fun radioButtonSelectListener(selectedSubFieldId: Int) {
        selectRadioButton(selectedSubFieldId)
    }


    override fun updateFontStyle(position: Int) {
        updateFontStyleTypeFace(position)
    }

    override fun updateTextValidationUI(position: Int) {
        updateTextValidationTypeAndData(position)
    }

}
