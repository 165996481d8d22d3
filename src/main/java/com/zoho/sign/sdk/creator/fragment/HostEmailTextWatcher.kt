package com.zoho.sign.sdk.creator.fragment

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.zoho.sign.sdk.databinding.FragmentZsSdkAddRecipientBinding
import com.zoho.sign.sdk.extension.unboxIntOrZero
import kotlin.math.abs

/**
 * This class clears the host email field error and, while the host's email is typed
 * one character at a time, asks the fragment for matching suggestions.
 * Any other change cancels the running suggestion job, moves the cursor to the end and closes the dropdown.
 *
 */
class HostEmailTextWatcher(val binding: FragmentZsSdkAddRecipientBinding,private val fragment: ZSSDKAddRecipientFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(binding.hostEmailTxtLayout.isErrorEnabled){
            binding.hostEmailTxtLayout.isErrorEnabled = false
        }
        // Text inserted at position 0 over nothing while the field lacks focus, such as a value
        // set by code, stops here before any suggestion logic.
        if(start == 0 && before == 0){
            if(!binding.hostEmailAutoTV.isFocused){
                return
            }
        }
        // A dropdown pick sets the selection flag, which keeps the completed text from starting
        // another lookup.
        if(binding.hostEmailAutoTV.isPerformingCompletion){
            fragment.viewModel.isSuggestionSelected = true
        }
        val email = s.toString().trim()
        // A net length change of one, such as a single keystroke or deletion; pasting 8 characters
        // gives 8, and replacing one character with another gives 0.
        val isSingleChar = (abs(count-before)==1)
        if(email.isNotEmpty() && !fragment.viewModel.isSuggestionSelected && isSingleChar){
            ZSSDKAddRecipientFragment.onSuggestionFocusChange(fragment,email,binding.hostEmailAutoTV,true)
            return
        }
        fragment.viewModel.suggestionJob?.cancel()
        binding.hostEmailTxtLayout.endIconMode = END_ICON_NONE
        if(!isSingleChar){
            // The cursor jumps to the end only after bulk edits; null text maps to 0.
            binding.hostEmailAutoTV.setSelection(s?.length.unboxIntOrZero())
        }
        binding.hostEmailAutoTV.dismissDropDown()
    }
}
