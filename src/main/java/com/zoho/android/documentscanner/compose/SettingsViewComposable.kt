/*
 * Composes the main settings list, giving it the activity's preferences, a remembered
 * progress-dialog toggle and a navigation callback.
 */
package com.zoho.android.documentscanner.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.zoho.android.documentscanner.compose.views.settings.SettingsView
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel

@Composable
internal fun SettingsViewComposable(
    viewModel: SettingsViewModel,
    settingsActivityV2: SettingsActivityV2,
    navigator: NavHostController,
    popInclusive: MutableState<Boolean>
) {
    val appPreferences = settingsActivityV2.appPreferences
    // Shows or hides the activity's progress dialog as the settings state's loader flag says.
    val toggleProgressDialog: (Boolean) -> Unit = remember(settingsActivityV2) {
        { show -> SettingsValueChangeHandler(settingsActivityV2, 1).invoke(show) }
    }
    // Clears popInclusive before navigating so the shared transitions slide forward; the route
    // string is the enum constant's name.
    val navigateToSettingsFeature: (NavScreens) -> Unit = remember(navigator) {
        { screen: NavScreens ->
            popInclusive.value = false
            navigator.navigate(screen.name)
        }
    }

    SettingsView(
        viewModel,
        appPreferences,
        toggleProgressDialog,
        navigateToSettingsFeature,
        settingsActivityV2
    )
}
