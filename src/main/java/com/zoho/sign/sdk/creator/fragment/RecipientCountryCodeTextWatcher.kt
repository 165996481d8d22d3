package com.zoho.sign.sdk.creator.fragment

import android.text.Editable
import android.text.TextWatcher
import com.zoho.sign.sdk.databinding.FragmentZsSdkAddRecipientBinding

/**
 * This class is responsible for clearing the text field error
 * when the applicant updates the recipient's country code text field.
 *
 */
class RecipientCountryCodeTextWatcher(val binding: FragmentZsSdkAddRecipientBinding) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // out of usage, but need to override
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // out of usage, but need to override
    }

    /**
     * Any edit, including text set by code, clears the error; the flag is only written while it is
     * on, and no other state changes.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(binding.recipientCountryCodeTxtLayout.isErrorEnabled){
            binding.recipientCountryCodeTxtLayout.isErrorEnabled = false
        }
    }
}
