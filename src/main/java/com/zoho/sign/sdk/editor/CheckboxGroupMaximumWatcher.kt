package com.zoho.sign.sdk.editor

import android.text.Editable
import android.text.TextWatcher

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding

/**
A TextWatcher implementation that monitors changes in the "checkbox group maximum" field within the field properties edit activity.
 @param binding The ActivityZsSdkFieldsEditBinding instance associated with the activity.
 @param activity The instance of ZSSDKFieldsEditActivity to provide access to the activity context.
 */
class CheckboxGroupMaximumWatcher(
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
     * This method checks the validity of the entered "checkbox group maximum" value and sets an error message if necessary.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Only non-empty text is validated; clearing the field keeps whatever error is already
        // shown.
        if (!charSequence.isNullOrEmpty()) {
            // Letters or values beyond Int range become -1, which is never above the size, so they
            // show no error and reach the clearing step.
            val countValue = charSequence.toString().toIntOrNull() ?: -1
            // The bound is activity.checkboxGroupAdapter.currentList.size at the moment of typing; with
            // size 4, entering 6 shows the error naming 4.
            if (countValue > activity.checkboxGroupAdapter.currentList.size) {
                binding.checkboxGroupMaximumTil.error = activity.getString(
                    R.string.zsign_sdk_checkbox_group_validation_count_error_text,
                    activity.checkboxGroupAdapter.currentList.size.toString()
                )
                // Without this return the error would be cleared straight after being set.
                return
            }
        }
        if (!charSequence.isNullOrEmpty() && binding.checkboxGroupMaximumTil.isErrorEnabled) {
            binding.checkboxGroupMaximumTil.isErrorEnabled = false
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
