package com.zoho.sign.sdk.editor.activity

import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.DropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.SignSDKEditorDropdownListAdapter
import com.zoho.sign.sdk.editor.adapter.SignSDKEditorRadioButtonListAdapter
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.editor.domainmodel.DomainSubField
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.SignSDKFontStyle
import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getDefaultFontName
import com.zoho.sign.sdk.extension.getNameFormatList
import com.zoho.sign.sdk.extension.getNameFormatPosition
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.viewmodel.SignSDKDropdownSpinnerViewModel

class SignSDKFieldsEditActivity : SignSDKBaseActivity(), DropdownListValueChangeListener,
    OnDragStartListener, RadioButtonListAdapterListener, SpinnerClickListener {
    private lateinit var viewModel: SignSDKFieldsEditViewModel
    private lateinit var binding: ActivitySignSdkFieldsEditBinding
    private lateinit var radioButtonAdapter: SignSDKEditorRadioButtonListAdapter
    private lateinit var dropdownAdapter: SignSDKEditorDropdownListAdapter
    private lateinit var dropdownSpinnerViewModel: SignSDKDropdownSpinnerViewModel

    private fun setDropDownOption() {
        val updatedList = mutableListOf<DomainDropDownValue>()
        val dropList = viewModel.recipientFieldInfo?.dropDownValuesList
        if (dropList != null && dropList.size > 0) {
            for (itemValue in dropList) {
                if (!itemValue.isDeleted) {
                    updatedList.add(itemValue)
                } else {
                    // Deleted values stay out of the adapter list but are kept in the view model.
                    viewModel.addValueInDropdownDeletedList(itemValue)
                }
            }
            dropdownAdapter.setNewlyAddedPosition(-1)
            dropdownAdapter.submitList(updatedList)
        }
        // This is assigned even when the source list is null or empty, so the spinner gets an
        // empty list instead of keeping old values.
        dropdownSpinnerViewModel.dropdownValueList = updatedList
        updateDropDownValueSelectedPosition()

        // This will help to change the text for requested type
        if (dropdownSpinnerViewModel.dropdownDefaultValue.isNotEmpty())
            dropdownSpinnerViewModel.defaultValueSpinnerText.value = dropdownSpinnerViewModel.dropdownDefaultValue
    }


    private fun setRadioGroupOption() {

        val radioListValue = viewModel.recipientFieldInfo?.subFieldList
        if (radioListValue.isNullOrEmpty()) {
            binding.signSdkFieldsEditRadioGroup.visibility = View.GONE
        } else {
            // The id count grows by every sub-field, deleted ones included, not just the visible
            // ones.
            viewModel.setFieldIdCount(viewModel.fieldIdCount() + radioListValue.size)
            val listWithoutDeletedValue = mutableListOf<DomainSubField>()
            for (radioValue in radioListValue) {
                if (!radioValue.isDeleted) {
                    listWithoutDeletedValue.add(radioValue)
                }
            }
            if (listWithoutDeletedValue.isNotEmpty()) {
                radioButtonAdapter.submitList(listWithoutDeletedValue)
            } else {
                binding.signSdkFieldsEditRadioGroup.visibility = View.GONE
            }
            // Reads coordinates from the first sub-field of the full list, deleted entries
            // included. The else branch guarantees the list is non-empty.
            viewModel.radioXValue = radioListValue.get(0).xValue
            viewModel.radioYValue = radioListValue.get(0).yValue
        }
    }

    private fun setFontFamilySpinner() {
        val fontString = viewModel.recipientFieldInfo?.fieldProps?.font
        viewModel.selectedFontStyleSpinnerPosition =
            viewModel.getFontStylePosition(resources, getDefaultFontName(fontString))
        updateFontStyleTypeFace(viewModel.selectedFontStyleSpinnerPosition)
        // This will help to change the text for requested type
        viewModel.fontStyleSpinnerText.value = fontString
    }

    private fun setDateFormatSpinner() {
        val dateFormat = viewModel.recipientFieldInfo?.dateFormat
        dateFormat?.let {
            viewModel.selectedDateFormatSpinnerPosition =
                viewModel.getDateFormatPosition(resources, it)
        }
        // -1 means no match, so the first format is selected. The spinner text below still uses
        // the raw value, which may be null.
        if (viewModel.selectedDateFormatSpinnerPosition == -1)
            viewModel.selectedDateFormatSpinnerPosition = 0
        viewModel.dateFormatSpinnerText.value = dateFormat
    }

    private fun setNameFormatSpinner() {
        val nameFormat = viewModel.recipientFieldInfo?.nameFormat
        nameFormat?.let {
            viewModel.selectedNameFormatSpinnerPosition = getNameFormatPosition(resources, it)
        }
        // -1 means no match. Falling back to 0 keeps the getNameFormatList index below in range.
        if (viewModel.selectedNameFormatSpinnerPosition == -1)
            viewModel.selectedNameFormatSpinnerPosition = 0
        viewModel.nameFormatSpinnerText.value =
            getNameFormatList(resources)[viewModel.selectedNameFormatSpinnerPosition]
    }

    private fun setFieldsEditBoldBtnBorder(toggle: Boolean) {
        // The activated state must be set before the typeface is rebuilt, because
        // updateFontStyleTypeFace reads both buttons' activated flags.
        binding.signSdkFieldsEditBoldBtn.isActivated = !toggle
        updateFontStyleTypeFace(viewModel.selectedFontStyleSpinnerPosition)
    }

    private fun setFieldsEditItalicBtnBorder(toggle: Boolean) {
        // Same ordering as the bold button: set the flag first, then rebuild the typeface.
        binding.signSdkFieldsEditItalicBtn.isActivated = !toggle
        updateFontStyleTypeFace(viewModel.selectedFontStyleSpinnerPosition)
    }

    private fun setFontSize(fontSize: Float) {
        binding.signSdkFieldsEditFieldName.textSize = fontSize
        binding.signSdkFieldsEditFontSizeIncreaseBtn.isEnabled =
            viewModel.currentFontSize <= viewModel.maxFontSize
        binding.signSdkFieldsEditFontSizeDecreaseBtn.isEnabled =
            viewModel.currentFontSize >= viewModel.minFontSize
    }

    /**
     * This method is responsible to update TypeFace of the text
     * */
    private fun updateFontStyleTypeFace(position: Int) {
        // A position of -1 falls back to the first SignSDKFontStyle entry.
        val newPosition = if (position == -1) 0 else position
        val typeface = SignSDKFontStyle.values()[newPosition].getTypeface(
            this, binding.signSdkFieldsEditBoldBtn.isActivated.getBoolValue(), binding.signSdkFieldsEditItalicBtn.isActivated.getBoolValue()
        )
        binding.signSdkFieldsEditFieldName.typeface = typeface
    }

    /**
     * This method is updating the textValidationType on UI
     * If position is 1 then the custom validation layout is shown and the
     * default error prompt is set in viewModel's customErrorMessage.
     *
     * @param position is the selected item index.
     * */
    private fun updateTextValidationTypeAndData(position: Int) {
        binding.signSdkFieldsEditCustomValidationLayout.visibility =
            if (position == 1) View.VISIBLE else View.GONE

        // Selecting custom validation replaces any earlier error message with the default prompt.
        if (position == 1) {
            viewModel.customErrorMessage.value =
                getString(R.string.zsign_sdk_fields_edit_activity_error_prompt_default_value)
        }
    }

    /**
     * This method is responsible for adding new dropdown value in current list
     * */
     private fun addDropDownRow() {
        // This copies currentList, which is read-only. ListAdapter also ignores a submit of the
        // same list instance.
        val list = dropdownAdapter.currentList.toMutableList()
        // The list is capped at 100 rows. At the cap a toast is shown and the list stays
        // unchanged.
        if(list.size == 100){
            showToast(this@SignSDKFieldsEditActivity,getString(R.string.zsign_sdk_fields_edit_activity_dropdown_value_exceed_error))
            return
        }
        val value = DomainDropDownValue(viewModel.dropDownListId(),"",0,"",false)
        list.add(value)
        // Marks the appended last row as newly added. setDropDownOption resets this to -1 when
        // loading existing values.
        dropdownAdapter.setNewlyAddedPosition(list.size-1)
        dropdownAdapter.submitList(list)
        scrollToSpecificView(binding.signSdkFieldsEditDropDownAddBtn)
    }

}
