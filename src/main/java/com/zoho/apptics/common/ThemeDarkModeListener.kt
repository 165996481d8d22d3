package com.zoho.apptics.common

/**
 * Told whether the analytics settings screen opened in dark mode.
 */
interface ThemeDarkModeListener {
    fun onDarkModeChanged(isDark: Boolean)
}
