package com.zoho.sign.sdk.editor.activity

import android.text.TextUtils
import android.view.View
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.DropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.SignSDKEditorRadioButtonListAdapter
import com.zoho.sign.sdk.editor.domainmodel.DomainSubField
import com.zoho.sign.sdk.editor.fragment.SignSDKDropdownDefaultValueBottomSheet
import com.zoho.sign.sdk.editor.fragment.SignSDKEditorSpinnerBottomSheet
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.changeShapeDrawableBgColor
import com.zoho.sign.sdk.extension.focusAndShowKeyboard
import com.zoho.sign.sdk.extension.getLongValue
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.viewmodel.SignSDKDropdownSpinnerViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

const val TAG_EDITOR_SPINNER_BOTTOM_SHEET = "editorSpinnerBottomSheet"
const val TAG_DROPDOWN_DEFAULT_VALUE_SHEET = "dropdownDefaultValueSheet"

class SignSDKFieldsEditActivity() : SignSDKBaseActivity(),
    DropdownListValueChangeListener,
    OnDragStartListener,
    RadioButtonListAdapterListener,
    SpinnerClickListener {

    private lateinit var binding: ActivitySignSdkFieldsEditBinding
    private lateinit var viewModel: SignSDKFieldsEditViewModel
    private lateinit var radioButtonAdapter: SignSDKEditorRadioButtonListAdapter
    private lateinit var dropdownSpinnerViewModel: SignSDKDropdownSpinnerViewModel

    /**
     * Scroll the scroll view to the bottom of the given view.
     */

    private fun scrollToSpecificView(focusView: View) {
        // Posting defers the read until layout has run, so bottom holds the view's laid-out
        // position within its parent.
        binding.signSdkFieldsEditScrollview.post {
            val position = focusView.bottom
            binding.signSdkFieldsEditScrollview.scrollTo(0, position)
        }
    }


    /**
     * Update the drop down value selected position using [dropdownDefaultValue].
     */
    private fun updateDropDownValueSelectedPosition() {
        // A null or empty default value leaves the selected position and spinner text untouched.
        if (!TextUtils.isEmpty(dropdownSpinnerViewModel.dropdownDefaultValue)) {
            // Gives -1 when no list entry matches the default value, and that -1 is passed on as
            // the selected position.
            val index = dropdownSpinnerViewModel.dropdownValueList.indexOfFirst {
                dropdownSpinnerViewModel.dropdownDefaultValue == it.dropdownValue
            }
            dropdownSpinnerViewModel.setSelectedDefaultValuePosition(index)
            dropdownSpinnerViewModel.defaultValueSpinnerText.value =
                dropdownSpinnerViewModel.dropdownDefaultValue
        }
    }

    /**
     * Open [SignSDKDropdownDefaultValueBottomSheet] to choose dropdown default value
     */
    private fun openDropdownDefaultValueSheet() {
        // Repeated taps would otherwise stack a second sheet under the same tag.
        if (supportFragmentManager.findFragmentByTag(TAG_DROPDOWN_DEFAULT_VALUE_SHEET) == null) {
            SignSDKDropdownDefaultValueBottomSheet
                .newInstance().show(
                supportFragmentManager,
                TAG_DROPDOWN_DEFAULT_VALUE_SHEET
            )
        }
    }

    /**
     * Opens bottomSheet to choose item from spinner
     */
    private fun openSpinnerBottomSheet(tag: String) {
        // Checks the fixed sheet tag, not the passed tag, so at most one spinner sheet is shown
        // whichever tag is asked for.
        if (supportFragmentManager.findFragmentByTag(TAG_EDITOR_SPINNER_BOTTOM_SHEET) == null) {
            SignSDKEditorSpinnerBottomSheet
                .newInstance(tag).show(
                supportFragmentManager,
                TAG_EDITOR_SPINNER_BOTTOM_SHEET
            )
        }
    }

    /**
     * Select color for text field.
     */
    private fun selectColor() {
        ColorPickerDialogBuilder.with(this)
            .setTitle(getString(R.string.zsign_sdk_drawing_pad_activity_choose_color_title))
            .initialColor(viewModel.recentColorCode)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .showAlphaSlider(false)
            .density(12)
            .setPositiveButton(getString(R.string.zsign_sdk_ok)) { _, selectedColor, _ ->
                changeRecentBackgroundColor(selectedColor)
            }
            .setNegativeButton(getString(R.string.zsign_sdk_cancel)) { dialog, i ->

            }
            .build()
            .show()
    }

    /**
     * Set the picked color as the recent color and select it.
     */
    private fun changeRecentBackgroundColor(selectedColor: Int) {
        viewModel.recentColorCode = selectedColor
        val recentColorCard = binding.signSdkFontRecentColor.sdkColorCircle
        recentColorCard.changeShapeDrawableBgColor(selectedColor)
        viewModel.setSelectedColorPosition(3)
    }

    /**
     * If users click the add button that time, add new radio button.
     */
    private fun addRadioButtonRow() {
        val currentList = radioButtonAdapter.currentList
        val listForSubmit = currentList.toMutableList()

        // Caps the group at 25 rows, showing a toast and adding nothing once that count is
        // reached.
        if (radioButtonAdapter.currentList.size == 25) {
            showToast(getString(R.string.zsign_sdk_fields_edit_activity_radio_button_value_exceed_error))
            return
        }
        binding.signSdkFieldsEditRadioGroupRecyclerView.visibility = View.VISIBLE
        val newItem = viewModel.recipientFieldInfo?.let {
            // The name is formatted from the counter before incrementFieldIdCount runs.
            val name =
                String.format(
                    getString(R.string.zsign_sdk_document_editor_activity_radio_button_field_name),
                    viewModel.fieldIdCount()
                )
            DomainSubField(
                -1f, -1f,
                48f, 48f, it.pageNo, name,
                null,
                false,
                false,
                viewModel.incrementFieldIdCount()
            )
        }
        listForSubmit.add(newItem)
        val insertedIndex = listForSubmit.size - 1
        // Set before submitList so the adapter already knows which row is new when it binds the
        // updated list.
        radioButtonAdapter.setNewlyAddedPosition(insertedIndex)
        radioButtonAdapter.submitList(listForSubmit)
        // Scrolls to the add button, which sits below the list, so the new row comes into view.
        scrollToSpecificView(binding.signSdkFieldsEditRadioGroupAddBtn)
    }


    /**
     * Set the date in [dateFormat] as field name, using the recipient field value as the date
     * when it is present.
     */
    private fun setDateFormatFieldName(dateFormat: String) {
        // Month and day names follow the device's default locale.
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        val calendar = Calendar.getInstance()
        // Without a field value, the current date and time are formatted instead.
        if (viewModel.recipientFieldInfo?.fieldValue != null) {
            val selectedDate = viewModel.recipientFieldInfo?.fieldValue.getLongValue()
            calendar.timeInMillis = selectedDate
        }
        binding.signSdkFieldsEditFieldName.setText(sdf.format(calendar.time))
    }

    /**
     * Set field name as name format
     */
    private fun setNameFormatFieldName() {
        // Only the last-name format with no stored last name enables the field, so the user can
        // type the name in.
        if (viewModel.selectedNameFormatSpinnerPosition == 2) {
            enableDisableEditField(viewModel.userLastName.isEmpty())
        } else {
            enableDisableEditField(false)
        }

        val fieldValue = when (viewModel.selectedNameFormatSpinnerPosition) {
            // With an empty last name this still leaves a trailing space, for example "Ann ".
            0 -> viewModel.userFirstName + " " + viewModel.userLastName
            1 -> viewModel.userFirstName
            2 -> {
                if (viewModel.userLastName.isEmpty()) {
                    // Nothing to fill in, so the cursor is placed in the field and the keyboard is
                    // opened.
                    focusAndShowKeyboard(binding.signSdkFieldsEditFieldName)
                    ""
                } else {
                    viewModel.userLastName
                }
            }
            else -> {
                ""
            }
        }
        binding.signSdkFieldsEditFieldName.setText(fieldValue)
    }


    /**
     * Enable or disable the field name container.
     */
    private fun enableDisableEditField(isEnableEditField: Boolean) {
        binding.signSdkFieldsEditFieldNameContainer.isEnabled = isEnableEditField
    }
}
