/*
 * Handles a theme switch toggle as a (Boolean) -> Unit and chooses its behavior from kind. With
 * kind 0 it passes the new value to the view model's applyTheme and queues a device-theme sync
 * record. With any other kind it stores the dark-theme flag, sets the app-wide night mode, logs an
 * analytics event, saves an accent color string and refreshes the view model's UI state. It then
 * sends a local broadcast and queues a night-mode sync record.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel

class ThemeSwitchListener(
    private val viewModel: SettingsViewModel,
    private val kind: Int
) : (Boolean) -> Unit{
    override fun invoke(it: Boolean) {
        when(kind) {
            0 -> { // Device theme switch handle
                viewModel.applyTheme(it)
                DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                    "USER_PREFERENCE",
                    SyncUserPrefTypes.DEVICE_THEME_ENABLE.value, 1001
                )
            }
            else -> {
                val newTheme: Boolean = it
                val context: Context = DocScanApplication.getContext()

                viewModel.userPrefs.isDarkTheme = newTheme
                // Masking with 0xFFFFFF drops the alpha byte, so the format gives exactly six hex
                // digits; for example, 0xFF123456 becomes "#123456".
                var selectedColor = context.resources.getColor(R.color.c_ff00bb9a) and 0xFFFFFF
                var color = String.format("#%06X", selectedColor)
                // The color computed above is kept when newTheme is false; in dark mode it is
                // replaced by the second color resource.
                if (newTheme) {
                    // setDefaultNightMode applies to all AppCompat activities, and any that are
                    // already started get recreated.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_NIGHT_MODE_ON)
                    selectedColor = context.resources.getColor(R.color.c_ff0bb3f0) and 0xFFFFFF
                    color = String.format("#%06X", selectedColor)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_NIGHT_MODE_OFF)
                }

                // This is stored after the branch, so whichever color the branch left is the one
                // saved.
                viewModel.appPrefs.themePreference = color
                viewModel.refreshUiState()

                val localBroadcastManager = LocalBroadcastManager.getInstance(context)
                val intent = Intent("com.zoho.android.docscanner.theme.resultBroadcast")
                // The intent carries no extras; only its action string tells receivers that the
                // theme changed.
                localBroadcastManager.sendBroadcast(intent)
                DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                    "USER_PREFERENCE",
                    SyncUserPrefTypes.NIGHT_MODE_ENABLE.value, 1001
                )
            }
        }
    }

}
