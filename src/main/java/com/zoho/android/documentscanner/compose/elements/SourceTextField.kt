/*
 * A bare text field that draws a hint behind the input while the value is empty. The caller holds
 * the text and receives every edit through onValueChange.
 */
package com.zoho.android.documentscanner.compose.elements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

@Composable
fun SourceTextField(
    valueText: String,
    hintText: String,
    visualTransformation: VisualTransformation,
    onValueChange: (String) -> Unit,
    contentAlignment: Alignment,
    modifier: Modifier = Modifier,
){
    BasicTextField(
        value = valueText,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        visualTransformation = visualTransformation,
        decorationBox = { innerTextField ->
            // Shows the hint while the field is empty
            Box(contentAlignment = contentAlignment) {
                // The test uses the raw valueText, not the visually transformed text.
                if (valueText.isEmpty()) {
                    Text(text = hintText)
                }
                // This is drawn after the hint in the same aligned Box, so the input sits on top
                // of the hint.
                innerTextField()
            }
        }
         )
}
