package com.zoho.sign.sdk.editor

import android.text.TextUtils
import android.view.View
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
import com.zoho.sign.sdk.editor.model.DomainForms
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.CheckboxGroupConditionType
import com.zoho.sign.sdk.extension.convertUnits
import com.zoho.sign.sdk.extension.getNameFormatOptions
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainSubField

class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(), ZSSDKDropdownListValueChangeListener, OnDragStartListener,
    RadioButtonListAdapterListener, SpinnerClickListener, ZSSDKDatePickerBottomSheet.DatePickListener, CheckboxGroupListAdapterListener {

    private lateinit var binding: ActivityZsSdkFieldsEditBinding
    private lateinit var viewModel: ZSSDKFieldsEditViewModel
    private lateinit var dropdownAdapter: ZSSDKEditorDropdownListAdapter
    private lateinit var radioButtonAdapter: ZSSDKEditorRadioButtonListAdapter
    private lateinit var checkboxGroupAdapter: ZSSDKEditorCheckboxGroupListAdapter

    fun populateFieldEditor() {
        if (viewModel.recipientFieldInfo?.fieldDescription?.isNotEmpty() == true)
            binding.signSdkFieldsEditFieldDescription.setText(viewModel.recipientFieldInfo?.fieldDescription)
        if (viewModel.recipientFieldInfo?.fieldTypeName != "Checkbox" &&
            viewModel.recipientFieldInfo?.fieldTypeName != "Radiogroup"
        ) {
            // Checkbox and Radiogroup keep whatever currentFontSize already holds. Other types
            // convert the stored size, or 8 when it is absent, using the pager and image point
            // widths.
            viewModel.currentFontSize = convertUnits(
                resources,
                (viewModel.recipientFieldInfo?.textFieldProperty?.fontSize ?: 8f),
                viewModel.viewPagerWidth,
                viewModel.imagePointWidth
            )
        }
        updateFontSizeControls(viewModel.currentFontSize)
        when (viewModel.recipientFieldInfo?.fieldTypeName) {
            "Dropdown" -> {
                val domainDropDownValues: ArrayList<DomainDropDownValue> = arrayListOf()
                viewModel.recipientFieldInfo?.dropdownValues?.let { dropdownValues ->
                    if (!dropdownValues.isNullOrEmpty()) {
                        // Marks every entry whose text equals fieldValue as default and resets all
                        // others to false. This changes the shared model objects in place, deleted
                        // ones included.
                        dropdownValues.forEachIndexed { index, dropdownValue ->
                                dropdownValues[index].defaultValue =
                                dropdownValue.dropdownValue == viewModel.recipientFieldInfo?.fieldValue
                        }
                        // Deleted entries are handed to the view model instead of being shown, so
                        // they are kept out of the editable list.
                        dropdownValues.forEach {
                            if (!it.isDeleted) {
                                domainDropDownValues.add(it)
                            } else {
                                viewModel.addDeletedDropDownValue(it)
                            }
                        }
                        dropdownAdapter.setNewlyAddedPosition(-1)
                        dropdownAdapter.submitList(domainDropDownValues)
                    }
                }

                // Assigned even when empty, so the view model never keeps a list from an earlier
                // field.
                viewModel.dropdownValueList = domainDropDownValues
                if (!TextUtils.isEmpty(viewModel.dropdownDefaultValue)) {

                    var isPresent = false
                    var defValPos = -1
                    if (viewModel.dropdownValueList.isNullOrEmpty().not()) {
                        // With duplicate texts, the last matching index wins. defValPos stays -1
                        // when there is no match.
                        viewModel.dropdownValueList.forEachIndexed { index, dropdownValue ->
                            if (viewModel.dropdownDefaultValue == dropdownValue.dropdownValue) {
                                isPresent = true
                                defValPos = index
                            }
                        }
                    }
                    if (!isPresent)
                        defValPos = -1

                    viewModel.selectedDefaultValuePosition = defValPos
                    if (defValPos != -1)
                        // This sets a second flag on top of the ones set from fieldValue above, so
                        // when fieldValue and dropdownDefaultValue name different entries, both
                        // end up marked as default.
                        viewModel.dropdownValueList[defValPos].defaultValue = true
                    // The flag was changed in place on items the adapter already holds, so a full
                    // refresh is requested after submitting the same list.
                    dropdownAdapter.submitList(viewModel.dropdownValueList)
                    dropdownAdapter.notifyDataSetChanged()
                }
            }
            "Checkboxgroup" -> {
                val recipientFieldInfo = viewModel.recipientFieldInfo
                // A null condition type is looked up as "", and an unknown one falls back to
                // ATLEAST.
                viewModel.checkboxGroupConditionType.o(
                    CheckboxGroupConditionType.map[recipientFieldInfo?.conditionType.getStringOrDefault("")]
                        ?: CheckboxGroupConditionType.ATLEAST
                )

                val recipientSubFields = recipientFieldInfo?.subFields
                if (!recipientSubFields.isNullOrEmpty()) {
                    // The count grows by every subfield, deleted ones included.
                    val fieldIdCount = viewModel.fieldIdCount + recipientSubFields.size
                    viewModel.fieldIdCount = fieldIdCount

                    val subFields: ArrayList<DomainSubField> = arrayListOf()
                    recipientSubFields.forEach {
                        if (it.subFieldName == viewModel.recipientFieldInfo?.fieldValue) {
                            it.defaultValue = true
                        }
                        if (!it.isDeleted) {
                            subFields.add(it)
                        }
                    }

                    if (subFields.isNullOrEmpty().not()) {
                        checkboxGroupAdapter.submitList(subFields)
                    } else {
                        binding.signSdkFieldsEditCheckboxGroup.visibility = View.GONE
                    }
                    // Coordinates come from the first subfield even if it is deleted. The list is
                    // known to be non-empty here.
                    viewModel.radioXValue = recipientSubFields[0].xValue
                    viewModel.radioYValue = recipientSubFields[0].yValue
                } else {
                    binding.signSdkFieldsEditCheckboxGroup.visibility = View.GONE
                }
            }
            "Checkout" -> {
                val recipientFieldInfo = viewModel.recipientFieldInfo
                // Only the first organisation matching the field's orgId is used below.
                val domainCheckoutOrganizations = viewModel.checkOutFormDetails.filter { domainCheckoutOrganization -> domainCheckoutOrganization.orgId == recipientFieldInfo?.orgId }

                binding.amountEditText.setText((recipientFieldInfo?.amount).toString())
                binding.currencyCodeEditText.setText(recipientFieldInfo?.currencyCode)

                if (domainCheckoutOrganizations.isNullOrEmpty().not()) {
                    binding.checkOutOrganizationEditText.setText(domainCheckoutOrganizations[0].orgName)
                    viewModel.selectedCheckOutOrganizationSpinnerPosition = domainCheckoutOrganizations.indexOf(domainCheckoutOrganizations[0])
                    var checkOutDomainForms: ArrayList<DomainForms>? = null

                    domainCheckoutOrganizations[0].forms?.let { domainForms ->
                        checkOutDomainForms = arrayListOf()
                        domainForms.forEach { domainForm ->
                            if (domainForm.formId == recipientFieldInfo?.paymentFormId) {
                                checkOutDomainForms?.add(domainForm)
                            }
                        }
                    }

                    if (!checkOutDomainForms.isNullOrEmpty()) {
                        // This is the position in the organisation's full form list, not in the
                        // filtered one. It is -1 if that list is missing.
                        viewModel.selectedFormSpinnerPosition = domainCheckoutOrganizations[0].forms?.indexOf(checkOutDomainForms!![0]) ?: -1
                        viewModel.checkOutPaymentPageText.o(checkOutDomainForms?.get(0)?.formTitle)
                    }


                }
            }
            "Radiogroup" -> {
                val recipientSubFields = viewModel.recipientFieldInfo?.subFields
                if (!recipientSubFields.isNullOrEmpty()) {
                    val fieldIdCount = viewModel.fieldIdCount + recipientSubFields.size
                    viewModel.fieldIdCount = fieldIdCount

                    val subFields: ArrayList<DomainSubField> = arrayListOf()
                    recipientSubFields.forEach {
                        if (it.subFieldName == viewModel.recipientFieldInfo?.fieldValue) {
                            it.defaultValue = true
                        }
                        if (!it.isDeleted) {
                            subFields.add(it)
                        }
                    }
                    if (subFields.isNullOrEmpty().not()) {
                        radioButtonAdapter.submitList(subFields)
                    } else {
                        binding.signSdkFieldsEditRadioGroup.visibility = View.GONE
                    }
                    // As for checkbox groups, the first subfield supplies the coordinates even
                    // when it is deleted or hidden.
                    viewModel.radioXValue = recipientSubFields[0].xValue
                    viewModel.radioYValue = recipientSubFields[0].yValue
                } else {
                    binding.signSdkFieldsEditRadioGroup.visibility = View.GONE
                }

            }
        }

        viewModel.recipientFieldInfo?.defaultValue?.let { defValue ->
            if (defValue.isNotEmpty()) {
                binding.zsSdkFieldsEditDefaultValue.setText(defValue)
            }
        }

        val font = viewModel.recipientFieldInfo?.textFieldProperty?.font
        // With no stored font, the position is looked up for "Roboto". The spinner text below
        // still receives the raw, possibly null, value.
        var fontStyle = font ?: "Roboto"
        // These indices follow the order of signSdkFontFamilyOptions, so the when branches must
        // stay aligned with that array. A name not found gives -1, which selects no button.
        viewModel.selectedFontStyleSpinnerPosition = resources.getStringArray(R.array.signSdkFontFamilyOptions).toList().indexOf(fontStyle)
        when (viewModel.selectedFontStyleSpinnerPosition) {
            0 -> {
                binding.robotoFontStyle.isSelected = true
                binding.robotoFontStyle.requestFocus(View.FOCUS_RIGHT)
            }
            1 -> {
                binding.texgyrecursorFontStyle.isSelected = true
                binding.texgyrecursorFontStyle.requestFocus()
            }
            2 -> {
                binding.liberationSerifFontStyle.isSelected = true
                binding.liberationSerifFontStyle.requestFocus()

            }
            3 -> {
                binding.dejavuSansFontStyle.isSelected = true
                binding.editFieldsFontTypesScrollView.smoothScrollTo(0, binding.editFieldsFontTypesScrollView.getLeft())
            }
            4 -> {
                binding.heuristicaFontStyle.isSelected = true
                binding.heuristicaFontStyle.requestFocus()
            }
            5 -> {
                binding.firaSansFontStyle.isSelected = true
                binding.firaSansFontStyle.requestFocus()
            }
            6 -> {
                binding.carlitoFontStyle.isSelected = true
                binding.carlitoFontStyle.requestFocus()
            }
        }
        applyFontStyle(viewModel.selectedFontStyleSpinnerPosition)
        viewModel.fontStyleSpinnerText.o(font)

        var dateFormat = viewModel.recipientFieldInfo?.dateFormat
        // Date fields fall back to the user's format. Other types fall back to the second custom
        // option.
        if (dateFormat == null) {
            dateFormat = if (viewModel.recipientFieldInfo?.fieldTypeName == "Date") {
                viewModel.getUserDateFormat()
            } else {
                ZSSDKFieldsEditViewModel.getCustomDateFormatOptions(resources)[1]
            }
        }
        // The same format is looked up in both option lists. A miss in either list falls back to
        // its first entry.
        viewModel.selectedDateFormatSpinnerPosition = resources.getStringArray(R.array.signSdkDateFormatOptions).toList().indexOf(dateFormat)

        viewModel.selectedCustomDateFormatSpinnerPosition = ZSSDKFieldsEditViewModel.getCustomDateFormatOptions(resources).indexOf(dateFormat)

        if (viewModel.selectedDateFormatSpinnerPosition == -1)
            viewModel.selectedDateFormatSpinnerPosition = 0

        if (viewModel.selectedCustomDateFormatSpinnerPosition == -1)
            viewModel.selectedCustomDateFormatSpinnerPosition = 0

        viewModel.currentDateFormat = getDateFormatOrDefault(dateFormat!!)
        viewModel.dateFormatSpinnerText.o(getDateFormatOrDefault(dateFormat))

        // When nameFormat is null, the previously held position is kept. The -1 check below then
        // only catches unknown names.
        viewModel.recipientFieldInfo?.nameFormat?.let {
            viewModel.selectedNameFormatSpinnerPosition = resources.getNameFormatOptions().indexOf(it)
        }

        if (viewModel.selectedNameFormatSpinnerPosition == -1)
            viewModel.selectedNameFormatSpinnerPosition = 0
        // The position is never -1 here, so the index is valid as long as the options list is not
        // empty.
        viewModel.nameFormatSpinnerText.o(resources.getNameFormatOptions()[viewModel.selectedNameFormatSpinnerPosition])
    }

}
