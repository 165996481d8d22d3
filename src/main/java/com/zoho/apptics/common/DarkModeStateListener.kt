/*
 * Adapts a Boolean callback to ThemeDarkModeListener, passing each dark-mode change straight
 * through.
 */
package com.zoho.apptics.common

class DarkModeStateListener(private val isDarkMode: (Boolean) -> Unit) : ThemeDarkModeListener {
    override fun onDarkModeChanged(isDark: Boolean) {
        isDarkMode(isDark)
    }
}
