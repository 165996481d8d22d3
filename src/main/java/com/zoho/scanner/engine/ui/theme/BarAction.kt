package com.zoho.scanner.engine.ui.theme

import graphics.ImageAsset

/**
 * Enabled unless enabled is false. Equality also compares the onClick instance.
 */
data class BarAction(
    val icon: ImageAsset,
    val label: String,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
)
