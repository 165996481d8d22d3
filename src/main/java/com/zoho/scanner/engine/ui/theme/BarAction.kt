/*
 * Holds one bar action: icon, label, click handler and enabled flag.
 */
package com.zoho.scanner.engine.ui.theme

import androidx.compose.ui.graphics.vector.ImageVector

data class BarAction(
    val icon: ImageVector,
    val label: String,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
)
