package com.zoho.android.documentscanner.compose.views.settings

import N0.k0_2
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import com.zoho.android.documentscanner.compose.PreferencesContent
import com.zoho.android.documentscanner.compose.ui.theme.AppTheme
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel

/**
 * Skipping depends only on bit 1 of changed; settingsViewModel is passed on to the restart lambda.
 */
fun CameraSettingsContent(
    settingsViewModel: SettingsViewModel,
    composer: N0.n_2,
    changed: Int
) {
    val composerImpl = composer as N0.N_2
    composerImpl.c0(228892017)
    val skipBit = changed and 1
    if (composerImpl.S(skipBit, skipBit != 0)) {
        val context = composerImpl.j(LocalContext) as Context
        val prefs = AppPreferences(context)
        val userPrefs = UserPreferences(context)

        // Remembered states seeded from the stored preferences
        var flashValue = composerImpl.P()
        val empty = N0.m.a
        // Each state is created from AppPreferences only when its slot reads N0.m.a, so later
        // preference changes are not reread while the stored state exists.
        if (flashValue == empty) {
            flashValue = N0.j_2.s(prefs.flash())
            composerImpl.l0(flashValue)
        }
        val flashAutoEnabled = flashValue as k0_2
        var multiModeValue = composerImpl.P()
        if (multiModeValue == empty) {
            multiModeValue = N0.j_2.s(prefs.multiMode())
            composerImpl.l0(multiModeValue)
        }
        val multiMode = multiModeValue as k0_2
        var captureModeValue = composerImpl.P()
        if (captureModeValue == empty) {
            captureModeValue = N0.j_2.s(prefs.captureMode())
            composerImpl.l0(captureModeValue)
        }
        val captureMode = captureModeValue as k0_2

        // The three states are handed to PreferencesContent, so writes to them are seen by that
        // content; nothing here writes them back to prefs.
        AppTheme(
            null, false,
            X0.r_2.e(
                -550233599,
                PreferencesContent(context, prefs, userPrefs, captureMode, flashAutoEnabled, multiMode, 3),
                composerImpl
            ),
            composerImpl, 3072, 7
        )
    } else {
        composerImpl.V()
    }
    // t() may return null; when it does not, the restart lambda re-invokes this screen with the
    // same settingsViewModel and changed.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = SettingsScreenRestart(settingsViewModel, changed, 0)
    }
}
