package com.zoho.sign.sdk.creator.fragment

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.zoho.sign.sdk.databinding.FragmentZsSdkAddRecipientBinding
import com.zoho.sign.sdk.extension.unboxIntOrZero
import kotlin.math.abs

/**
 * This class clears the recipient email field error and, while the recipient's email is typed
 * one character at a time, asks the fragment for matching suggestions.
 * Any other change cancels the running suggestion job, moves the cursor to the end and closes the dropdown.
 *
 */
class RecipientEmailTextWatcher(val binding: FragmentZsSdkAddRecipientBinding,private val fragment: ZSSDKAddRecipientFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(binding.recipientEmailTxtLayout.isErrorEnabled){
            binding.recipientEmailTxtLayout.isErrorEnabled = false
        }
        // Insertion at position 0 that replaces nothing, as when text is set on an empty field, is
        // ignored unless the user is in the field.
        if(start == 0 && before == 0){
            if(!binding.recipientEmailAutoTV.isFocused){
                return
            }
        }
        // Picking from the dropdown marks the suggestion as selected, so this change requests no
        // new suggestions.
        if(binding.recipientEmailAutoTV.isPerformingCompletion){
            fragment.viewModel.isSuggestionSelected = true
        }
        val email = s.toString().trim()
        // True when the length changes by exactly one, e.g. typing a character (count 1, before
        // 0); a 5-character paste gives 5 and a one-for-one replacement gives 0.
        val isSingleChar = (abs(count-before)==1)
        if(email.isNotEmpty() && !fragment.viewModel.isSuggestionSelected && isSingleChar){
            ZSSDKAddRecipientFragment.onSuggestionFocusChange(fragment,email,binding.recipientEmailAutoTV,false)
            return
        }
        fragment.viewModel.suggestionJob?.cancel()
        binding.recipientEmailTxtLayout.endIconMode = END_ICON_NONE
        if(!isSingleChar){
            // Only bulk changes move the cursor; a null text gives position 0.
            binding.recipientEmailAutoTV.setSelection(s?.length.unboxIntOrZero())
        }
        binding.recipientEmailAutoTV.dismissDropDown()
    }
}
