package com.zoho.sign.sdk.editor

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
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.CheckboxGroupConditionType
import com.zoho.sign.sdk.extension.ZSSDKFontStyle
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import java.util.Collections

class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(), ZSSDKDropdownListValueChangeListener, OnDragStartListener, RadioButtonListAdapterListener,
    SpinnerClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener,
    CheckboxGroupListAdapterListener {

    private lateinit var binding : ActivityZsSdkFieldsEditBinding
    private lateinit var viewModel: ZSSDKFieldsEditViewModel
    private lateinit var dropdownAdapter : ZSSDKEditorDropdownListAdapter
    private lateinit var checkboxGroupAdapter: ZSSDKEditorCheckboxGroupListAdapter

    /**
     * The field value holds the raw epoch milliseconds, while both labels use the spinner's
     * format, or "" if none is set.
     */
    override fun onDatePicked(timeInMillis: Long, dateFormat: String) {
        viewModel.currentDateFormat = dateFormat
        viewModel.recipientFieldInfo?.fieldValue = timeInMillis.toString()
        binding.signSdkFieldsEditFieldName.text = timeInMillis.formatDate(viewModel.dateFormatSpinnerText.value.getStringOrDefault(""))
        binding.signSdkFieldsEditDateFormatSpinner.text = timeInMillis.formatDate(viewModel.dateFormatSpinnerText.value.getStringOrDefault(""))
    }

    fun showErrorDialog(description: String) {
        val title = getString(R.string.zsign_sdk_error)
        val ok = getString(R.string.zsign_sdk_ok)
        ZSSDKAlertDialogHelper.showErrorDialog(title,description,ok, supportFragmentManager = supportFragmentManager)
    }

    /**
     * Clears the selection on every font option.
     */
    fun resetFontStyles(){
        binding.robotoFontStyle.isSelected = false
        binding.dejavuSansFontStyle.isSelected = false
        binding.carlitoFontStyle.isSelected = false
        binding.firaSansFontStyle.isSelected = false
        binding.texgyrecursorFontStyle.isSelected = false
        binding.liberationSerifFontStyle.isSelected = false
        binding.heuristicaFontStyle.isSelected = false
    }

    fun applyFontStyle(position: Int){
        // A position of -1 falls back to the first ZSSDKFontStyle entry.
        val newPosition = if(position == -1) 0 else position
        // Bold and italic come from the activated state of the two toggles, so the typeface
        // follows both.
        val fontStyle = ZSSDKFontStyle.entries[newPosition].getTypeface(this, binding.changeToBold.isActivated, binding.changeToItalic.isActivated)
        binding.signSdkFieldsEditFieldName.typeface = fontStyle
    }

    /**
     * Only the chosen indicator is made visible; the other indicators are not hidden here.
     */
    fun showValidationOption(position: Int){
        when(position){
            0 -> binding.noneValidation.validationSelected.visibility = View.VISIBLE
            1 -> binding.numberValidation.validationSelected.visibility = View.VISIBLE
            2 -> binding.lettersValidation.validationSelected.visibility = View.VISIBLE
            3 -> binding.emailValidation.validationSelected.visibility = View.VISIBLE
            4 -> binding.customValidation.validationSelected.visibility = View.VISIBLE
        }
        binding.signSdkFieldsEditCustomValidationLayout.visibility = if(position == 4) View.VISIBLE else View.GONE
        // Choosing custom validation resets the error message to its default text every time.
        if (position == 4) {
            viewModel.customErrorMessage.value = getString(R.string.zsign_sdk_fields_edit_activity_error_prompt_default_value)
        }
    }

    fun validateCheckboxGroup() : Boolean{
        val checkboxGroupListSize = checkboxGroupAdapter.currentList.size
        // A blank or non-numeric entry becomes -1, so a size check such as "size < count" passes
        // for a missing count.
        val count = binding.checkboxGroupCountTet.text?.trim().toString().toIntOrNull() ?: -1
        val minValue = binding.checkboxGroupMinimumTet.text?.trim().toString().toIntOrNull() ?: -1
        val maxValue = binding.checkboxGroupMaximumTet.text?.trim().toString().toIntOrNull() ?: -1
        // Any condition type other than the four handled below, including none selected, makes
        // validation fail.
        when(viewModel.checkboxGroupConditionType.value?.type){
            CheckboxGroupConditionType.ATLEAST.type -> {
                if(checkboxGroupListSize < count){
                    binding.checkboxGroupCountTil.error = (getString(R.string.zsign_sdk_checkbox_group_validation_count_error_text, checkboxGroupListSize.toString()))
                    return false
                }
            }
            CheckboxGroupConditionType.ATMOST.type -> {
                if(checkboxGroupListSize < count){
                    binding.checkboxGroupCountTil.error = (getString(R.string.zsign_sdk_checkbox_group_validation_count_error_text, checkboxGroupListSize.toString()))
                    return false
                }
                // Counts the sub-fields marked as selected by default; more than the entered count
                // shows a toast and fails.
                val selectedCount = checkboxGroupAdapter.currentList.count{it.defaultValue}
                if(selectedCount > count){
                    val message = getString(R.string.zsign_sdk_checkbox_group_validation_maximum_select_error_text, count.toString())
                    showCustomToast(this,message,0)
                    return false
                }
            }
            CheckboxGroupConditionType.EXACT.type -> {
                if(checkboxGroupListSize < count){
                    binding.checkboxGroupCountTil.error = (getString(R.string.zsign_sdk_checkbox_group_validation_count_error_text, checkboxGroupListSize.toString()))
                    return false
                }
                val selectedCount = checkboxGroupAdapter.currentList.count{it.defaultValue}
                if(selectedCount > count){
                    val message = getString(R.string.zsign_sdk_checkbox_group_validation_exact_select_error_text, count.toString())
                    showCustomToast(this,message,0)
                    return false
                }
            }
            // Fails when the maximum is below the minimum, e.g. min 3 and max 2.
            CheckboxGroupConditionType.RANGE.type -> {
                if(maxValue < minValue){
                    binding.checkboxGroupMinimumTil.error = (getString(R.string.zsign_sdk_checkbox_group_validation_count_error_text, maxValue.toString()))
                    return false
                }
                // The group must hold at least maxValue checkboxes, e.g. 5 boxes with a max of 5
                // passes and 4 fails; only then are default selections checked against the max.
                if(checkboxGroupListSize >= maxValue){
                    val selectedCount = checkboxGroupAdapter.currentList.count{it.defaultValue}
                    if(selectedCount > maxValue){
                        // The message takes the minimum and maximum in that order.
                        val message = getString(R.string.zsign_sdk_checkbox_group_validation_range_select_error_text).format(minValue.toString(), maxValue.toString())
                        showCustomToast(this,message,0)
                        return false
                    }
                }else{
                    binding.checkboxGroupCountTil.error = (getString(R.string.zsign_sdk_checkbox_group_validation_count_error_text, checkboxGroupListSize.toString()))
                    return false
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * Swaps the two dropdown values in a new copy and submits that copy; the current list itself
     * is never changed. An empty list is left as it is.
     */
    override fun onPositionChanged(positionFrom: Int, positionTo: Int) {
        // The view model keeps the order from before this swap.
        viewModel.dropdownValueList = dropdownAdapter.currentList
        if (viewModel.dropdownValueList.isNotEmpty()) {
            val list = viewModel.dropdownValueList.toMutableList()
            Collections.swap(list, positionFrom, positionTo)
            dropdownAdapter.submitList(list)
        }
    }

    /**
     * Replaces the sub-field's name at its position by removing and re-inserting it, so the order
     * stays the same.
     */
    override fun onTextChanged(position: Int, fieldValue: String) {
        val subFieldList = checkboxGroupAdapter.currentList.toMutableList()
        try {
            val subField = subFieldList.removeAt(position)
            subField.subFieldName = fieldValue
            subFieldList.add(position, subField)
        }catch (anex: IndexOutOfBoundsException){
            anex.printStackTrace()
        }
        checkboxGroupAdapter.submitList(subFieldList)
    }
}
