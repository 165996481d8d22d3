package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.compose.ui.theme.SettingsTheme
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel

/**
 * The camera settings page, in the settings theme of settingsViewModel.
 */
@Composable
fun CameraSettingsContent(
    settingsViewModel: SettingsViewModel
) {
    val context = LocalContext.current
    val prefs = AppPreferences(context)
    val userPrefs = UserPreferences(context)

    // Remembered states seeded from the stored preferences. Each state is created from
    // AppPreferences only on the first composition, so later preference changes are not reread
    // while the stored state exists.
    val flashAutoEnabled = remember { mutableStateOf(prefs.flash()) }
    val multiMode = remember { mutableStateOf(prefs.multiMode()) }
    val captureMode = remember { mutableStateOf(prefs.captureMode()) }

    // The three states are handed to PreferencesContent, so writes to them are seen by that
    // content; PreferencesContent also stores each change.
    SettingsTheme(settingsViewModel = settingsViewModel) {
        PreferencesContent(context, prefs, userPrefs, captureMode, flashAutoEnabled, multiMode)
    }
}

/**
 * The camera preferences: automatic flash, several pages in one scan, and the capture mode (1
 * captures by itself once a page is found, 0 waits for the shutter). Each switch updates its state
 * and stores the value the camera reads when it opens.
 */
@Composable
private fun PreferencesContent(
    context: Context,
    prefs: AppPreferences,
    userPrefs: UserPreferences,
    captureMode: MutableState<Int>,
    flashAutoEnabled: MutableState<Boolean>,
    multiMode: MutableState<Boolean>
) {
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        SettingsTopBar(title = stringResource(R.string.camera_settings), onBackPressed = { (context as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() })
        SettingsItemWithSwitch(
            title = stringResource(R.string.camera_settings_flash_auto),
            subtitle = null,
            checkedState = flashAutoEnabled.value,
            onCheckedChanged = {
                flashAutoEnabled.value = it
                prefs.setFlash(it)
            }
        )
        SettingsItemWithSwitch(
            title = stringResource(R.string.camera_settings_multi_mode),
            subtitle = null,
            checkedState = multiMode.value,
            onCheckedChanged = {
                multiMode.value = it
                prefs.setMultiMode(it)
            }
        )
        SettingsItemWithSwitch(
            title = stringResource(R.string.camera_settings_auto_capture),
            subtitle = stringResource(if (captureMode.value == 1) R.string.scan_camera_auto_caption else R.string.scan_camera_manual_caption),
            checkedState = captureMode.value == 1,
            onCheckedChanged = {
                captureMode.value = if (it) 1 else 0
                prefs.setCaptureMode(captureMode.value)
            }
        )
    }
}
