package com.zoho.sign.sdk.editor

import android.text.Editable
import android.text.TextWatcher

import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding

/**
A TextWatcher implementation that monitors changes in the regex field within the field properties edit activity.
 @param binding The ActivityZsSdkFieldsEditBinding instance associated with the activity.
 */
class RegexContainerWatcher(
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
     * This method clears any error shown on the regex field.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Every change, including clearing the field, removes the error text and turns the error
        // display off, so an earlier message disappears once edited.
        binding.signSdkFieldsEditRegexContainer.error = ""
        // No check is made on the new text here; this watcher only resets the error.
        binding.signSdkFieldsEditRegexContainer.isErrorEnabled = false
    }

    /**
     * This method is called after the text in the associated EditText is changed.
     * Not used in this specific implementation.
     */
    override fun afterTextChanged(editable: Editable?) {
        // Not used in this implementation
    }
}
