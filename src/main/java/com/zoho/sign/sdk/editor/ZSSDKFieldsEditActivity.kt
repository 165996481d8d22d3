package com.zoho.sign.sdk.editor

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.ItemTouchHelper
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.ScrollToViewRunnable
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.CheckboxGroupListAdapterListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorCheckboxGroupListAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorDropdownListAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorRadioButtonListAdapter
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.CheckboxGroupConditionType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.domainmodel.DomainSubField

class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(), ZSSDKDropdownListValueChangeListener, OnDragStartListener, RadioButtonListAdapterListener, SpinnerClickListener, ZSSDKDatePickerBottomSheet.DatePickListener, CheckboxGroupListAdapterListener {

    private var dropdownAdapter: ZSSDKEditorDropdownListAdapter? = null

    private lateinit var checkboxGroupAdapter: ZSSDKEditorCheckboxGroupListAdapter

    private var radioButtonAdapter: ZSSDKEditorRadioButtonListAdapter? = null

    private var itemTouchHelper: ItemTouchHelper? = null

    private lateinit var viewModel: ZSSDKFieldsEditViewModel

    private lateinit var binding: ActivityZsSdkFieldsEditBinding

    companion object {
        /**
         * This is the most items the checkbox group list can hold before adding is refused.
         */
        const val MAX_CHECKBOX_GROUP_BUTTON_COUNT = 25
        const val MAX_RADIO_BUTTON_COUNT = 25
    }

    private fun selectTextStyleSecond() {
        with(viewModel) {
            setSelectedColorPosition(1)

        }
    }

    private fun selectTextAlignmentLeft() {
        resetValidationSelection()
        viewModel.setSelectedValidationSpinnerPosition(0)
        viewModel.validationSpinnerText.o(viewModel.getValidationTypeName(resources))
        showValidationOption(0)
    }

    private fun selectTextAlignmentRight() {
        resetValidationSelection()
        viewModel.setSelectedValidationSpinnerPosition(2)
        viewModel.validationSpinnerText.o(viewModel.getValidationTypeName(resources))
        showValidationOption(2)
    }

    private fun selectTextStyleSeventh() {
        viewModel.setSelectedColorPosition(7)
    }

    private fun selectFiraSansFontFamily(binding: ActivityZsSdkFieldsEditBinding) {

        hideKeyboard(this@ZSSDKFieldsEditActivity)

        // All font views are reset first, so only the Fira Sans view ends up selected.
        resetFontStyles()

        binding.firaSansFontStyle.isSelected = true

        // The spinner position and the index passed to applyFontStyle must stay the same.
        viewModel.setSelectedFontStyleSpinnerPosition(5)
        viewModel.fontStyleSpinnerText.o(getString(R.string.zs_sdk_font_family_fira_sans_text))

        applyFontStyle(5) // Fira Sans is at index 5 in the font list

    }

    private fun addCheckboxGroupButton() {
        val checkboxes = checkboxGroupAdapter.currentList.toMutableList()
        // The list is checked before adding, so it stops at MAX_CHECKBOX_GROUP_BUTTON_COUNT. A
        // toast is shown and nothing changes.
        if (checkboxGroupAdapter.currentList.size == MAX_CHECKBOX_GROUP_BUTTON_COUNT) {
            val errorMsg = getString(R.string.zsign_sdk_fields_edit_activity_checkbox_group_button_value_exceed_error)
            showCustomToast(this@ZSSDKFieldsEditActivity, errorMsg, 0)
            return
        }
        binding.signSdkFieldsEditCheckboxGroupRecyclerView.visibility = View.VISIBLE
        val fieldInfo = viewModel.getRecipientFieldInfo()
        val newCheckbox = fieldInfo?.let {
            DomainSubField(
                -1f,
                -1f,
                48f,
                48f,
                it.pageNumber,
                getString(R.string.zsign_sdk_document_editor_activity_checkbox_field_name).format(viewModel.getFieldIdCount().toString()),
                null,
                false,
                false,
                viewModel.getNextFieldId()
            )
        }
        // The new item is added to a copy, so submitList receives a new list instance.
        checkboxes.add(newCheckbox)
        // This is the index of the item just appended. With 3 existing checkboxes it is 3.
        checkboxGroupAdapter.setNewlyAddedPosition(checkboxes.size - 1)
        checkboxGroupAdapter.submitList(checkboxes)
        val button = binding.signSdkFieldsEditCheckboxGroupAddBtn
        // The scroll is posted so it runs after the current call returns, not while the list
        // update is still pending.
        binding.signSdkFieldsEditScrollview.post {
            binding.signSdkFieldsEditScrollview.smoothScrollTo(0, button.bottom)
        }
    }


    // Accepts whole numbers from 1 to 2048
    private fun isValidPageNumber(page: String): Boolean {
        // Leading zeros and zero are rejected: "2048" and "999" pass, while "0", "007" and "2049"
        // fail. The branches cover 1–999, 1000–1999, 2000–2039 and 2040–2048.
        return page.matches("""^(?:[1-9]\d{0,2}|1\d{3}|20[0-3]\d|204[0-8])$""".toRegex())
    }

    private fun selectTextStyleFirst() {
        with(viewModel) {
            resetValidationSelection()
            setSelectedValidationSpinnerPosition(1)
            validationSpinnerText.o(getValidationTypeName(resources))
            showValidationOption(1)
        }
    }

    private fun selectTextStyleFourth() {
        with(viewModel) {
            with(binding){
                resetValidationSelection()
                setSelectedValidationSpinnerPosition(4)
                validationSpinnerText.o(getValidationTypeName(resources))
                // The scroll to the validation layout runs 100 ms later from the message queue,
                // not inside this call.
                signSdkFieldsEditScrollview.postDelayed(
                    ScrollToViewRunnable(
                        signSdkFieldsEditScrollview,
                        signSdkFieldsEditTextValidationLayout,
                        1
                    ), 100
                )
                showValidationOption(4)
            }
        }
    }

    private fun onDefaultValueCheckedChanged(binding: ActivityZsSdkFieldsEditBinding, buttonView: CompoundButton, isChecked: Boolean) {
        // Text fields: clear the default value error once the toggle is off and the
        // default value is empty. Checkboxes: mirror the toggle and lock the checked state.

        val recipientFieldInfo = viewModel.getRecipientFieldInfo()

        val fieldType = recipientFieldInfo?.fieldTypeName

        // The type is matched against exact strings. Any type other than "Textfield" or "Checkbox"
        // leaves the views untouched.
        val textfield = fieldType == "Textfield"

        if (textfield) {

            val hasTextFieldDefaultValue = binding.zsSdkFieldsEditDefaultValue.text?.isEmpty().booleanOrFalse()

            // The error is cleared only when the toggle is turned off and the default value text
            // is empty.
            if (hasTextFieldDefaultValue && !isChecked) {
                binding.zsSdkFieldsEditDefaultValueContainer.error = ""
                binding.zsSdkFieldsEditDefaultValueContainer.isErrorEnabled = false
            }
        } else if (fieldType == "Checkbox") {
            binding.signSdkFieldsEditCheckedCheckbox.isChecked = isChecked
            binding.signSdkFieldsEditCheckedCheckbox.isEnabled = !isChecked
        }
    }

    private fun onCheckboxGroupConditionChanged(condition: CheckboxGroupConditionType) {
        binding.checkboxGroupValidationTET.setText(getString(condition.titleRes))
        when (condition.type) {
            CheckboxGroupConditionType.ATLEAST.type,
            CheckboxGroupConditionType.ATMOST.type,
            CheckboxGroupConditionType.EXACT.type -> {
                // A field is filled with "1" only when empty, so values already typed survive
                // switching between conditions.
                if (binding.checkboxGroupCountTet.text.isNullOrEmpty()) {
                    binding.checkboxGroupCountTet.setText("1")
                }
                // At least, at most and exact use the single count input. Range uses the minimum
                // and maximum pair instead.
                binding.checkboxGroupCountTil.visibility = View.VISIBLE
                binding.checkboxGroupMinimumTil.visibility = View.GONE
                binding.checkboxGroupMaximumTil.visibility = View.GONE
            }

            CheckboxGroupConditionType.RANGE.type -> {
                if (binding.checkboxGroupMinimumTet.text.isNullOrEmpty()) {
                    binding.checkboxGroupMinimumTet.setText("1")
                }
                if (binding.checkboxGroupMaximumTet.text.isNullOrEmpty()) {
                    binding.checkboxGroupMaximumTet.setText("1")
                }
                binding.checkboxGroupCountTil.visibility = View.GONE
                binding.checkboxGroupMinimumTil.visibility = View.VISIBLE
                binding.checkboxGroupMaximumTil.visibility = View.VISIBLE
            }
        }
        // This runs after the inputs are filled and shown, so it sees the defaults set above.
        validateCheckboxGroup()
    }

}
