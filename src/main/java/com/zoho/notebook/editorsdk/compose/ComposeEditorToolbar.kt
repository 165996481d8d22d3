package com.zoho.notebook.editorsdk.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged

internal val editorToolbarOptions = listOf(
    ToolbarOption(1, Icons.Filled.Check, "Checklist"),
    ToolbarOption(2, Icons.Filled.List, "Bullet list"),
    ToolbarOption(3, Icons.Filled.DateRange, "Date"),
    ToolbarOption(4, Icons.Filled.Add, "Image"),
)

/**
 * The editor's toolbar: a button per option, the chosen one highlighted until chosen again.
 * Nothing shows while hidden or read-only; [onHeightChange] gets its height in pixels.
 */
@Composable
internal fun ComposeEditorToolbar(
    modifier: Modifier = Modifier,
    showToolbar: Boolean,
    isReadOnly: Boolean,
    onHeightChange: (height: Int) -> Unit = {},
    items: List<ToolbarOption> = editorToolbarOptions,
) {
    if (!showToolbar || isReadOnly) return
    var selectedId by remember { mutableStateOf<Int?>(null) }
    Row(modifier.background(Color.White).onSizeChanged { onHeightChange(it.height) }) {
        items.forEach { option ->
            IconButton(onClick = { selectedId = if (selectedId == option.id) null else option.id }) {
                Icon(option.icon, option.label, tint = if (selectedId == option.id) Color(0xFF1E88E5) else Color.DarkGray)
            }
        }
    }
}
