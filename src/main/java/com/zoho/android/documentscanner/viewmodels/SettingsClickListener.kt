/*
 * Wraps a settings tap as one event: the chosen action and whether its feature is available.
 */
package com.zoho.android.documentscanner.viewmodels

sealed class SettingsClickListener {
    data class OnClick(val action: SettingsAction, val isFeatureAvailable: Boolean) : SettingsClickListener()
}
