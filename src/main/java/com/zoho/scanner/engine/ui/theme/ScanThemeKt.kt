@file:JvmName("ScanThemeKt")

package com.zoho.scanner.engine.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/** Scanner colors installed by [ScanTheme]; none until a theme is installed. */
internal val LocalScanColors = staticCompositionLocalOf<ScanColors?> { null }

/**
 * Static local: supplying different colors recomposes all of content, not only the places that
 * read them.
 */
@Composable
internal fun ScanTheme(colors: ScanColors, content: @Composable () -> Unit) = CompositionLocalProvider(
    LocalScanColors provides colors,
    content = content,
)
