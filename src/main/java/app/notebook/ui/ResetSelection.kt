/*
 * After a 100 ms delay, selects the field's entire text, for example TextRange(0, 5) for five
 * characters, and marks the initial focus as done.
 */
package app.notebook.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.delay

suspend fun resetSelection(textFieldValue: MutableState<TextFieldValue>, isInitialFocused: MutableState<Boolean>) {
    delay(100)
    textFieldValue.value = textFieldValue.value.copy(
        selection = TextRange(0, textFieldValue.value.text.length)
    )
    isInitialFocused.value = true
}
