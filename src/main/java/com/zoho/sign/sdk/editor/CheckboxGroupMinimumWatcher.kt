package com.zoho.sign.sdk.editor

import android.text.Editable
import android.text.TextWatcher

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding

/**
A TextWatcher implementation that monitors changes in the "checkbox group minimum" field within the field properties edit activity.
 @param binding The ActivityZsSdkFieldsEditBinding instance associated with the activity.
 @param activity The instance of ZSSDKFieldsEditActivity to provide access to the activity context.
 */
class CheckboxGroupMinimumWatcher(
    val binding: ActivityZsSdkFieldsEditBinding,
    val activity: ZSSDKFieldsEditActivity
) : TextWatcher {

    /**
     * This method is called before the text in the associated EditText is changed.
     * Not used in this specific implementation.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used in this implementation
    }

    /**
     * This method is called when the text in the associated EditText is being changed.
     * This method checks the validity of the entered "checkbox group minimum" value and sets an error message if necessary.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty or null text neither sets nor clears an error, so an earlier message stays until a
        // non-empty value is typed.
        if (!charSequence.isNullOrEmpty()) {
            // Text that is not a valid Int, including overflowing digits, maps to -1 and so always
            // passes the check below.
            val countValue = charSequence.toString().toIntOrNull() ?: -1
            // Compared with the current size of activity.checkboxGroupAdapter.currentList; with size 2, a
            // minimum of 5 shows the error naming 2.
            if (countValue > activity.checkboxGroupAdapter.currentList.size) {
                binding.checkboxGroupMinimumTil.error = activity.getString(
                    R.string.zsign_sdk_checkbox_group_validation_count_error_text,
                    activity.checkboxGroupAdapter.currentList.size.toString()
                )
                // Skip the clearing step so the new error stays visible.
                return
            }
        }
        if (!charSequence.isNullOrEmpty() && binding.checkboxGroupMinimumTil.isErrorEnabled) {
            binding.checkboxGroupMinimumTil.isErrorEnabled = false
        }
    }

    /**
     * This method is called after the text in the associated EditText is changed.
     * Not used in this specific implementation.
     */
    override fun afterTextChanged(editable: Editable?) {
        // Not used in this implementation
    }
}
