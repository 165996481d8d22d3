/*
 * Row-scoped Compose content that draws a red check icon when showIcon is true and nothing
 * otherwise, so it can be placed inside a button or another row.
 */
package com.zoho.android.documentscanner.compose.views.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.ButtonContentLambda(showIcon: Boolean) {
    if (showIcon) {
        Icon(Icons.Default.Check, contentDescription = "content description", tint = Color.Red)
    }
}
