package com.zoho.scanner.engine.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Colors for the scan overlays. */
data class ScanColors(
    val outline: Color,
    val outlineReady: Color,
    val handle: Color,
    val scrim: Color,
    val onScrim: Color,
    val accent: Color,
    val onAccent: Color,
    // Surface roles default to a fixed dark palette.
    val surface: Color = Color(0xFF141218),
    val surfaceContainer: Color = Color(0xFF211F26),
    val surfaceContainerHigh: Color = Color(0xFF2B2930),
    val onSurface: Color = Color(0xFFE6E1E5),
    val onSurfaceVariant: Color = Color(0xFFCAC4D0),
    val outlineVariant: Color = Color(0xFF49454F),
    val error: Color = Color(0xFFFFB4AB),
) {
    /**
     * Arguments are positional and all share the Color type, so reordering the constructor's first
     * seven parameters would silently swap roles. Surfaces stay dark whatever the scheme is, even
     * for a light scheme.
     */
    companion object {
        /** Builds the overlay colors from the scheme's primary colors; surface roles keep their defaults. */
        fun from(scheme: ColorScheme) =
            ScanColors(
                Color.White,
                scheme.primary,
                scheme.primary,
                Color.Black.copy(alpha = 0.62f),
                Color.White,
                scheme.primary,
                scheme.onPrimary,
            )
    }
}
