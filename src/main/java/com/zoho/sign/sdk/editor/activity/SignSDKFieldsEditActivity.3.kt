package com.zoho.sign.sdk.editor.activity

import android.graphics.Color
import android.text.InputFilter
import androidx.core.content.res.ResourcesCompat
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.DropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.fragment.SignSDKBottomSheetRadioButtonFragment
import com.zoho.sign.sdk.editor.fragment.SignSDKDateFormatListFragment
import com.zoho.sign.sdk.editor.fragment.SignSDKFontStyleListFragment
import com.zoho.sign.sdk.editor.fragment.SignSDKNameFormatListFragment
import com.zoho.sign.sdk.editor.fragment.SignSDKSpinnerListFragment
import com.zoho.sign.sdk.editor.fragment.SignSDKValidationTypeListFragment
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.changeShapeDrawableBgColor
import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getDateFormatValue
import com.zoho.sign.sdk.extension.getLongValue
import com.zoho.sign.sdk.util.SignSDKTextFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SignSDKFieldsEditActivity : SignSDKBaseActivity(),
    DropdownListValueChangeListener,
    OnDragStartListener,
    RadioButtonListAdapterListener,
    SpinnerClickListener {

    private lateinit var binding: ActivitySignSdkFieldsEditBinding
    private lateinit var viewModel: SignSDKFieldsEditViewModel

    private fun setExistingProperties() {
        // Without field properties nothing is populated, including the name, checkboxes and
        // colour.
        val fieldProps = viewModel.recipientFieldInfo?.fieldProps ?: return
        // The argument is the inverse of the wanted state, matching the click handlers, which pass
        // the button's current activated flag.
        setFieldsEditBoldBtnBorder(!fieldProps.isBold)
        setFieldsEditItalicBtnBorder(!fieldProps.isItalic)
        binding.signSdkFieldsEditMovableCheckbox.isChecked =
            viewModel.recipientFieldInfo?.isDraggable.getBoolValue()
        binding.signSdkFieldsEditResizableCheckbox.isChecked =
            viewModel.recipientFieldInfo?.isResizable.getBoolValue()
        binding.signSdkFieldsEditFixedWidthCheckbox.isChecked = fieldProps.isFixedWidth
        binding.signSdkFieldsEditFixedHeightCheckbox.isChecked = fieldProps.isFixedHeight

        fieldProps.fontColor.let { fontColor ->
            if (!fontColor.isNullOrEmpty()) {
                // The stored colour has no leading '#', so one is added; "FF0000" becomes
                // "#FF0000". parseColor throws IllegalArgumentException on a malformed value.
                val color = Color.parseColor("#$fontColor")
                val position = viewModel.getColorPosition(color, resources)
                // Position 3 is the recent-colour slot, so the colour is stored and painted there
                // rather than selected by index.
                if (position == 3) {
                    viewModel.apply {
                        setRecentColorCode(color)
                        changeRecentBackgroundColor(color)
                    }
                } else {
                    viewModel.setSelectedColorPosition(position)
                }
            } else {
                // A field with no font colour selects position 0.
                viewModel.setSelectedColorPosition(0)
            }
        }

        // Validation type is shown only for text fields that are not self-signed and not
        // pre-filled by you.
        if (viewModel.recipientFieldInfo?.fieldType == "Textfield") {
            if (!viewModel.isSelfSign) {
                if (!viewModel.isPreFillByYou) {
                    setTextValidationType(viewModel.recipientFieldInfo?.validation)
                }
            }
        }

        if (viewModel.isSelfSign) {
            viewModel.recipientFieldInfo?.fieldValue?.let {
                // Date values hold epoch milliseconds and are shown in the field's own date
                // format, in the device locale.
                if (viewModel.recipientFieldInfo?.fieldType == "Date" || viewModel.recipientFieldInfo?.fieldType == "CustomDate") {
                    val pattern = viewModel.recipientFieldInfo?.dateFormat.getDateFormatValue()
                    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = viewModel.recipientFieldInfo?.fieldValue.getLongValue()
                    binding.signSdkFieldsEditFieldName.setText(simpleDateFormat.format(calendar.time))
                } else {
                    binding.signSdkFieldsEditFieldName.setText(viewModel.recipientFieldInfo?.fieldValue)
                }
            }
        } else {
            viewModel.recipientFieldInfo?.fieldName?.let {
                binding.signSdkFieldsEditFieldName.setText(viewModel.recipientFieldInfo?.fieldName)
            }
        }
        setCheckBoxField()
        setFields()
    }

    private fun setCircleColor() {
        binding.signSdkFontRedColor.sdkColorCircle.changeShapeDrawableBgColor(
            ResourcesCompat.getColor(
                resources,
                R.color.sign_sdk_red,
                null
            )
        )
        binding.signSdkFontBlackColor.sdkColorCircle.changeShapeDrawableBgColor(
            ResourcesCompat.getColor(
                resources,
                R.color.sign_sdk_black,
                null
            )
        )
        binding.signSdkFontBlueColor.sdkColorCircle.changeShapeDrawableBgColor(
            ResourcesCompat.getColor(
                resources,
                R.color.sign_sdk_blue,
                null
            )
        )

        binding.signSdkFontRecentColor.sdkColorCircle
            .changeShapeDrawableBgColor(viewModel.recentColorCode)
    }

    private fun setInputFilters() {
        // Filters run in array order, so the text filter sees input before the 100-character cap
        // trims it.
        binding.signSdkFieldsEditFieldName.filters = arrayOf(
            SignSDKTextFilter(this, binding.signSdkFieldsEditFieldNameContainer),
            InputFilter.LengthFilter(100)
        )
        binding.signSdkFieldsEditFieldDescription.filters = arrayOf(
            SignSDKTextFilter(this, binding.signSdkFieldsEditFieldDescriptionContainer),
            InputFilter.LengthFilter(100)
        )
    }

    private fun setupClickEvent() {
        binding.signSdkFieldsEditBoldBtn.setOnClickListener {
            setFieldsEditBoldBtnBorder(binding.signSdkFieldsEditBoldBtn.isActivated)
        }
        binding.signSdkFieldsEditItalicBtn.setOnClickListener {
            setFieldsEditItalicBtnBorder(binding.signSdkFieldsEditItalicBtn.isActivated)
        }
        binding.signSdkFieldsEditFontSizeIncreaseBtn.setOnClickListener {
            viewModel.apply {
                // The font-size index stays within 0..2: increase runs only from 0 or 1, decrease
                // only from 1 or 2. The size array must hold at least three entries.
                if (fontSizePositionValue in 0..1) {
                    fontSizePositionValue += 1
                    setSelectedFontSize(
                        fontSizePositionProperty.getFontSizeArray(resources)[fontSizePositionValue]
                    )
                    checkFontSizeBtnStatus()
                }
            }
        }
        binding.signSdkFieldsEditFontSizeDecreaseBtn.setOnClickListener {
            viewModel.apply {
                if (fontSizePositionValue in 1..2) {
                    fontSizePositionValue -= 1
                    setSelectedFontSize(
                        fontSizePositionProperty.getFontSizeArray(resources)[fontSizePositionValue]
                    )
                    checkFontSizeBtnStatus()
                }
            }
        }
        binding.signSdkFieldsEditBackBtn.setOnClickListener {
            super.onBackPressed()
        }
        binding.signSdkFieldsEditSaveBtn.setOnClickListener {
            viewModel.updateRecipientFieldProp(binding, this)
        }
        binding.signSdkFieldsEditDropDownAddBtn.setOnClickListener {
            viewModel.addDropdownList(binding)
        }
        binding.signSdkFieldsEditDefaultValueSpinner.setOnClickListener {
            SignSDKSpinnerListFragment()
                .show(supportFragmentManager, SignSDKSpinnerListFragment.TAG)
        }
        binding.signSdkFieldsEditFontStyleSpinner.setOnClickListener {
            SignSDKFontStyleListFragment()
                .show(supportFragmentManager, SignSDKFontStyleListFragment.TAG)
        }
        binding.signSdkFieldsEditDateFormatSpinner.setOnClickListener {
            SignSDKDateFormatListFragment()
                .show(supportFragmentManager, SignSDKDateFormatListFragment.TAG)
        }
        binding.signSdkFieldsEditNameFormatSpinner.setOnClickListener {
            SignSDKNameFormatListFragment()
                .show(supportFragmentManager, SignSDKNameFormatListFragment.TAG)
        }
        // The first change swaps this one-off listener for a mirrored pair: each box copies its
        // state to the other and stores it as isReadOnlyDropDownList. Setting isChecked to the
        // value a box already holds fires no listener, so the pair does not loop.
        binding.signSdkFieldsEditReadOnlyCheckbox.setOnCheckedChangeListener { button, isChecked ->
            button.setOnCheckedChangeListener(null)
            binding.signSdkFieldsEditDropDownReadOnlyCheckbox.isChecked = isChecked
            binding.signSdkFieldsEditDropDownReadOnlyCheckbox
                .setOnCheckedChangeListener { _, isChecked ->
                    binding.signSdkFieldsEditReadOnlyCheckbox.isChecked = isChecked
                    viewModel.isReadOnlyDropDownList = isChecked
                }
            button.setOnCheckedChangeListener { _, isChecked ->
                binding.signSdkFieldsEditDropDownReadOnlyCheckbox.isChecked = isChecked
                viewModel.isReadOnlyDropDownList = isChecked
            }
        }
        binding.signSdkFontAddColor.setOnClickListener {
            // Unless the recent slot is already selected, it is first painted with the current
            // colour, so the picker starts from that colour.
            if (viewModel.selectedColorPosition != 3) {
                changeRecentBackgroundColor(viewModel.selectedColor)
            }
            val colorPicker = ColorPicker(
                this,
                viewModel.recentColorCode,
                null
            )
            colorPicker.setCallback {
                val selectedColor = colorPicker.color
                viewModel.apply {
                    setRecentColorCode(selectedColor)
                    setSelectedColor(selectedColor)
                    // -1 clears the preset selection, because the picked colour belongs to no
                    // preset circle.
                    setSelectedColorPosition(-1)
                }
                binding.signSdkFontRecentColor.sdkColorCircle.changeShapeDrawableBgColor(selectedColor)
            }
            colorPicker.show()
        }
        binding.signSdkFieldsEditRadioGroupAddBtn.setOnClickListener {
            viewModel.apply {
                // The count is increased before the fragment is built, so each new group gets a
                // different number.
                radioGroupCount += 1
                val count = radioGroupCount
                val radioGroupFragment = SignSDKBottomSheetRadioButtonFragment.newInstance(count, "")
                radioGroupFragment.show(
                    supportFragmentManager,
                    SignSDKBottomSheetRadioButtonFragment.TAG
                )
            }
        }
        binding.signSdkFieldsEditValidationSpinner.setOnClickListener {
            SignSDKValidationTypeListFragment()
                .show(supportFragmentManager, SignSDKValidationTypeListFragment.TAG)
        }
    }

}
