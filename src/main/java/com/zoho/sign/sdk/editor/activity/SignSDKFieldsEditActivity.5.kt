package com.zoho.sign.sdk.editor.activity

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.DropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.domainmodel.DomainValidation
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.deviceFontSizeFromServer
import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getDefaultFontSize
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getSelectedColor
import com.zoho.sign.sdk.extension.getTextValidationTypePosition

// Part 5 of 9 of the SignSDKFieldsEditActivity class. This part holds the code
// that applies the colour picker state, text colour, text validation and the field-type
// specific controls (checkboxes, description, default value and font settings).
// Members used here but declared in other parts of the class:
//   private fun setDropDownOption()
//   private fun setRadioGroupOption()
//   private fun setFontFamilySpinner()
//   private fun setDateFormatSpinner()
//   private fun setNameFormatSpinner()
//   private fun setFontSize(fontSize: Float)
//   private fun updateTextValidationTypeAndData(position: Int)
class SignSDKFieldsEditActivity : SignSDKBaseActivity(), DropdownListValueChangeListener,
    OnDragStartListener, RadioButtonListAdapterListener, SpinnerClickListener {

    private lateinit var binding: ActivitySignSdkFieldsEditBinding
    private lateinit var viewModel: SignSDKFieldsEditViewModel

    // Observer body for colour changes: 0 black, 1 red, 2 blue, 3 recent colour.
    private fun onColorChanged(color: Int?) {
        // Only index 3 bypasses the resource lookup and uses the stored recent colour value as is.
        val colorInt = if (color.getIntValue() != 3) ResourcesCompat.getColor(resources, getSelectedColor(color.getIntValue()), null) else viewModel.recentColorCode
        setTextColor(colorInt)
        // Exactly one tick is shown per known index; any other value leaves the ticks as they
        // were, though the text colour is still applied above.
        when (color.getIntValue()) {
            0 -> {
                binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility = View.VISIBLE
                binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontRecentColor.sdkColorCircleTickIcon.visibility = View.GONE
            }
            1 -> {
                binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility = View.VISIBLE
                binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontRecentColor.sdkColorCircleTickIcon.visibility = View.GONE
            }
            2 -> {
                binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility = View.VISIBLE
                binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontRecentColor.sdkColorCircleTickIcon.visibility = View.GONE
            }
            3 -> {
                binding.signSdkFontRecentColor.sdkColorCircleTickIcon.visibility = View.VISIBLE
                binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Keeps the view model's hex code and the field name preview on the same colour.
     */
    private fun setTextColor(colorInt: Int) {
        // Drops the first two hex digits (the alpha byte) to keep a six-digit RGB code, e.g.
        // opaque 0xFF112233 gives "ff112233" and then "#112233".
        viewModel.hexColorCode = "#" + Integer.toHexString(colorInt).substring(2)
        binding.signSdkFieldsEditFieldName.setTextColor(colorInt)
    }

    private fun setTextValidationType(validation: DomainValidation?) {
        binding.signSdkFieldsEditTextValidationLayout.visibility = View.VISIBLE
        // The position is stored first, so the update step and the spinner text that follow run
        // after it has changed.
        viewModel.selectedValidationSpinnerPosition =
                getTextValidationTypePosition(validation?.validationType)
        updateTextValidationTypeAndData(viewModel.selectedValidationSpinnerPosition)
        viewModel.validationSpinnerText.value = viewModel.getValidationType(resources)
        // A null validation also clears the regex and the custom error message to null.
        viewModel.regexText.value = validation?.validationRegex
        viewModel.customErrorMessage.value = validation?.validationErrorMessage
    }

    private fun setCheckBoxField() {
        val recipientFieldInfo = viewModel.recipientFieldInfo
        binding.signSdkFieldsEditRequiredCheckbox.isChecked = recipientFieldInfo?.isMandatory.getBoolValue()
        binding.signSdkFieldsEditReadOnlyCheckbox.isChecked = recipientFieldInfo?.isReadOnly.getBoolValue()
        // Only Checkbox fields read the default value, and only the exact lowercase string "true"
        // checks the box.
        if (recipientFieldInfo?.fieldType == "Checkbox") {
            binding.signSdkFieldsEditCheckedCheckbox.isChecked =
                    recipientFieldInfo?.defaultValue == "true"
        }
    }

    private fun setFields() {
        val recipientFieldInfo = viewModel.recipientFieldInfo
        // A null or empty description leaves whatever text the view already holds.
        if (recipientFieldInfo?.fieldDescription != null && recipientFieldInfo.fieldDescription!!.isNotEmpty()) {
            binding.signSdkFieldsEditFieldDescription.setText(
                    recipientFieldInfo.fieldDescription
            )
        }

        // Checkbox and Radiogroup fields skip the server conversion, so currentFontSize keeps its
        // earlier value and that value is still applied below.
        if (recipientFieldInfo?.fieldType != "Checkbox" &&
                recipientFieldInfo?.fieldType != "Radiogroup"
        ) {
            viewModel.currentFontSize = deviceFontSizeFromServer(
                    resources,
                    recipientFieldInfo?.fieldProps?.fontSize.getDefaultFontSize(),
                    viewModel.viewPagerWidth,viewModel.imagePointWidth
            )
        }
        setFontSize(viewModel.currentFontSize)
        if (recipientFieldInfo?.fieldType == "Dropdown") {
            setDropDownOption()
        }
        if (recipientFieldInfo?.fieldType == "Radiogroup") {
            setRadioGroupOption()
        }
        // As with the description, an empty default value does not overwrite the view.
        if (!recipientFieldInfo?.defaultValue.isNullOrEmpty()) {
            binding.signSdkFieldsEditDefaultValue.setText(recipientFieldInfo?.defaultValue)
        }
        setFontFamilySpinner()
        setDateFormatSpinner()
        setNameFormatSpinner()
    }

}
