package com.zoho.sign.sdk.editor

import android.os.Bundle
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.editor.adapter.CheckboxGroupListAdapterListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorCheckboxGroupListAdapter
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKEditorSpinnerBottomSheet
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.parseLongOrZero

class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(),
    ZSSDKDropdownListValueChangeListener,
    OnDragStartListener,
    RadioButtonListAdapterListener,
    SpinnerClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener,
    CheckboxGroupListAdapterListener {

    private lateinit var checkboxGroupAdapter: ZSSDKEditorCheckboxGroupListAdapter

    private lateinit var viewModel: ZSSDKFieldsEditViewModel

    override fun onItemSelected(position: Int) {
        applyFontStyle(position)
    }

    fun showSpinnerBottomSheet(tag: String) {
        // The tag check stops a repeated tap from stacking a second sheet while one is already
        // shown.
        if (supportFragmentManager.findFragmentByTag("editorSpinnerBottomSheet") == null) {
            // Pre-filled self-sign fields start from the stored value, everything else from now
            val dateMillis: Long = when {
                viewModel.isSelfSign -> {
                    if (viewModel.isPreFillByYou) {
                        viewModel.recipientDomainFields?.fieldValue.parseLongOrZero()

                    } else {
                        System.currentTimeMillis()
                    }

                }
                else -> {
                    System.currentTimeMillis()
                }
            }
            val dateFormat = viewModel.dateFormatSpinnerText.value.toString().getStringOrDefault("")
            val spinnerBottomSheet = ZSSDKEditorSpinnerBottomSheet()

            val bundle = Bundle()
            bundle.putString("spinnerTag", tag)
            bundle.putLong("date_value", dateMillis)
            bundle.putString("date_format", dateFormat)

            spinnerBottomSheet.arguments = bundle
            spinnerBottomSheet.show(
                supportFragmentManager,
                "editorSpinnerBottomSheet"
            )
        }
    }

    override fun onAddClicked(adapterPosition: Int) {
        hideKeyboard()
        // A new list is built because ListAdapter ignores a submitList call that passes the
        // instance it already holds.
        val sub1 = checkboxGroupAdapter.currentList
        var newRadioListItem = sub1.toMutableList()

        // Toggle the default value of the sub field whose id matches
        for (i in 0 until newRadioListItem.size) {
            // Removing and re-inserting at the same index keeps the size and order unchanged, so
            // every index stays valid for the loop.
            val item = newRadioListItem.removeAt(i)
            val defaultValue =  item.defaultValue
            // The match is on the item's id, not its place in the list.
            if (item.id == adapterPosition)
                item.defaultValue = !defaultValue
            newRadioListItem.add(i, item)
        }
            checkboxGroupAdapter.submitList(newRadioListItem)
        // The items are changed in place, so the diff can see no change; this forces every row to
        // rebind.
        checkboxGroupAdapter.notifyDataSetChanged()

        // The group is checked again after its default values change.
        validateCheckboxGroup()
    }

}
