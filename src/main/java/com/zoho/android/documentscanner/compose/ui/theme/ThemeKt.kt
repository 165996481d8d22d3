/*
 * Chooses the Material 3 colour scheme and a dark flag from the settings state, then exposes
 * theme-aware colours to composables. SettingsTheme collects SettingsViewModel's state, resolves
 * system, forced-dark or accent theme, provides the dark flag through LocalIsDarkTheme and wraps
 * content in MaterialTheme. The ColorScheme extension helpers and properties read that flag, so
 * they return correct values only inside SettingsTheme; outside it the local's default of false
 * gives light colours.
 */
package com.zoho.android.documentscanner.compose.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel

import com.zoho.android.documentscanner.viewmodels.SettingsUiState
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel

/**
 * Only four roles are set; the others keep darkColorScheme's defaults, and one dark scheme serves
 * every accent.
 */
private val DarkColorScheme = darkColorScheme(
    primary = color_primary_dark,
    secondary = colorPrimaryDarkTwo,
    tertiary = colorAccentDark,
    background = colorPrimaryDarkTwo
)

/**
 * Each light scheme uses the accent as primary and tertiary, its darker shade as secondary and
 * app_background as background.
 */
private val blueColorScheme = lightColorScheme(
    primary = colorPrimaryBlue,
    secondary = colorPrimaryDarkBlue,
    tertiary = colorPrimaryBlue,
    background = app_background
)

private val redColorScheme = lightColorScheme(
    primary = colorPrimaryRed,
    secondary = colorPrimaryRedDark,
    tertiary = colorPrimaryRed,
    background = app_background
)

private val orangeColorScheme = lightColorScheme(
    primary = colorPrimaryOrange,
    secondary = colorPrimaryDarkOrange,
    tertiary = colorPrimaryOrange,
    background = app_background
)

private val greenColorScheme = lightColorScheme(
    primary = colorPrimaryGreen,
    secondary = colorPrimaryDarkGreen,
    tertiary = colorPrimaryGreen,
    background = app_background
)

private val purpleColorScheme = lightColorScheme(
    primary = colorPrimaryPurple,
    secondary = colorPrimaryDarkPurple,
    tertiary = colorPrimaryPurple,
    background = app_background
)

private val pinkColorScheme = lightColorScheme(
    primary = colorPrimaryPink,
    secondary = colorPrimaryDarkPink,
    tertiary = colorPrimaryPink,
    background = app_background
)

private val indigoColorScheme = lightColorScheme(
    primary = colorPrimaryIndigo,
    secondary = colorPrimaryDarkIndigo,
    tertiary = colorPrimaryIndigo,
    background = app_background
)

// Whether the resolved app theme is dark; read by the color helpers below.
private val LocalIsDarkTheme = staticCompositionLocalOf { false }

@Composable
fun SettingsTheme(
    settingsViewModel: SettingsViewModel = viewModel(),
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // collectAsState recomposes this theme whenever the settings flow emits, so a change on the
    // settings screen restyles content at once.
    val uiState = settingsViewModel.settingsUiState.collectAsState()
    // Precedence is system theme, then forced dark mode, then accent: with isSystemTheme true and
    // isDarkMode false on a dark device, the result is DarkColorScheme; on a light device, the
    // accent scheme.
    val colorScheme = when {
        uiState.value.isSystemTheme -> {
            val isDarkTheme = isSystemInDarkTheme()
            if (isDarkTheme) DarkColorScheme else getThemeColorScheme(uiState)
        }
        uiState.value.isDarkMode -> DarkColorScheme

        else -> getThemeColorScheme(uiState)
    }

    // Mirrors the branches above so the helpers' dark flag agrees with the chosen scheme; changing
    // one without the other would mix dark surfaces with light text.
    val isDarkTheme = when {
        uiState.value.isSystemTheme -> isSystemInDarkTheme()
        uiState.value.isDarkMode -> true
        else -> false
    }


    // The provider sits outside MaterialTheme so both the scheme and the flag reach every
    // composable in content.
    CompositionLocalProvider(
        LocalIsDarkTheme provides isDarkTheme,
        content = { MaterialTheme(colorScheme = colorScheme, content = content) },
    )


}

/**
 * Exact, case-sensitive match on the stored hex code: "#FF7900" gives orange, while "#ff7900" or
 * any unlisted code falls through to blue.
 */
private fun getThemeColorScheme(uiState: State<SettingsUiState>): ColorScheme {
    return when (uiState.value.themeCode) {
        "#00BF62" -> greenColorScheme
        "#2979FF" -> blueColorScheme
        "#3043BF" -> indigoColorScheme
        "#AE30D1" -> purpleColorScheme
        "#E04E7B" -> pinkColorScheme
        "#E53935" -> redColorScheme
        "#FF7900" -> orangeColorScheme
        else -> blueColorScheme
    }
}

@Composable
fun ColorScheme.getCardColor(): Color {
    // The flag comes from the nearest SettingsTheme rather than from this ColorScheme's own
    // values.
    return if (LocalIsDarkTheme.current) {
        card_view_color_dark
    } else {
        Color.White
    }
}

@Composable
fun ColorScheme.getDividerColor(): Color {
    return if (LocalIsDarkTheme.current) {
        divider_color_for_dark_theme
    } else {
        divider_color_for_light_theme
    }
}

@Composable
fun ColorScheme.getIconColor(): Color {
    // Both branches return icon_color.
    return if (LocalIsDarkTheme.current) {
        icon_color
    } else {
        icon_color
    }
}

@Composable
fun ColorScheme.getShareIntentListBg(): Color {
    return if (LocalIsDarkTheme.current) {
        share_intent_list_bg_dark
    } else {
        share_intent_list_bg_light
    }
}
@Composable
fun ColorScheme.getTagBackgroundColor(): Color {
    return if (LocalIsDarkTheme.current) {
        tag_background_color_dark
    } else {
        tag_background_color
    }
}

@Composable
fun ColorScheme.getContentColor(): Color {
    return if (LocalIsDarkTheme.current) {
        Color.White
    } else {
        Color.Black
    }
}

/**
 * Light theme gets 40% black; dark theme gets opaque grey.
 */
@Composable
fun ColorScheme.getOverlayColor(): Color {
    return if (LocalIsDarkTheme.current) {
        work_flow_items_dark
    } else {
        black_alpha_40
    }
}

// Colour names the settings screens read from the scheme; each follows the dark flag like the
// helpers above.
val ColorScheme.textColor: Color
    @JvmName("textColorProp") @Composable get() = getContentColor()

val ColorScheme.primaryTextColor: Color
    @Composable get() = getContentColor()

val ColorScheme.titleColor: Color
    @Composable get() = getContentColor()

val ColorScheme.contentColor: Color
    @JvmName("contentColorProp") @Composable get() = getContentColor()

@Composable
fun ColorScheme.getTextColor(): Color = getContentColor()

val ColorScheme.dividerColor: Color
    @JvmName("dividerColorProp") @Composable get() = getDividerColor()

val ColorScheme.iconTintColor: Color
    @Composable get() = getIconColor()

val ColorScheme.containerColor: Color
    /**
     * Container colour follows getCardColor: white in the light theme, card_view_color_dark in the
     * dark one.
     */
    @Composable get() = getCardColor()
