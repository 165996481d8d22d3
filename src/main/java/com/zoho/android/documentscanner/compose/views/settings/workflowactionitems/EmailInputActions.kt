/*
 * Turns email field events into added addresses, and only text that matches Patterns.EMAIL_ADDRESS
 * after trimming reaches onEmailAdded. The Done path commits the pending address held in
 * emailState. The text-change path copies typed text into both states and treats a trailing space
 * as a commit.
 */
package com.zoho.android.documentscanner.compose.views.settings.workflowactionitems

import android.util.Patterns
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.zoho.android.documentscanner.utils.Log

// action 0 handles the keyboard Done action, any other value handles text changes of the email field
class EmailInputActions(val onEmailAdded: (String) -> Unit, val emailState: MutableState<String>,
val inputState: MutableState<String>, val action: Int) : (Any) -> Unit{
    override fun invoke(p1: Any) {
        when (action) {
            0 -> {
                if (emailState.value.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailState.value.trim()).matches()) {
                    onEmailAdded(emailState.value.trim())
                    // Both states are cleared only after a valid add, so an invalid entry stays in
                    // the field.
                    emailState.value = ""
                    inputState.value = ""
                    Log.e("EmailWFActionView","Email added via Done button")
                }
            }
            else -> {
                // This path throws ClassCastException for any argument other than a
                // TextFieldValue.
                p1 as TextFieldValue
                val inputValue = p1.text.trim()
                // emailState keeps the trimmed text so that a later Done can commit it.
                emailState.value = inputValue
                val isEndingWithSpace = p1.text.isNotEmpty() && p1.text.last() == ' '
                var updatedInputValue = p1.text
                if (isEndingWithSpace) {
                    if (inputValue.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(inputValue).matches())   // Check the trimmed text is a valid address
                    {
                        onEmailAdded(inputValue)
                    }
                    updatedInputValue = ""
                }
                inputState.value = updatedInputValue
            }
        }
    }
}
