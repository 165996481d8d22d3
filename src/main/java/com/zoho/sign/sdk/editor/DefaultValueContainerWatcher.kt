package com.zoho.sign.sdk.editor

import android.text.Editable
import android.text.TextWatcher

import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding

/**
A TextWatcher implementation that monitors changes in the default value field within the field properties edit activity.
 @param binding The ActivityZsSdkFieldsEditBinding instance associated with the activity.
 */
class DefaultValueContainerWatcher(
    val binding: ActivityZsSdkFieldsEditBinding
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
     * This method clears any error shown on the default value field.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Any edit, even deleting to empty, drops the error text and hides the error area, so an
        // old message does not outlive the change.
        binding.zsSdkFieldsEditDefaultValueContainer.error = ""
        // This watcher does no validation of its own; it only resets the error state.
        binding.zsSdkFieldsEditDefaultValueContainer.isErrorEnabled = false
    }

    /**
     * This method is called after the text in the associated EditText is changed.
     * Not used in this specific implementation.
     */
    override fun afterTextChanged(editable: Editable?) {
        // Not used in this implementation
    }
}
