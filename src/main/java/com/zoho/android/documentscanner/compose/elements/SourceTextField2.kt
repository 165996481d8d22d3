/*
 * Shows a text field with a hint, plus a red error icon beside it and red error text below it when
 * isError is true. The caller owns the text: each edit goes to onValueChange, and the field shows
 * only what comes back in valueText.
 */
package com.zoho.android.documentscanner.compose.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Source TextField with a hint, an optional error icon and an error text below it
 * */
@Composable
fun SourceTextField2(
    valueText: String,
    hintText: String,
    textStyle: TextStyle,
    onValueChange: (String) -> Unit,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    isError: Boolean = false,
    errorText: String = "",
    textSize: TextUnit = 12.sp,
    contentAlignment: Alignment = Alignment.TopStart,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    modifier: Modifier,
) {

    // The Column stacks the input row above the optional error text.
    Column {
        // The field and icon share the row by weight in proportion to the total weight. With the
        // icon, a 300dp row gives the field 270dp and the icon 30dp. Without it, the field's 0.9
        // is the only weight, so it takes the whole row. The caller's modifier applies to the
        // field, not to the Column.
        Row(verticalAlignment = Alignment.CenterVertically) {
            //EditText
            BasicTextField(
                value = valueText,
                onValueChange = { onValueChange(it) },
                modifier = modifier.weight(0.9f),
                textStyle = textStyle,
                singleLine = singleLine,
                maxLines = if (singleLine) 1 else maxLines,
                minLines = minLines,
                onTextLayout = { onTextLayout(it) },
                decorationBox = { innerTextField ->
                    Box(contentAlignment = contentAlignment) {
                        // The hint shows only while valueText is empty. It is drawn under the
                        // inner field in the same Box, so both use contentAlignment.
                        if (valueText.isEmpty()) {
                            Text(text = hintText, style = textStyle)
                        }
                        innerTextField()
                    }
                }
            )
            // Error icon
            if (isError) {
                // The error icon is tinted red.
                Image(
                    painter = painterResource(id = 2131230895),
                    contentDescription = "",
                    modifier = Modifier.weight(0.1f),
                    colorFilter = ColorFilter.tint(Color.Red)
                )
            }
        }
        // The error text uses textSize, which defaults to 12sp. If isError is true with the
        // default empty errorText, this Text shows nothing.
        if (isError) {
            Text(
                text = errorText,
                modifier = Modifier,
                color = Color.Red,
                fontSize = textSize
            )
        }
    }
}
