package com.zoho.sign.sdk.editor

import android.content.Intent
import android.text.TextUtils
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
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
import com.zoho.sign.sdk.editor.model.DomainCheckoutOrganizations
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.CheckboxGroupConditionType
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.getNameFormatOptions
import com.zoho.sign.sdk.extension.getServerValidationType2
import com.zoho.sign.sdk.extension.getStringOrEmpty
import com.zoho.sign.sdk.extension.getValidationErrorMessage
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.parseDate
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.extension.unboxFloat
import com.zoho.sign.sdk.network.domainmodel.DomainValidation

internal class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(), ZSSDKDropdownListValueChangeListener, OnDragStartListener,
    RadioButtonListAdapterListener, SpinnerClickListener, ZSSDKDatePickerBottomSheet.DatePickListener, CheckboxGroupListAdapterListener {

    private lateinit var binding: ActivityZsSdkFieldsEditBinding
    private lateinit var viewModel: ZSSDKFieldsEditViewModel
    private lateinit var radioButtonAdapter: ZSSDKEditorRadioButtonListAdapter
    private lateinit var dropdownAdapter: ZSSDKEditorDropdownListAdapter
    private lateinit var checkboxGroupAdapter: ZSSDKEditorCheckboxGroupListAdapter

    /**
     * Save the field properties
     */
    fun saveFieldProperties() {
        // The keyboard is hidden before the inputs are read, so any error or toast below is not
        // covered by it.
        hideKeyboard(this@ZSSDKFieldsEditActivity)
        val recipientFieldInfo = viewModel.recipientFieldInfo
        /*Copy the name (or value) and description inputs to the field.*/
        if (!viewModel.isSelfSign && !viewModel.isOwnerPreFillByYou) {
            recipientFieldInfo?.fieldName = binding.signSdkFieldsEditFieldName.text.toString().trim()
            recipientFieldInfo?.fieldDescription =
                binding.signSdkFieldsEditFieldDescription.text.toString().trim()
        } else if (viewModel.isOwnerPreFillByYou) {
            // For these choice types, the top text box holds the field's name. For every other
            // type it holds the value being prefilled.
            when (recipientFieldInfo?.fieldTypeName) {
                "Dropdown", "Checkboxgroup", "Checkbox", "Radiogroup" -> recipientFieldInfo?.fieldName =
                    (binding.signSdkFieldsEditFieldName.text.toString().trim())
                else -> recipientFieldInfo?.fieldValue = (binding.signSdkFieldsEditFieldName.text.toString().trim())
            }
            recipientFieldInfo?.fieldDescription =
                (binding.signSdkFieldsEditFieldDescription.text.toString().trim())
        }
        try {
            val fieldName = binding.signSdkFieldsEditFieldName.text
            // Whitespace-only input counts as empty. Focus moves to the name box so the error is
            // visible.
            if (TextUtils.isEmpty(fieldName?.trim())) {
                binding.signSdkFieldsEditFieldNameContainer.error =
                    getString(R.string.zsign_sdk_fields_edit_activity_name_error)
                binding.signSdkFieldsEditFieldNameContainer.isFocusableInTouchMode = true
                binding.signSdkFieldsEditFieldNameContainer.requestFocus()
                return
            } else {

                if (recipientFieldInfo?.fieldTypeName == "Checkboxgroup") {
                    if (viewModel.isOwnerPreFillByYou) {
                        // In owner prefill, at least one checkbox in the group must be checked by
                        // default before saving.
                        if (!checkboxGroupAdapter.currentList.any { it.defaultValue } ){
                            showToast(this, getString(R.string.zsign_sdk_document_editor_activity_no_field_empty_message_with_field_name, binding.signSdkFieldsEditFieldName.text))
                            return
                        }
                    }
                    if ((viewModel.checkboxGroupConditionType.value as CheckboxGroupConditionType?)?.type == CheckboxGroupConditionType.RANGE.type) {
                        val min = binding.checkboxGroupMinimumTet.text
                        val max = binding.checkboxGroupMaximumTet.text
                        // The minimum and maximum must each be at least 1. Non-numeric text makes
                        // toInt() throw, and the catch at the end handles it.
                        if (min.isNullOrEmpty() || min.toString().toInt() < 1) {
                            binding.checkboxGroupMinimumTil.error = getString(R.string.zsign_sdk_checkbox_group_validation_empty_error_text)
                            return
                        }
                        if (max.isNullOrEmpty() || max.toString().toInt() < 1) {
                            binding.checkboxGroupMaximumTil.error = getString(R.string.zsign_sdk_checkbox_group_validation_empty_error_text)
                            return
                        }
                    } else {
                        // Every condition type except RANGE uses the single count box.
                        val count = binding.checkboxGroupCountTet.text
                        if (count.isNullOrEmpty() || count.toString().toInt() < 1) {
                            binding.checkboxGroupCountTil.error = getString(R.string.zsign_sdk_checkbox_group_validation_empty_error_text)
                            return
                        }
                    }
                    if (!validateCheckboxGroup()) {
                        return
                    }
                }

                recipientFieldInfo?.textFieldProperty =
                    viewModel.createTextFieldProperty(
                        resources = resources,
                        fieldTypeName = recipientFieldInfo?.fieldTypeName,
                        isBoldSelected = binding.changeToBold.isActivated,
                        isItalicSelected = binding.changeToItalic.isActivated,
                        isReadOnlySelected = binding.signSdkFieldsEditReadOnlyCheckbox.isChecked,
                        isFixedWidthSelected = binding.signSdkFieldsEditFixedWidthCheckbox.isChecked,
                        isFixedHeightSelected = binding.signSdkFieldsEditFixedHeightCheckbox.isChecked,
                        maxCharacterLength = if (recipientFieldInfo?.fieldTypeName == "Textfield") binding.zsSdkFieldsEditFieldMaxCharactersEditText.text.toString().toInt() else 0
                    )
                recipientFieldInfo?.resizable = binding.signSdkFieldsEditResizableCheckbox.isChecked
                recipientFieldInfo?.draggable = binding.signSdkFieldsEditMovableCheckbox.isChecked
                recipientFieldInfo?.mandatory = binding.signSdkFieldsEditRequiredCheckbox.isChecked
                recipientFieldInfo?.readOnly = binding.signSdkFieldsEditReadOnlyCheckbox.isChecked
                // Checkbox stores its default as the string "true" or "false". Dropdown takes the
                // default chosen in the view model, and every other type uses the trimmed text
                // box.
                recipientFieldInfo?.defaultValue =
                    when (recipientFieldInfo?.fieldTypeName) {
                        "Checkbox" -> {
                            binding.signSdkFieldsEditCheckedCheckbox.isChecked.toString()
                        }
                        "Dropdown" -> {
                            viewModel.dropdownDefaultValue.getStringOrEmpty()
                        }
                        else -> {
                            binding.zsSdkFieldsEditDefaultValue.text.toString().trim()
                        }
                    }
                when (recipientFieldInfo?.fieldTypeName) {
                    "Dropdown" -> {
                        // A read-only dropdown, or one prefilled by the owner, has no later chance
                        // to be chosen, so a default value is required.
                        if (binding.signSdkFieldsEditReadOnlyCheckbox.isChecked || viewModel.isOwnerPreFillByYou) {
                            if (viewModel.dropdownDefaultValue.isEmpty()) {
                                val message =
                                    getString(R.string.zsign_sdk_fields_edit_activity_dropdown_default_value_error)
                                showToast(this, message)
                                return
                            }
                        }
                        val dropdownValues = dropdownAdapter.currentList.toMutableList()
                        if (dropdownValues.isNullOrEmpty()) {
                            val errorMessage = getString(
                                R.string.zsign_sdk_document_editor_activity_dropdown_values_empty_message_with_field_name,
                                binding.signSdkFieldsEditFieldName.text.toString().trim()
                            )
                            showErrorDialog(errorMessage)
                            return
                        } else {
                            if (dropdownValues.any { it.dropdownValue.isNullOrEmpty() }) {
                                // Only the first entry with an empty value gets showError, and
                                // every other entry has it cleared. The entries are the same
                                // objects changed in place, so the list diff may see no change;
                                // notifyDataSetChanged forces every row to rebind.
                                val range = dropdownValues.indexOfFirst { it.dropdownValue.isNullOrEmpty() }
                                dropdownValues.forEachIndexed { index, value ->
                                    value.showError = index == range
                                }
                                dropdownAdapter.setNewlyAddedPosition(-1)
                                dropdownAdapter.submitList(dropdownValues)
                                dropdownAdapter.notifyDataSetChanged()
                                return
                            }
                        }
                        // Deleted entries are appended after the live ones, so the saved field
                        // carries both lists in one.
                        dropdownValues.addAll(viewModel.dropDownDeletedList.filterNotNull())
                        recipientFieldInfo?.dropdownValues = ArrayList(dropdownValues)
                    }
                    "Date", "CustomDate" -> {
                        recipientFieldInfo?.dateFormat = viewModel.dateFormatSpinnerText.value
                        // When the signer fills the date, the text is parsed with the field's
                        // format and stored as epoch milliseconds in string form. If parsing
                        // returns null, the stored value is the string "null". For other modes the
                        // raw text is stored as typed.
                        val date = if (viewModel.isSelfSign || viewModel.isOwnerPreFillByYou) {
                            val pattern = getDateFormatOrDefault(recipientFieldInfo?.dateFormat)
                            parseDate(binding.signSdkFieldsEditFieldName.text.toString(), pattern)
                                ?.time.toString()
                        } else {
                            binding.signSdkFieldsEditFieldName.text.toString()
                        }
                        recipientFieldInfo?.fieldValue = date
                    }
                    "Name" -> {
                        recipientFieldInfo?.fieldValue =
                            binding.signSdkFieldsEditFieldName.text.toString()
                        val nameFormatSpinnerList = resources.getNameFormatOptions()
                        // The format is the entry at the selected spinner position in the name
                        // format list.
                        recipientFieldInfo?.nameFormat = nameFormatSpinnerList[viewModel.selectedNameFormatSpinnerPosition]
                        if (viewModel.isSelfSign || viewModel.isOwnerPreFillByYou) {
                            // With the third name format, the entered name is taken as the last name.
                            if (recipientFieldInfo?.nameFormat == resources.getNameFormatOptions()[2]){
                                // Only an empty last name is filled in, so a last name the view
                                // model already holds is never overwritten.
                                if (viewModel.userLastName.isEmpty() && !recipientFieldInfo?.fieldValue.isNullOrEmpty()){
                                    viewModel.userLastName = recipientFieldInfo?.fieldValue.getStringOrEmpty()
                                }
                            }
                        }
                    }
                    "Textfield" -> {
                        val defaultValue = binding.zsSdkFieldsEditDefaultValue.text.toString().trim()
                        val validationName = viewModel.customRegexList.value.getStringOrEmpty().trim()
                        val serverValidationType = getServerValidationType2(this, validationName)
                        if (binding.signSdkFieldsEditReadOnlyCheckbox.isChecked) {
                            if (TextUtils.isEmpty(defaultValue)) {
                                binding.zsSdkFieldsEditDefaultValueContainer.error =
                                    getString(R.string.zsign_sdk_fields_edit_activity_default_value_error)
                                binding.zsSdkFieldsEditDefaultValueContainer.isFocusableInTouchMode =
                                    true
                                binding.zsSdkFieldsEditDefaultValueContainer.requestFocus()
                                return
                            }
                        }
                        // The max-characters and validation checks run only when the field is
                        // being set up for others. Self sign and both prefill modes skip them, so
                        // validation is left untouched there.
                        if (!viewModel.isSelfSign && !viewModel.isPreFillByYou && !viewModel.isOwnerPreFillByYou) {
                            val maxLength = binding.zsSdkFieldsEditFieldMaxCharactersEditText.text.toString().trim()
                            // isValidPageNumber is reused to check the max-characters text, and
                            // the error is cleared once it passes.
                            val isValid = isValidPageNumber(maxLength)
                            if(!isValid){
                                binding.zsSdkFieldsEditFieldMaxCharactersTextInputLayout.error = getString(R.string.zs_sdk_fields_edit_activity_text_field_max_characters_error_message)
                                return
                            }else{
                                binding.zsSdkFieldsEditFieldMaxCharactersTextInputLayout.error = null
                                binding.zsSdkFieldsEditFieldMaxCharactersTextInputLayout.isErrorEnabled = false
                            }

                            // "NONE" means no validation, and it is stored as a DomainValidation
                            // with no regex or message.
                            if (serverValidationType != "NONE") {
                                // The regex and error prompt are pushed into the view model before
                                // isValueValid and createValidation run, since both work from the
                                // view model's state.
                                viewModel.regexText.o(binding.signSdkFieldsEditRegex.text.toString())
                                viewModel.customErrorMessage.o(binding.signSdkFieldsEditErrorPrompt.text.toString())
                                /*Checking the default value is valid or not*/
                                if (defaultValue.isNotEmpty()) {
                                    if (!viewModel.isValueValid(this@ZSSDKFieldsEditActivity, defaultValue)) {
                                        binding.zsSdkFieldsEditDefaultValueContainer.error =
                                            if (viewModel.selectedValidationSpinnerPosition == 4) {
                                                viewModel.customErrorMessage.value.getStringOrEmpty()
                                            } else {
                                                val validationName = viewModel.customRegexList.value.getStringOrEmpty()
                                                getValidationErrorMessage(this, validationName, resources)
                                            }
                                        return
                                    }
                                }
                                recipientFieldInfo?.validation =
                                    viewModel.createValidation(serverValidationType)
                            } else {
                                recipientFieldInfo?.validation =
                                    DomainValidation("NONE", null, null)
                            }
                        }
                    }
                    "Checkout" -> {
                        val amount = binding.amountEditText.text.toString().trim()
                        // The amount must be at least 1.0. It is parsed once as Float for this
                        // check and parsed again as Double for storage.
                        if (amount.isEmpty() || amount.toFloat().unboxFloat() < 1.0f) {
                            val message =
                                getString(R.string.zs_sdk_edit_fields_activity_valid_amount_message)
                            showToast(this@ZSSDKFieldsEditActivity, message)
                            return
                        }
                        val organization = binding.checkOutOrganizationEditText.text
                        val paymentPage = binding.checkOutPaymentEditText.text
                        if (organization.isNullOrEmpty() || paymentPage.isNullOrEmpty()) {
                            val message =
                                getString(R.string.zs_sdk_edit_fields_activity_valid_payment_page_message)
                            showToast(this@ZSSDKFieldsEditActivity, message)
                            return
                        }
                        recipientFieldInfo?.amount = amount.toDouble()
                        recipientFieldInfo?.currencyCode =
                            binding.currencyCodeEditText.text.toString().trim()
                        val organizationPosition = viewModel.selectedCheckOutOrganizationSpinnerPosition
                        val formIndex = viewModel.selectedFormSpinnerPosition
                        // -1 means no organization or no form is selected. A form id is looked up
                        // only inside the selected organization, so it needs an organization
                        // first.
                        if (organizationPosition != -1) {
                            recipientFieldInfo?.orgId =
                                (viewModel.checkOutFormDetails[organizationPosition]
                                        as DomainCheckoutOrganizations).orgId
                            if (formIndex != -1) {
                                recipientFieldInfo?.paymentFormId =
                                    (viewModel.checkOutFormDetails[organizationPosition]
                                            as DomainCheckoutOrganizations).forms?.get(formIndex)?.formId
                            }
                        }
                    }
                    else -> {
                        recipientFieldInfo?.fieldValue =
                            binding.signSdkFieldsEditFieldName.text.toString()
                    }
                }
                if (recipientFieldInfo?.fieldTypeName == "Radiogroup") {
                    val updateRadioList = radioButtonAdapter.currentList
                    // An empty radio list marks the field deleted but does not return. any() is
                    // false on an empty list, so subFields becomes an empty list.
                    if (updateRadioList.isNullOrEmpty()) {
                        recipientFieldInfo?.deleted = true
                    }
                    if (updateRadioList.any { it.subFieldName.isNullOrEmpty() }) {
                        val errorMessage = getString(
                            R.string.zsign_sdk_document_editor_activity_radio_values_empty_message_with_field_name,
                            binding.signSdkFieldsEditFieldName.text.toString().trim()
                        )
                        showErrorDialog(errorMessage)
                        return
                    }
                    // The adapter's list is copied into a new ArrayList before it is stored on the
                    // field.
                    recipientFieldInfo?.subFields = ArrayList(updateRadioList)
                    recipientFieldInfo?.deletedSubFieldList = viewModel.deletedSubFieldList
                } else if (recipientFieldInfo?.fieldTypeName == "Checkboxgroup") {
                    val updatedCheckboxList = checkboxGroupAdapter.currentList
                    // Grouping by subFieldName catches repeated names, including two entries whose
                    // names are both null.
                    val duplicateList = updatedCheckboxList.groupBy { it.subFieldName }
                    if (duplicateList.values.any { it.size > 1 }) {
                        val errorMessage = getString(R.string.zsign_sdk_checkbox_group_same_subfield_name_error_text)
                        showErrorDialog(errorMessage)
                        return
                    }
                    val conditionType = viewModel.checkboxGroupConditionType.value as CheckboxGroupConditionType?

                    when (conditionType?.type) {
                        // ATLEAST writes only minValue and ATMOST only maxValue, so the other
                        // bound keeps whatever it held before. EXACT writes the same count to
                        // both; for example, a count of 3 gives min 3 and max 3.
                        CheckboxGroupConditionType.ATLEAST.type -> {
                            recipientFieldInfo?.minValue =
                                binding.checkboxGroupCountTet.text.toString().toInt()
                        }
                        CheckboxGroupConditionType.EXACT.type -> {
                            recipientFieldInfo?.minValue =
                                binding.checkboxGroupCountTet.text.toString().toInt()
                            recipientFieldInfo?.maxValue =
                                binding.checkboxGroupCountTet.text.toString().toInt()
                        }
                        CheckboxGroupConditionType.ATMOST.type -> {
                            recipientFieldInfo?.maxValue =
                                binding.checkboxGroupCountTet.text.toString().toInt()
                        }
                        CheckboxGroupConditionType.RANGE.type -> {
                            recipientFieldInfo?.minValue =
                                binding.checkboxGroupMinimumTet.text.toString().toInt()
                            recipientFieldInfo?.maxValue =
                                binding.checkboxGroupMaximumTet.text.toString().toInt()
                        }
                    }
                    recipientFieldInfo?.conditionType = (viewModel.checkboxGroupConditionType.value as CheckboxGroupConditionType?)?.type
                    // An empty checkbox list marks the field deleted. any() is then false, so an
                    // empty subField list is saved with it.
                    if (updatedCheckboxList.isNullOrEmpty()) {
                        recipientFieldInfo?.deleted = true
                    }
                    if (updatedCheckboxList.any { it.subFieldName.isNullOrEmpty() }){
                        val errorMessage = getString(R.string.zsign_sdk_document_editor_activity_checkbox_values_empty_message_with_field_name,
                            binding.signSdkFieldsEditFieldName.text.toString().trim())
                        showErrorDialog(errorMessage)
                        return
                    }else{
                        recipientFieldInfo?.subFields = ArrayList(updatedCheckboxList)
                        recipientFieldInfo?.deletedSubFieldList = viewModel.deletedSubFieldList
                    }
                }
            }
            val result = Intent()
            // The radio coordinates are returned with result code 80 whatever the field type.
            result.putExtra("radioXValue", viewModel.radioXValue)
            result.putExtra("radioYValue", viewModel.radioYValue)
            /*This event registered after completing the field update*/
            registerEventMediator(EventsName.DocumentEditor.SAVE_FIELD_PROPERTIES)
            setResult(80, result)
            finish()
        } catch (e: Throwable) {
            // Any throwable ends the save with the activity still open. That includes a
            // NumberFormatException from the toInt() and toFloat() calls above. Only a
            // ZSSDKFailureException puts a message on the regex container; any other throwable
            // sets its error to null.
            binding.signSdkFieldsEditRegexContainer.error = (e as? ZSSDKFailureException)?.getErrorMessage()
        }
    }
}
