/*
 * A full-width row with a title pinned to the start and a switch pinned to the end. The checked
 * state belongs to the caller, and each toggle is passed up through onCheckedChanged.
 */
package com.zoho.android.documentscanner.compose.elements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor

@Composable
fun SwitchContainer(
    modifier: Modifier,
    enabled: Boolean = true,
    switchTitle: String,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit
) {
    val context = LocalContext.current
    Box(modifier = modifier.fillMaxWidth()) {
        // TextAlign.Center only centers lines within the text's own width, while the text itself
        // is placed at the start of the box.
        Text(
            modifier = Modifier.align(Alignment.CenterStart),
            text = switchTitle,
            color = MaterialTheme.colorScheme.getContentColor(),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        // The switch does not change by itself. It shows a new position only when the caller
        // passes a new checked value. Checked parts use the theme primary color, with the track at
        // 30% alpha. The unchecked thumb, track and border all use one color resource, and the
        // track and border are at 30% alpha.
        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChanged(it) },
            modifier = Modifier.align(Alignment.CenterEnd),
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.primary,
                checkedTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                uncheckedThumbColor = colorResource(id = 2131100938),
                uncheckedTrackColor = colorResource(id = 2131100938).copy(alpha = 0.3f),
                uncheckedBorderColor = colorResource(id = 2131100938).copy(alpha = 0.3f)
            )
        )
    }
}
