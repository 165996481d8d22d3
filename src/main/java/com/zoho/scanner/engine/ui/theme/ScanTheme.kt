package com.zoho.scanner.engine.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Reads the scanner's color tokens from the composition.
 *
 * When [ScanTheme] has provided colors, those win. Otherwise the colors are
 * built from the color scheme currently in the composition.
 */
object ScanTheme {
    /**
     * Getter runs on every read; without a provided theme the fallback is rebuilt each time.
     */
    val colors: ScanColors
        @Composable get() = LocalScanColors.current ?: ScanColors.from(MaterialTheme.colorScheme)
}
