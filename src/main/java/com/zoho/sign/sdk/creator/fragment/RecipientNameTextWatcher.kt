package com.zoho.sign.sdk.creator.fragment

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.zoho.sign.sdk.databinding.FragmentZsSdkAddRecipientBinding
import com.zoho.sign.sdk.extension.unboxIntOrZero
import kotlin.math.abs

/**
 * This class clears the recipient name field error and, while the recipient's name is typed
 * one character at a time, asks the fragment for matching suggestions.
 * Any other change cancels the running suggestion job, moves the cursor to the end and closes the dropdown.
 *
 */
class RecipientNameTextWatcher(val binding: FragmentZsSdkAddRecipientBinding,private val fragment: ZSSDKAddRecipientFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(binding.recipientNameTxtLayout.isErrorEnabled){
            binding.recipientNameTxtLayout.isErrorEnabled = false
        }
        // An insertion at position 0 that replaces nothing, like text set on an empty field, is
        // skipped unless the name field has focus.
        if(start == 0 && before == 0){
            if(!binding.recipientNameAutoTV.isFocused){
                return
            }
        }
        // Completing from the dropdown sets the flag, which stops this same change from fetching
        // suggestions again.
        if(binding.recipientNameAutoTV.isPerformingCompletion){
            fragment.viewModel.isSuggestionSelected = true
        }
        val name = s.toString().trim()
        // Net change of one character, e.g. typing "a" gives count 1 and before 0; a 6-character
        // paste gives 6 and a one-for-one replacement gives 0.
        val isSingleChar = (abs(count-before)==1)
        if(name.isNotEmpty() && !fragment.viewModel.isSuggestionSelected && isSingleChar){
            ZSSDKAddRecipientFragment.onSuggestionFocusChange(fragment,name,binding.recipientNameAutoTV,false)
            return
        }
        fragment.viewModel.suggestionJob?.cancel()
        binding.recipientNameTxtLayout.endIconMode = END_ICON_NONE
        if(!isSingleChar){
            // Only multi-character changes move the cursor to the end; null text yields 0.
            binding.recipientNameAutoTV.setSelection(s?.length.unboxIntOrZero())
        }
        binding.recipientNameAutoTV.dismissDropDown()
    }
}
