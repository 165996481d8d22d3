package com.zoho.sign.sdk.creator.fragment

import android.text.Editable
import android.text.TextWatcher
import com.zoho.sign.sdk.databinding.FragmentZsSdkAddRecipientBinding

/**
 * This class is responsible for clearing the text field error
 * when the applicant updates the send-in-order number text field.
 *
 */
class SendInOrderTextWatcher(val binding: FragmentZsSdkAddRecipientBinding) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Every edit clears the error, even one made in code; the flag is written only when it is
     * currently on.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(binding.sendInOrderTxtLayout.isErrorEnabled){
            binding.sendInOrderTxtLayout.isErrorEnabled = false
        }
    }
}
