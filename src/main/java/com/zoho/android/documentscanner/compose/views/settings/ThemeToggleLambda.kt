/*
 * Applies a theme switch change from the settings screen. It stores the new choice, sets
 * AppCompat's default night mode, saves a matching color as a "#RRGGBB" string and asks the
 * settings view model to refresh its state. The class is a function object, so one instance can be
 * passed wherever a (Boolean) -> Unit callback is expected. Each call then notifies other screens:
 * a local broadcast for mode 0, and an EventBus "themeChanged" post for any other mode. It also
 * queues a USER_PREFERENCE sync record, which is skipped when DocScanApplication.syncHandler is
 * null.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import org.greenrobot.eventbus.EventBus

// Mode 0 handles the "use system theme" toggle, any other mode the night mode toggle
class ThemeToggleLambda(
    private val mode: Int,
    private val userPrefs: UserPreferences,
    private val context: Context,
    private val appPrefs: AppPreferences,
    private val settingsViewModel: SettingsViewModel,
    private val themeState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // The compose state is written first, so the bound switch shows the new value before the
        // preferences and night mode change.
        themeState.value = isChecked;
        when (mode) {
            0 -> {
                userPrefs.saveBoolean("useSystemTheme", isChecked)
                // Masking with 0xFFFFFF drops the alpha byte, so an opaque color 0xFF1E88E5
                // becomes "#1E88E5". This mid_blue value is kept when the device theme is turned
                // off and dark theme is not set.
                var themeCodeStr =
                    String.format("#%06X", 0xFFFFFF and context.resources.getColor(R.color.mid_blue))
                if (isChecked) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    themeCodeStr = String.format(
                        "#%06X",
                        0xFFFFFF and context.resources.getColor(R.color.mid_blue)
                    )
                    appPrefs.setThemePreference(themeCodeStr)
                    settingsViewModel.refreshUiState()
                } else {
                    // With the device theme off, the stored night mode choice decides the mode.
                    // Only when that choice is dark is the saved color switched to
                    // dark_theme_color.
                    val isDark = userPrefs.isDarkTheme
                    if (isDark) {
                        themeCodeStr = String.format("#%06X", 0xFFFFFF and context.resources.getColor(R.color.dark_theme_color));
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }
                    // Only the path that turns the device theme off marks the user preferences as
                    // changed.
                    userPrefs.setUserPrefChanged(true)
                    appPrefs.setThemePreference(themeCodeStr)
                    settingsViewModel.refreshUiState()
                }
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("com.zoho.android.docscanner.theme.resultBroadcast"))
                DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                    "USER_PREFERENCE",
                    SyncUserPrefTypes.DEVICE_THEME_ENABLE.value,
                    1001
                )
            }

            else -> {
                // Here isChecked is the night mode state itself: on selects MODE_NIGHT_YES with
                // dark_theme_color, off selects MODE_NIGHT_NO with mid_blue.
                userPrefs.setDarkTheme(isChecked)
                if (isChecked) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_NIGHT_MODE_ON)
                    val themeCodeStr = String.format("#%06X", 0xFFFFFF and context.resources.getColor(R.color.dark_theme_color))
                    appPrefs.setThemePreference(themeCodeStr)
                    settingsViewModel.refreshUiState()
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_NIGHT_MODE_OFF)
                    val themeCodeStr = String.format("#%06X", 0xFFFFFF and context.resources.getColor(R.color.mid_blue))
                    appPrefs.setThemePreference(themeCodeStr)
                    settingsViewModel.refreshUiState()
                }
                // Both branches post the same string event, and they do so only after the color
                // preference and UI refresh are done.
                EventBus.getDefault().post("themeChanged")
                DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                    "USER_PREFERENCE",
                    SyncUserPrefTypes.NIGHT_MODE_ENABLE.value,
                    1001
                )
            }
        }
    }
}
