/*
 * Draws a text field on BasicTextField inside a ConstraintLayout, in two overloads: one takes a
 * TextFieldValue and one takes a plain String. In both, the caller owns the text. Each edit goes
 * out through onValueChanged, and the field shows only what the caller passes back. A placeholder
 * appears while the text is blank. Text and cursor colours come from the theme's textColor. An
 * IndicatorLine can add a divider along the bottom, drawn with its thickness and color. Only the
 * TextFieldValue overload can place trailing content to the right of the text.
 */
package com.zoho.android.documentscanner.compose.elements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zoho.android.documentscanner.compose.ui.theme.textColor

/**
 * With TextFieldValue, selection and cursor position travel with the text. If the caller does not
 * store the value passed to onValueChanged and feed it back as text, edits will not show.
 */
@Composable
internal fun CustomTextField(modifier: Modifier, text: TextFieldValue, textStyle: TextStyle, line: IndicatorLine, onValueChanged: (TextFieldValue) -> Unit, placeholder: (@Composable () -> Unit)?, trailingContent: (@Composable () -> Unit)?, keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions) {
    ConstraintLayout(modifier = modifier) {
        val (textField, trailingIcon, divider) = createRefs()
        BasicTextField(value = text, onValueChange = { newText ->
            onValueChanged(newText)
        }, modifier = Modifier.constrainAs(textField) {
            start.linkTo(parent.start)
            // With trailing content, the text ends where the trailing row begins; otherwise it
            // ends at the parent's end. fillToConstraints then gives the text exactly that span,
            // so typed text does not run under the trailing content.
            end.linkTo(if (trailingContent != null) trailingIcon.start else parent.end)
            width = Dimension.fillToConstraints
        }, textStyle = textStyle.copy(color = MaterialTheme.colorScheme.textColor), keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, cursorBrush = SolidColor(MaterialTheme.colorScheme.textColor), decorationBox = { innerTextField ->
            Box {
                // isBlank is also true for whitespace-only text, so an input of "  " still shows
                // the placeholder. innerTextField is drawn after it in the Box, so the input sits
                // on top.
                if (text.text.isBlank()) {
                    placeholder?.invoke()
                }
                innerTextField()
            }
        })
        if (trailingContent != null) {
            Row(modifier = Modifier.constrainAs(trailingIcon) {
                // Only the end edge is constrained, so the row keeps its own width at the right of
                // the parent.
                end.linkTo(parent.end)
            }) {
                trailingContent()
            }
        }
        // The divider is pinned to the parent's bottom edge, below the text field.
        if (line.isEnabled) {
            val thickness = line.thickness
            val color = line.color
            Divider(modifier = Modifier
                .constrainAs(divider) {
                    bottom.linkTo(parent.bottom)
                }, thickness = thickness, color = color)
        }
    }
}

/**
 * Keyboard options and actions default to the Compose defaults here, while the TextFieldValue
 * overload requires both.
 */
@Composable
internal fun CustomTextField(modifier: Modifier, text: String, textStyle: TextStyle, onValueChanged: (String) -> Unit, line: IndicatorLine, placeholder: (@Composable () -> Unit)?, keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default) {
    // The plain-text variant never shows trailing content.
    val trailingContent: (@Composable () -> Unit)? = null
    ConstraintLayout(modifier = modifier) {
        val (textField, trailingIcon, divider) = createRefs()
        BasicTextField(value = text, onValueChange = { newText ->
            onValueChanged(newText)
        }, modifier = Modifier.constrainAs(textField) {
            start.linkTo(parent.start)
            end.linkTo(if (trailingContent != null) trailingIcon.start else parent.end)
            width = Dimension.fillToConstraints
        }, textStyle = textStyle.copy(color = MaterialTheme.colorScheme.textColor), keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, cursorBrush = SolidColor(MaterialTheme.colorScheme.textColor), decorationBox = { innerTextField ->
            Box {
                // Blankness is checked on the String passed in, not on the field's internal state.
                if (text.isBlank()) {
                    placeholder?.invoke()
                }
                innerTextField()
            }
        })
        if (trailingContent != null) {
            Row(modifier = Modifier.constrainAs(trailingIcon) {
                end.linkTo(parent.end)
                height = Dimension.fillToConstraints
            }) {
                trailingContent()
            }
        }
        if (line.isEnabled) {
            val thickness = line.thickness
            val color = line.color
            Divider(modifier = Modifier
                .padding(top = (5.dp))
                .constrainAs(divider) {
                    bottom.linkTo(parent.bottom)
                }, thickness = thickness, color = color)
        }
    }
}
