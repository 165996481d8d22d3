package com.zoho.sign.sdk.editor

import android.text.Editable
import android.text.TextWatcher

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding

/**
A TextWatcher implementation that monitors changes in the "checkbox group count" field within the field properties edit activity.
 @param binding The ActivityZsSdkFieldsEditBinding instance associated with the activity.
 @param activity The instance of ZSSDKFieldsEditActivity to provide access to the activity context.
 */
class CheckboxGroupCountWatcher(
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
     * This method checks the validity of the entered "checkbox group count" value and sets an error message if necessary.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Null or empty text skips the check and leaves any shown error in place; only a non-empty
        // entry sets or clears it.
        if (!charSequence.isNullOrEmpty()) {
            // Non-numeric or overflowing text becomes -1, which never exceeds the limit, so it
            // shows no error.
            val countValue = charSequence.toString().toIntOrNull() ?: -1
            // The limit is the size of activity.checkboxGroupAdapter.currentList, read on every change;
            // with size 3, typing 4 shows the error naming 3.
            if (countValue > activity.checkboxGroupAdapter.currentList.size) {
                binding.checkboxGroupCountTil.error = activity.getString(
                    R.string.zsign_sdk_checkbox_group_validation_count_error_text,
                    activity.checkboxGroupAdapter.currentList.size.toString()
                )
                // Returning stops the clearing step below from removing the error just set.
                return
            }
        }
        if (!charSequence.isNullOrEmpty() && binding.checkboxGroupCountTil.isErrorEnabled) {
            binding.checkboxGroupCountTil.isErrorEnabled = false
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
