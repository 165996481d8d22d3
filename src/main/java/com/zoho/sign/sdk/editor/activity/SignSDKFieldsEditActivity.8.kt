package com.zoho.sign.sdk.editor.activity

import android.content.Intent
import android.text.TextUtils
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
import com.zoho.sign.sdk.editor.domainmodel.DomainValidation
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.TextValidationType
import com.zoho.sign.sdk.extension.getNameFormatList
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.getValidationType
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.viewmodel.SignSDKDropdownSpinnerViewModel

class SignSDKFieldsEditActivity : SignSDKBaseActivity(), DropdownListValueChangeListener, OnDragStartListener, RadioButtonListAdapterListener, SpinnerClickListener {

    private lateinit var binding: ActivitySignSdkFieldsEditBinding

    private lateinit var viewModel: SignSDKFieldsEditViewModel

    private lateinit var dropdownAdapter: SignSDKEditorDropdownListAdapter

    private lateinit var radioButtonAdapter: SignSDKEditorRadioButtonListAdapter

    private lateinit var dropdownSpinnerViewModel: SignSDKDropdownSpinnerViewModel

    // Validates the entered values, writes them into the recipient field info and returns the result to the caller.
    private fun saveChanges() {
        hideKeyboard()
        var mFieldInfo = viewModel.getRecipientFieldInfo()
        // The name and description are written before the empty-name check, so an early return
        // below still leaves them set on the field info.
        if(!viewModel.isSelfSign()) {
            mFieldInfo?.setFieldName(binding.signSdkFieldsEditFieldName.text.toString().trim())
            mFieldInfo?.setFieldDescription(binding.signSdkFieldsEditFieldDescription.text.toString().trim())
        }

        try {
            if (TextUtils.isEmpty(binding.signSdkFieldsEditFieldName.text)) {
                binding.signSdkFieldsEditFieldNameContainer.error =
                        getString(R.string.zsign_sdk_fields_edit_activity_name_error)
                binding.signSdkFieldsEditFieldNameContainer.isFocusableInTouchMode = true
                binding.signSdkFieldsEditFieldNameContainer.requestFocus()
                return
            }

            // The nullable String equals returns false on a null receiver, so with no field info
            // none of the type branches run.
            if (mFieldInfo?.getFieldType().equals("Textfield")) {
                val defaultValue = binding.signSdkFieldsEditDefaultValue.text.toString().trim()
                val validationSelectedSpinnerValue = getValidationType(this, getStringValue(viewModel.getValidationSpinnerText().value))
                // A read-only text field needs a default value; without one the signer could never
                // fill it in.
                if (binding.signSdkFieldsEditReadOnlyCheckbox.isChecked && TextUtils.isEmpty(defaultValue)) {
                    binding.signSdkFieldsEditDefaultValueContainer.error =
                            getString(R.string.zsign_sdk_fields_edit_activity_default_value_error)
                    binding.signSdkFieldsEditDefaultValueContainer.isFocusableInTouchMode = true
                    binding.signSdkFieldsEditDefaultValueContainer.requestFocus()
                    return
                }
                if(!viewModel.isSelfSign()){
                    // Validation is only rebuilt for sender-side fields that are not pre-filled;
                    // otherwise the existing validation is left unchanged.
                    if(!viewModel.isPreFillByYou()){
                        if (validationSelectedSpinnerValue != "NONE") {
                            val tempDefaultValue = binding.signSdkFieldsEditDefaultValue.text.toString().trim()
                            // An empty default value skips the regex check, but the chosen
                            // validation is still saved below.
                            if(tempDefaultValue.isNotEmpty()){
                                val defaultValueIsValid = viewModel.validateDefaultValue(tempDefaultValue)
                                if(!defaultValueIsValid){
                                    // Position 1 shows the user's custom error message; every
                                    // other position indexes TextValidationType.values() for its
                                    // built-in message.
                                    binding.signSdkFieldsEditDefaultValueContainer.error = if (viewModel.selectedValidationSpinnerPosition == 1) getStringValue(viewModel.customErrorMessage.value) else TextValidationType.values()[viewModel.selectedValidationSpinnerPosition].getRegexErrorMessage(resources)

                                    return
                                }
                            }
                            mFieldInfo?.setValidation(viewModel.constructValidationType(validationSelectedSpinnerValue))
                        }else{
                            mFieldInfo?.setValidation(DomainValidation("NONE" ,null,null))
                        }
                    }
                }
            }else if(mFieldInfo?.getFieldType().equals("Dropdown")){
                // A read-only dropdown must have a default value; this error is shown as a toast
                // rather than on a text field.
                if(binding.signSdkFieldsEditReadOnlyCheckbox.isChecked && dropdownSpinnerViewModel.dropdownDefaultValue.isEmpty()){
                    showToast(this, getString(R.string.zsign_sdk_fields_edit_activity_dropdown_default_value_error))
                    return
                }
            }

            // With no field info, nothing is written, but the screen still finishes with a result.
            if (mFieldInfo != null) {
                mFieldInfo?.setFieldProps(
                    viewModel.constructFieldsFormatJSON(resources,
                        mFieldInfo.getFieldType(),
                        binding.signSdkFieldsEditBoldBtn.isActivated,
                        binding.signSdkFieldsEditItalicBtn.isActivated,
                        binding.signSdkFieldsEditReadOnlyCheckbox.isChecked,
                        binding.signSdkFieldsEditFixedWidthCheckbox.isChecked,
                        binding.signSdkFieldsEditFixedHeightCheckbox.isChecked))

                mFieldInfo?.setResizable(binding.signSdkFieldsEditResizableCheckbox.isChecked)
                mFieldInfo?.setDraggable(binding.signSdkFieldsEditMovableCheckbox.isChecked)
                mFieldInfo?.setMandatory(binding.signSdkFieldsEditRequiredCheckbox.isChecked)
                mFieldInfo?.setReadOnly(binding.signSdkFieldsEditReadOnlyCheckbox.isChecked)
                mFieldInfo?.setDefaultValue(
                    if(mFieldInfo.getFieldType().equals("Checkbox")){
                        binding.signSdkFieldsEditCheckedCheckbox.isChecked.toString()
                    }else if(mFieldInfo.getFieldType().equals("Dropdown")){
                        getStringValue(dropdownSpinnerViewModel.dropdownDefaultValue)
                    }else{
                        binding.signSdkFieldsEditDefaultValue.text.toString().trim()
                    })
                if(mFieldInfo?.getFieldType().equals("Date")||mFieldInfo?.getFieldType().equals("CustomDate")){
                    // For self-sign, the date field value is not taken from the name box.
                    if(!viewModel.isSelfSign()){
                        mFieldInfo?.setFieldValue(binding.signSdkFieldsEditFieldName.text.toString())
                    }
                    mFieldInfo?.setDateFormat(viewModel.getDateFormatSpinnerText().value)
                }else if(mFieldInfo?.getFieldType().equals("Name")){
                    mFieldInfo?.setFieldValue(binding.signSdkFieldsEditFieldName.text.toString())
                    mFieldInfo?.setNameFormat(getNameFormatList(resources).get(viewModel.selectedNameFormatSpinnerPosition))
                    if(viewModel.isSelfSign()){
                        // Only the name format at index 2 of the list copies the field value into
                        // the user's last name, and only when no last name is stored yet.
                        if(mFieldInfo.getNameFormat()==getNameFormatList(resources)[2]){
                            if(viewModel.getUserLastName().isEmpty()){
                                if(!mFieldInfo.getFieldValue().isNullOrEmpty()){
                                    viewModel.setUserLastName(mFieldInfo.getFieldValue()!!)
                                }
                            }
                        }
                    }
                }else{
                    mFieldInfo?.setFieldValue(binding.signSdkFieldsEditFieldName.text.toString())
                }


                if(mFieldInfo?.getFieldType() == "Dropdown"){
                    val dropdownDefaultValuesList: MutableList<DomainDropDownValue> = ArrayList()

                    for (item in dropdownAdapter.currentList) {
                        // Blank dropdown rows are dropped. Deleted entries are appended after the
                        // active ones so they are still sent with the list.
                        if(!item.getDropdownValue().isNullOrEmpty()){
                            dropdownDefaultValuesList.add(item)
                        }
                    }
                    if (viewModel.dropdownDeletedList.size > 0) {
                        for(item in viewModel.dropdownDeletedList){
                            if (item != null) {
                                dropdownDefaultValuesList.add(item)
                            }
                        }
                    }
                    // An empty list leaves the field's existing dropdown values untouched.
                    if (dropdownDefaultValuesList.isNotEmpty()) {
                        mFieldInfo?.setDropDownValuesList(dropdownDefaultValuesList)
                    }
                }

                val fieldSubItemList: MutableList<DomainSubField?> = ArrayList()

                // Sub-fields are copied from the radio adapter for every type, but they are only
                // applied to radio groups.
                fieldSubItemList.addAll(radioButtonAdapter.currentList)

                if (mFieldInfo?.getFieldType() == "Radiogroup") {
                    // A radio group with no options left is marked deleted rather than saved
                    // empty.
                    if (fieldSubItemList.isEmpty()) {
                        mFieldInfo?.setDeleted(true)
                    }
                    mFieldInfo?.setSubFieldList(fieldSubItemList)
                }
            }

            val result = Intent()
            result.putExtra("radioXValue", viewModel.radioXValue)
            result.putExtra("radioYValue", viewModel.radioYValue)

            addEvent(EventsName.SAVE_FIELD_PROPERTIES.getEventName())
            setResult(80, intent)
            finish()
        } catch (e: Throwable) {
            binding.signSdkFieldsEditRegexContainer.error = e.localizedMessage
        }
    }
}
