/*
 * Holds one toolbar entry: a numeric id, its icon and its text label.
 */
package com.zoho.notebook.editorsdk.compose

import androidx.compose.ui.graphics.vector.ImageVector

internal data class ToolbarOption(val id: Int, val icon: ImageVector, val label: String)
