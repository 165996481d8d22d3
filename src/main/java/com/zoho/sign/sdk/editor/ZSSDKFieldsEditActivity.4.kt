package com.zoho.sign.sdk.editor

import android.view.View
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
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.parseLongOrZero
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainSubField

class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(), ZSSDKDropdownListValueChangeListener, OnDragStartListener, RadioButtonListAdapterListener,
    SpinnerClickListener, ZSSDKDatePickerBottomSheet.DatePickListener, CheckboxGroupListAdapterListener {
    private lateinit var viewModel : ZSSDKFieldsEditViewModel
    private lateinit var binding : ActivityZsSdkFieldsEditBinding
    private lateinit var checkboxGroupAdapter: ZSSDKEditorCheckboxGroupListAdapter
    private lateinit var dropdownAdapter: ZSSDKEditorDropdownListAdapter
    private lateinit var radioButtonAdapter: ZSSDKEditorRadioButtonListAdapter

    companion object {

        private fun selectPrimaryFontOption(activity: ZSSDKFieldsEditActivity) {
            activity.viewModel.selectedColorPosition = 6
        }

        private fun selectSecondaryFontOption(activity: ZSSDKFieldsEditActivity) {
            activity.viewModel.selectedColorPosition = 2
        }
        private fun selectTertiaryFontOption(activity: ZSSDKFieldsEditActivity) {
            activity.viewModel.selectedColorPosition = 5
        }

        /**
         * Every font option follows the same order: hide the keyboard, clear all style selections,
         * then mark one. The spinner position and the applyFontStyle index must stay equal.
         */
        private fun selectCarlitoFont(binding: ActivityZsSdkFieldsEditBinding, activity: ZSSDKFieldsEditActivity) {
            activity.hideKeyboard()
            activity.resetFontStyles()
            binding.carlitoFontStyle.isSelected = true
            activity.viewModel.fontStyleSpinnerText.o(activity.getString(R.string.zs_sdk_font_family_carlito_text))
            activity.viewModel.selectedFontStyleSpinnerPosition = 6
            activity.applyFontStyle(6)
        }

        private fun selectHeuristicaFont(binding: ActivityZsSdkFieldsEditBinding, activity: ZSSDKFieldsEditActivity) {
            activity.hideKeyboard()
            activity.resetFontStyles()
            binding.heuristicaFontStyle.isSelected = true
            activity.viewModel.fontStyleSpinnerText.o(activity.getString(R.string.zs_sdk_font_family_heuristica_text))
            activity.viewModel.selectedFontStyleSpinnerPosition = 4
            activity.applyFontStyle(4)
        }

        private fun selectDejaVuSansFont(binding: ActivityZsSdkFieldsEditBinding, activity: ZSSDKFieldsEditActivity) {
            activity.hideKeyboard()
            activity.resetFontStyles()
            binding.dejavuSansFontStyle.isSelected = true
            activity.viewModel.selectedFontStyleSpinnerPosition = 3
            activity.viewModel.fontStyleSpinnerText.o(activity.getString(R.string.zs_sdk_font_family_dejavu_sans_text))
            activity.applyFontStyle(3)
        }

        private fun applyDateFormat(activity: ZSSDKFieldsEditActivity) {
            activity.hideKeyboard()
            val recipientFieldInfo = activity.viewModel.recipientFieldInfo
            // Fields of type "Date" use the DATE_FORMAT sheet. Every other type gets
            // CUSTOM_DATE_FORMAT.
            activity.showSpinnerBottomSheet(if (recipientFieldInfo?.fieldTypeName == "Date") SpinnerTag.DATE_FORMAT.tagName else SpinnerTag.CUSTOM_DATE_FORMAT.tagName)
        }

        private fun showDatePicker(activity: ZSSDKFieldsEditActivity) {
            ZSSDKDatePickerBottomSheet.showDatePicker(
                activity.supportFragmentManager,
                activity.getString(R.string.zsign_sdk_field_widget_date),
                null,
                activity.viewModel.recipientFieldInfo?.fieldValue.parseLongOrZero(),
                activity.viewModel.dateFormatSpinnerText.e().toString()
            )
        }

        private fun addRadioButtonOption(activity: ZSSDKFieldsEditActivity) {
            val newlyUpdatedItemList = activity.radioButtonAdapter.currentList.toMutableList()

            // Radio groups hold at most 25 options. The check runs before adding, so the 26th is
            // refused with a toast.
            if (activity.radioButtonAdapter.currentList.size == 25) {
                activity.showCustomToast(activity.getString(R.string.zsign_sdk_fields_edit_activity_radio_button_value_exceed_error), 0)
            } else {
                with(activity.binding) {
                    signSdkFieldsEditRadioGroupRecyclerView.visibility = View.VISIBLE
                    newlyUpdatedItemList.add(
                        activity.viewModel.recipientFieldInfo?.pageNumber?.let {
                            val fieldName = activity.getString(R.string.zsign_sdk_document_editor_activity_radio_button_field_name).format(activity.viewModel.fieldIdCount.toString())
                            DomainSubField(
                                -1f,
                                -1f,
                                48f,
                                48f,
                                it,
                                fieldName,
                                null,
                                false,
                                false,
                                activity.viewModel.nextFieldId
                            )
                        }
                    )
                    // The new row's position is set before submitList so the adapter can tell
                    // which row was just added when it binds.
                    activity.radioButtonAdapter.setNewlyAddedPosition(newlyUpdatedItemList.size - 1)
                    activity.radioButtonAdapter.submitList(newlyUpdatedItemList)
                    // Posting defers the scroll until after layout, so the add button's bottom
                    // already includes the new row.
                    signSdkFieldsEditScrollview.post {
                        signSdkFieldsEditScrollview.smoothScrollTo(
                            0,
                            signSdkFieldsEditRadioGroupAddBtn.bottom
                        )
                    }
                }
            }
        }
    }

    override fun onRemoveClicked(position: Int) {
        // A checkbox group always keeps at least one entry, so removal happens only when more than
        // one exists.
        if (checkboxGroupAdapter?.currentList?.size!! > 1) {
            val newlyUpdatedItemList = checkboxGroupAdapter?.currentList?.toMutableList()
            var domainSubField: DomainSubField? = null
            try {
                // Removed entries are kept in deletedSubFieldList. An out-of-range position is
                // only logged, and the unchanged copy is resubmitted.
                domainSubField = newlyUpdatedItemList?.removeAt(position) as DomainSubField
                viewModel.deletedSubFieldList.add(domainSubField)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
            if (newlyUpdatedItemList?.isNotEmpty() == true) {
                checkboxGroupAdapter.submitList(newlyUpdatedItemList)
            } else {
                checkboxGroupAdapter.submitList(newlyUpdatedItemList)
                binding.signSdkFieldsEditCheckboxGroupRecyclerView.visibility = View.GONE
            }
        }
    }

    fun addDropdownValue(){
        val newlyUpdatedItemList = dropdownAdapter?.currentList?.toMutableList()

        // Dropdowns hold at most 100 values. At exactly 100 the add is refused with a toast and
        // the list is left unchanged.
        if (newlyUpdatedItemList?.size == 100) {
            showCustomToast(getString(R.string.zsign_sdk_fields_edit_activity_dropdown_value_exceed_error), 0)
        } else {
            val field = DomainDropDownValue(
                viewModel.nextDropDownListId,
                "",
                0,
                "",
                false
            )

            newlyUpdatedItemList?.add(field)
            // The new value is always appended, so its position is the last index.
            dropdownAdapter.setNewlyAddedPosition((newlyUpdatedItemList?.size?:0)-1)
            // Clearing the list before submitting the new one makes the adapter treat every row as
            // newly inserted, so existing rows are rebound too, not only the added one.
            dropdownAdapter.submitList(emptyList())
            dropdownAdapter.submitList(newlyUpdatedItemList)
            with(binding) {
                // The 100 ms delay lets the adapter and layout show the new value before the
                // scroll view moves to the dropdown section.
                signSdkFieldsEditScrollview.postDelayed(ScrollToViewRunnable(
                    signSdkFieldsEditScrollview,
                    signSdkFieldsEditDropDown,
                    1
                ), 100
                )
            }
        }
    }

    /**
     * Hides every validation tick so the caller can show only the chosen one. INVISIBLE keeps each
     * row's layout space, so rows don't shift.
     */
    fun resetValidationSelection() {
        binding.noneValidation.validationSelected.visibility = View.INVISIBLE
        binding.numberValidation.validationSelected.visibility = View.INVISIBLE
        binding.lettersValidation.validationSelected.visibility = View.INVISIBLE
        binding.emailValidation.validationSelected.visibility = View.INVISIBLE
        binding.customValidation.validationSelected.visibility = View.INVISIBLE
    }
}
