/*
 * Receives the new theme and accent values together as two Int values.
 */
package com.zoho.android.documentscanner.interfaces

interface ThemeColorChangeListener {
    fun onThemeColorChanged(theme : Int, accent : Int)
}
