package com.zoho.sign.sdk.creator.fragment

import android.text.Editable
import android.text.TextWatcher
import com.zoho.sign.sdk.databinding.FragmentZsSdkAddRecipientBinding

/**
 * This class is responsible for clearing the text field error
 * when the applicant updates the host name text field.
 *
 */
class HostNameTextWatcher(val binding: FragmentZsSdkAddRecipientBinding) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Any change, including one made in code, clears the error; the flag is written only while it
     * is on, and nothing else is handled.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(binding.hostNameTxtLayout.isErrorEnabled){
            binding.hostNameTxtLayout.isErrorEnabled = false
        }
    }
}
