package com.zoho.sign.sdk.editor

import android.view.View
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.CheckboxGroupListAdapterListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorRadioButtonListAdapter
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel

class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(), ZSSDKDropdownListValueChangeListener,
    OnDragStartListener, RadioButtonListAdapterListener, SpinnerClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener, CheckboxGroupListAdapterListener {

    private lateinit var viewModel: ZSSDKFieldsEditViewModel

    private lateinit var binding: ActivityZsSdkFieldsEditBinding

    private lateinit var radioButtonAdapter: ZSSDKEditorRadioButtonListAdapter

    // Removes the radio button entry at the given position and remembers it as deleted;
    // hides the list once it is empty.
    override fun onRemoveClicked2(position: Int) {
        // Copied because currentList cannot be modified, and submitList needs a different list
        // instance to run a diff.
        val previousList = radioButtonAdapter.currentList.toMutableList()
        try {
            // removeAt runs before add, so an out-of-range position adds nothing to the deleted
            // list and the unchanged copy is resubmitted.
            viewModel.getDeletedSubFieldList().add(previousList.removeAt(position))
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        if (previousList.isNotEmpty()) {
            radioButtonAdapter.submitList(previousList)
        } else {
            radioButtonAdapter.submitList(previousList)
            // Only the empty case hides the list; a later non-empty submit does not show it again
            // here.
            binding.signSdkFieldsEditRadioGroupRecyclerView.visibility = View.GONE
        }
    }

    fun setFieldNameContainerEnabled(isEnabled: Boolean) {
        binding.signSdkFieldsEditFieldNameContainer.isEnabled = isEnabled
    }

    // Returns the given format, or a default one when it is null or empty.
    fun getDateFormatOrDefault(format: String?): String {
        if (format.isNullOrEmpty()) {
            // A "Date" field takes the first entry of the date format options, and any other field
            // takes index 1 of the custom options.
            return if (viewModel.getRecipientFieldInfo()?.fieldTypeName == "Date") resources.getStringArray(
                AppResources.array.signSdkDateFormatOptions
            ).toList()[0]
            else ZSSDKFieldsEditViewModel.getCustomDateFormatOptions(resources)[1]
        } else {
            return format
        }
    }

}
