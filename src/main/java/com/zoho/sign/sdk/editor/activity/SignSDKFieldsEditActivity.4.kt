package com.zoho.sign.sdk.editor.activity

import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.DropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.SignSDKEditorDropdownListAdapter
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.viewmodel.SignSDKDropdownSpinnerViewModel

class SignSDKFieldsEditActivity : SignSDKBaseActivity(), DropdownListValueChangeListener,
    OnDragStartListener, RadioButtonListAdapterListener, SpinnerClickListener {

    private lateinit var binding: ActivitySignSdkFieldsEditBinding

    private lateinit var viewModel: SignSDKFieldsEditViewModel
    private lateinit var dropdownSpinnerViewModel: SignSDKDropdownSpinnerViewModel
    private lateinit var dropdownAdapter: SignSDKEditorDropdownListAdapter

    private fun setupClickEvent() {
        binding.apply {
            signSdkFieldsEditBoldBtn.setOnClickListener {
                setFieldsEditBoldBtnBorder(signSdkFieldsEditBoldBtn.isActivated)
            }
            signSdkFieldsEditItalicBtn.setOnClickListener {
                setFieldsEditItalicBtnBorder(signSdkFieldsEditItalicBtn.isActivated)
            }
            // Font size moves in steps of 2, or 1 when closer than that to the limit
            signSdkFieldsEditFontIncrementController.setOnClickListener {
                viewModel.currentFontSize.let { currentFontSize ->
                    if (currentFontSize < viewModel.maxFontSize) {
                        // Worked example with max 72: at 68 a tap gives 70, and at 71 it gives 72,
                        // so sizes one step below the limit stop exactly on it.
                        viewModel.currentFontSize = currentFontSize + if (viewModel.maxFontSize - viewModel.currentFontSize >= 2f) 2F else 1F
                        setFontSize(viewModel.currentFontSize)
                    }
                }
            }
            signSdkFieldsEditFontDecrementController.setOnClickListener {
                viewModel.currentFontSize.let { currentFontSize ->
                    if (currentFontSize > viewModel.minFontSize) {
                        // Mirrors the increment: with min 8, a tap at 9 gives 8 and a tap at 12
                        // gives 10.
                        viewModel.currentFontSize = currentFontSize - if (viewModel.currentFontSize - viewModel.minFontSize >= 2f) 2F else 1F
                        setFontSize(viewModel.currentFontSize)
                    }
                }
            }

            signSdkFieldsEditToolbarBackBtn.setOnClickListener {
                onBackPressed()
            }

            signSdkFieldsEditToolbarSaveBtn.setOnClickListener {
                saveChanges()
            }

            signSdkFieldsEditAddDropDownValueRow.setOnClickListener {
                addDropDownRow()
            }

            signSdkFieldsEditValueSelectedSpinner.setOnClickListener {
                // Rows with a null or empty value are left out, so blank rows from addDropDownRow
                // never show as default-value choices. The selected position is updated after this
                // list is replaced so it indexes the filtered list.
                dropdownSpinnerViewModel.dropdownValueList = dropdownAdapter.currentList.filter {
                    !it.dropdownValue.isNullOrEmpty()
                }
                updateDropDownValueSelectedPosition()
                openDropdownDefaultValueSheet()
            }

            signSdkFieldsEditFontStyleSpinnerValue.setOnClickListener {
                hideKeyboard()
                openSpinnerBottomSheet(SpinnerTag.FONT_STYLE.tagName)
            }

            signSdkFieldsEditDateFormatSpinnerValue.setOnClickListener {
                hideKeyboard()
                // Any other field type, including a null recipientFieldInfo, opens the custom date
                // format sheet.
                val spinnerTag = if (viewModel.recipientFieldInfo?.fieldType == SpinnerTag.DATE_FORMAT.tagName) SpinnerTag.DATE_FORMAT else SpinnerTag.CUSTOM_DATE_FORMAT
                openSpinnerBottomSheet(spinnerTag.tagName)
            }

            signSdkFieldsEditNameFormatSpinnerValue.setOnClickListener {
                hideKeyboard()
                openSpinnerBottomSheet(SpinnerTag.NAME_FORMAT.tagName)
            }

            // For Checkbox fields, switching on forces the checkbox checked and disabled so it
            // cannot be unchecked. Switching off unchecks it and enables it again. Other field
            // types ignore the switch.
            signSdkFieldsEditCheckBoxCheckedSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (viewModel.recipientFieldInfo?.fieldType == "Checkbox") {
                    signSdkFieldsEditCheckedCheckbox.isChecked = isChecked
                    signSdkFieldsEditCheckedCheckbox.isEnabled = !isChecked
                }
            }

            signSdkFieldsEditCustomColorPalette.setOnClickListener {
                // The event is logged before the color picker opens.
                addEvent(EventsName.EDIT_FIELD_PROPERTIES_CUSTOM_COLOR.eventName)
                selectColor()
            }

            signSdkFieldsEditRadioButtonAdapterAddRow.setOnClickListener {
                addRadioButtonRow()
            }

            signSdkFieldsEditTextValidationRow.setOnClickListener {
                hideKeyboard()
                openSpinnerBottomSheet(SpinnerTag.TEXT_VALIDATION.tagName)
            }
        }
    }

    private fun loadUserProfileDetails() {
        // Only Name fields in self-sign load the profile. A null profile triggers a fetch instead
        // of filling the names, and the field name is built only once a profile is present.
        if (viewModel.recipientFieldInfo?.fieldType == "Name" && viewModel.isSelfSign) {
            viewModel.loadUserProfileDetails().observe(this) { userData ->
                val userProfile = userData?.userProfile
                if (userProfile == null) {
                    viewModel.fetchUserProfileDetails()
                } else {
                    viewModel.userFirstName = userProfile.firstName
                    viewModel.userLastName = userProfile.lastName
                    setNameFormatFieldName()
                }
            }
        }
    }

    private fun subscribeToViewModel() {
        viewModel.dateFormatSpinnerText.observe(this) {
            // In self-sign the field name comes from the formatted date. Otherwise the field keeps
            // its own stored name.
            if (viewModel.recipientFieldInfo?.fieldType == "Date" || viewModel.recipientFieldInfo?.fieldType == "CustomDate") {
                if (viewModel.isSelfSign) {
                    setDateFormatFieldName(it.getStringValue())
                } else {
                    binding.signSdkFieldsEditFieldName.setText(viewModel.recipientFieldInfo?.fieldName)
                }
            }
        }

        viewModel.nameFormatSpinnerText.observe(this) {
            if (viewModel.recipientFieldInfo?.fieldType == "Name") {
                // Unlike dates, a non-self-sign Name field takes the spinner text itself as its
                // field name.
                if (viewModel.isSelfSign) {
                    setNameFormatFieldName()
                } else {
                    binding.signSdkFieldsEditFieldName.setText(it.getStringValue())
                }
            }
        }
    }

    private fun subscribeToColorChangeObserver() {
        viewModel.selectedColorPosition.observe(this) { selectedPosition ->
        }
    }
}
