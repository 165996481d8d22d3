package com.zoho.sign.sdk.creator.fragment

import android.text.Editable
import android.text.TextWatcher
import com.zoho.sign.sdk.databinding.FragmentZsSdkAddRecipientBinding
import com.zoho.sign.sdk.extension.unboxIntOrZero
import kotlin.math.abs

/**
 * This class clears the phone number text field error and moves the cursor
 * to the end of the text when the text changes by more than a single character.
 *
 */
class RecipientPhoneNumberTextWatcher(val binding: FragmentZsSdkAddRecipientBinding) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(binding.recipientPhoneNumberTxtLayout.isErrorEnabled){
            binding.recipientPhoneNumberTxtLayout.isErrorEnabled = false
        }
        // A change of exactly one character, such as typing or deleting a digit, keeps the cursor
        // where the user put it.
        if(abs(count-before)==1){
            return
        }
        // Larger changes, e.g. pasting 10 digits, put the cursor at the end; null text gives
        // position 0.
        binding.recipientPhoneNumberEditTV.setSelection(s?.length.unboxIntOrZero())
    }
}
