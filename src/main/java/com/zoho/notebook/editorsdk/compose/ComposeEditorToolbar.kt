package com.zoho.notebook.editorsdk.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp

/**
 * The editor's toolbar: a button per option, handed to [onAction] when tapped.
 * Nothing shows while hidden or read-only; [onHeightChange] gets its height in pixels.
 */
@Composable
internal fun ComposeEditorToolbar(
    modifier: Modifier = Modifier,
    showToolbar: Boolean,
    isReadOnly: Boolean,
    onHeightChange: (height: Int) -> Unit = {},
    items: List<ToolbarOption> = emptyList(),
    onAction: (ToolbarOption) -> Unit = {},
) {
    if (!showToolbar || isReadOnly) return
    Row(modifier.height(48.dp).background(Color.White).onSizeChanged { onHeightChange(it.height) }) {
        items.forEach { option ->
            IconButton(onClick = { onAction(option) }) { Icon(option.icon, option.label, tint = Color.DarkGray) }
        }
    }
}
