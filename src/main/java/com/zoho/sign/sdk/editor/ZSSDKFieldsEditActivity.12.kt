package com.zoho.sign.sdk.editor

import android.graphics.Color
import android.text.InputType
import android.view.View
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.CheckboxGroupListAdapterListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropdownListValueChangeListener
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.parseDateToMillis
import com.zoho.sign.sdk.extension.parseLongOrZero
import com.zoho.sign.sdk.extension.unboxIntOrZero
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(), ZSSDKDropdownListValueChangeListener,
    OnDragStartListener, RadioButtonListAdapterListener, SpinnerClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener, CheckboxGroupListAdapterListener {

    private lateinit var viewModel: ZSSDKFieldsEditViewModel
    private lateinit var binding: ActivityZsSdkFieldsEditBinding

    /**
     * Fills the field editing views from the current field's properties.
     */
    fun populateFieldViews() {
        viewModel.recipientFieldInfo?.textFieldProperty?.let { textFieldProperty ->
            updateBoldToggle(!textFieldProperty.isBold)
            updateItalicToggle(!textFieldProperty.isItalic)
            binding.signSdkFieldsEditFixedWidthCheckbox.isChecked =
                textFieldProperty.isFixedWidth
            binding.signSdkFieldsEditFixedHeightCheckbox.isChecked =
                textFieldProperty.isFixedHeight
            if (textFieldProperty.fontColor.isNullOrEmpty()) {
                viewModel.selectedColorPosition = 0
            } else {
                // The stored colour has no leading '#', so one is added before parsing. A value
                // Color.parseColor cannot read throws here. The first matching resource wins, and
                // an unlisted colour falls back to position 0, the same as an empty one.
                viewModel.selectedColorPosition =
                    when (Color.parseColor("#" + textFieldProperty.fontColor)) {
                        getColor( AppResources.color.sign_sdk_black) -> 0
                        getColor(AppResources.color.white)  -> 1
                        getColor( AppResources.color.zs_sdk_credential_green_ink_color) -> 2
                        getColor( AppResources.color.zs_sdk_credential_blue_ink_color) -> 3
                        getColor( AppResources.color.sign_sdk_purple) -> 4
                        getColor( AppResources.color.sign_sdk_yellow) -> 5
                        getColor( AppResources.color.zs_sdk_credential_red_ink_color) -> 6
                        getColor( AppResources.color.sign_sdk_maroon) -> 7
                        else -> 0
                    }
            }
        }
        binding.signSdkFieldsEditMovableCheckbox.isChecked =
            viewModel.recipientFieldInfo?.isDraggable.booleanOrFalse()
        binding.signSdkFieldsEditResizableCheckbox.isChecked =
            viewModel.recipientFieldInfo?.isResizable.booleanOrFalse()
        binding.signSdkFieldsEditRequiredCheckbox.isChecked =
            viewModel.recipientFieldInfo?.isMandatory.booleanOrFalse()
        when {
            // Validation options apply only to text fields outside self-sign and both prefill
            // modes. In any other case the validation layout's visibility is left unchanged.
            viewModel.recipientFieldInfo?.fieldTypeName == "Textfield" && !viewModel.isSelfSign() && !viewModel.isPreFillByYou() && !viewModel.isOwnerPreFillByYou() -> {
                // This is a plain let, not ?.let, so the block also runs when validation is null.
                // The spinner then lands on 0, and the regex and error message are set to null.
                viewModel.recipientFieldInfo?.validation.let { validationInfo ->
                    binding.signSdkFieldsEditTextValidationLayout.visibility = View.VISIBLE
                    // Spinner positions are NUMBERS 1, LETTERS 2, MAIL 3 and CUSTOM 4. A missing
                    // or unknown type maps to 0.
                    viewModel.selectedValidationSpinnerPosition =
                        when (validationInfo?.validationType) {
                            "CUSTOM" -> 4
                            "LETTERS" -> 2
                            "NUMBERS" -> 1
                            "MAIL" -> 3
                            else -> 0
                        }
                    showValidationOption(viewModel.selectedValidationSpinnerPosition)
                    viewModel.validationTypeLiveData.value =
                        viewModel.getValidationTypeName(resources)
                    viewModel.regexText.value = validationInfo?.validationRegex
                    viewModel.customErrorMessage.value = validationInfo?.validationErrorMessage
                    // A null maxFieldLength becomes 0, which is outside 1..2048, so the default
                    // label is shown.
                    val maxNumberOfCharacters =
                        viewModel.recipientFieldInfo?.textFieldProperty?.maxFieldLength.unboxIntOrZero()
                    // Lengths outside 1..2048 fall back to the default label
                    binding.zsSdkFieldsEditFieldMaxCharactersEditText.setText(
                        if (maxNumberOfCharacters in 1..2048) {
                            maxNumberOfCharacters.toString()
                        } else {
                            getString(AppResources.string.zs_sdk_fields_edit_activity_text_field_max_characters_text)
                        }
                    )
                }
            }
        }
        when {
            // This branch covers non-self-sign flows except owner prefill. The else branch handles
            // self-sign and owner prefill, where the shown text depends on the field type.
            !viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou() -> {
                if (viewModel.recipientFieldInfo?.fieldTypeName == "Checkbox") {
                    // The box is ticked only when defaultValue is exactly "true". "True" or null
                    // leave it unticked.
                    binding.signSdkFieldsEditCheckedCheckbox.isChecked =
                        viewModel.recipientFieldInfo?.defaultValue == "true"
                }
                // The name falls back to the label, then to an empty string.
                binding.signSdkFieldsEditFieldName.setText(getStringOrDefault(viewModel.recipientFieldInfo?.fieldName,
                    getStringOrDefault(viewModel.recipientFieldInfo?.fieldLabel, "")))
            }
            else -> {
                when (viewModel.recipientFieldInfo?.fieldTypeName) {
                    "Checkbox" -> {
                        binding.signSdkFieldsEditCheckedCheckbox.isChecked =
                            viewModel.recipientFieldInfo?.defaultValue == "true"
                        binding.signSdkFieldsEditFieldName.setText(viewModel.recipientFieldInfo?.fieldName)
                    }
                    "Date", "CustomDate" -> {
                        // A null or empty format uses dd/MM/yyyy. An invalid pattern makes
                        // SimpleDateFormat throw.
                        val dateFormat = if (viewModel.recipientFieldInfo?.dateFormat.isNullOrEmpty()) "dd/MM/yyyy" else viewModel.recipientFieldInfo?.dateFormat
                        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
                        val cal = Calendar.getInstance()
                        // With owner prefill, a CustomDate value is a date string, not millis.
                        // Typing is disabled, so the text changes only through the click listener.
                        if (viewModel.isOwnerPreFillByYou() && viewModel.recipientFieldInfo?.fieldTypeName == "CustomDate") {
                            binding.signSdkFieldsEditFieldName.setText(
                                simpleDateFormat.format(getStringOrDefault(viewModel.recipientFieldInfo?.fieldValue,
                                    "").parseDateToMillis()
                                )
                            )
                            setFieldNameContainerEnabled(true)
                            binding.signSdkFieldsEditFieldName.apply {
                                isFocusableInTouchMode = false
                                inputType = InputType.TYPE_NULL
                                setOnClickListener(FieldsEditClickListener(this@ZSSDKFieldsEditActivity, 9))
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    0,
                                    AppResources.drawable.ic_zs_sdk_calender,
                                    0
                                )
                            }
                        } else {
                            // Other date values hold epoch millis. A null or unparsable value
                            // gives 0, so the epoch start is shown in the default time zone.
                            cal.timeInMillis =
                                viewModel.recipientFieldInfo?.fieldValue.parseLongOrZero()
                            binding.signSdkFieldsEditFieldName.setText(simpleDateFormat.format(cal.time))
                        }
                    }
                    "Dropdown" -> {
                        binding.signSdkFieldsEditFieldName.setText(viewModel.recipientFieldInfo?.fieldName)
                    }
                    "Radiogroup", "Checkboxgroup" -> {
                        binding.signSdkFieldsEditFieldName.setText(getStringOrDefault(viewModel.recipientFieldInfo?.fieldName,
                            getStringOrDefault(viewModel.recipientFieldInfo?.fieldLabel,
                                "")))
                    }
                    else -> {
                        // Any other field type shows its raw value under the value hint, not its
                        // name.
                        binding.signSdkFieldsEditFieldNameContainer.hint =
                            getString( AppResources.string.zs_sdk_fields_edit_activity_value_hint)
                        binding.signSdkFieldsEditFieldName.setText(viewModel.recipientFieldInfo?.fieldValue)
                    }
                }
            }
        }
        populateFieldEditor()
    }
}
