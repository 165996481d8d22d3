package com.zoho.sign.sdk.editor

import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.CheckboxGroupListAdapterListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropdownListValueChangeListener
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import kotlin.math.roundToInt

class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(),
    ZSSDKDropdownListValueChangeListener,
    OnDragStartListener,
    RadioButtonListAdapterListener,
    SpinnerClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener,
    CheckboxGroupListAdapterListener {

    private lateinit var binding: ActivityZsSdkFieldsEditBinding

    private lateinit var viewModel: ZSSDKFieldsEditViewModel

    fun updateFieldNameView() {
        // The name container is editable only in the third format with no last name; every other
        // case fills the name itself.
        if (viewModel.selectedNameFormatSpinnerPosition == 2) {
            if (viewModel.userLastName.isEmpty()) {
                setFieldNameContainerEnabled(true)
            } else {
                setFieldNameContainerEnabled(false)
            }
        } else {
            setFieldNameContainerEnabled(false)
        }
        val fieldName = when (viewModel.selectedNameFormatSpinnerPosition) {
            // Joins with one space, e.g. "Ana" and "Lee" give "Ana Lee".
            0 -> viewModel.userFirstName + " " + viewModel.userLastName
            1 -> viewModel.userFirstName
            2 -> if (viewModel.userLastName.isEmpty()) "" else viewModel.userLastName
            else -> ""
        }
        // An empty value in the third format has to be typed in, so focus the field and open the keyboard
        if (fieldName.isEmpty() && viewModel.selectedNameFormatSpinnerPosition == 2) {
            binding.signSdkFieldsEditFieldName.apply {
                requestFocus()
                // Deferred to the view's message queue so the keyboard opens after the focus
                // request is handled, and after the text set below.
                post {
                    showSoftwareKeyboard(this)
                }
            }
        }
        binding.signSdkFieldsEditFieldName.setText(fieldName)
    }

    fun updateBoldToggle(isBold: Boolean) {
        binding.changeToBold.isActivated = !isBold
        binding.changeToBold.isChecked = !isBold
        applyFontStyle(viewModel.selectedFontStyleSpinnerPosition)
    }

    fun updateItalicToggle(isItalic: Boolean) {
        binding.changeToItalic.isActivated = !isItalic
        binding.changeToItalic.isChecked = !isItalic
        applyFontStyle(viewModel.selectedFontStyleSpinnerPosition)
    }

    fun updateFontSizeControls(fontSize: Float) {
        binding.signSdkFieldsEditFieldName.textSize = fontSize
        binding.currentFontSize.text = fontSize.roundToInt().toString()
        // Rounded values are compared, so a size of 11.6 against a maximum of 12.4 counts as the
        // limit (both round to 12), and increasing is disabled.
        binding.increaseFontSize.isEnabled = fontSize.roundToInt() != viewModel.maxFontSize.roundToInt()
        binding.decreaseFontSize.isEnabled = fontSize.roundToInt() != viewModel.minFontSize.roundToInt()
    }
}
