/*
 * Routes for three settings detail pages, each remembering a back handler that pops the navigation
 * back stack and passing it, with values read from the activity, to its view. The guest flag and
 * preferences are read from the activity on each recomposition rather than held in Compose state.
 */
package com.zoho.android.documentscanner.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.zoho.android.documentscanner.compose.views.settings.BusinessCardOptionsView
import com.zoho.android.documentscanner.compose.views.settings.DefaultFilterView
import com.zoho.android.documentscanner.compose.views.settings.PrivacySettingsView

@Composable
internal fun PrivacySettingsScreen(
    navigator: NavHostController,
    settingsActivityV2: SettingsActivityV2
) {
    val isGuestUser = settingsActivityV2.appPreferences.isGuestUser()
    // Keyed on the navigator, so the same lambda instance survives recompositions until the
    // controller changes.
    val handleBack: () -> Unit = remember(navigator) {
        {
            navigator.popBackStack()
        }
    }
    PrivacySettingsView(
        handleBack,
        isGuestUser,
        settingsActivityV2
    )
}

@Composable
internal fun DefaultFilterRoute(
    navigator: NavHostController,
    settingsActivityV2: SettingsActivityV2
) {
    val appPreferences = settingsActivityV2.appPreferences
    val handleBack: () -> Unit = remember(navigator) {
        {
            navigator.popBackStack()
        }
    }
    DefaultFilterView(appPreferences, handleBack)
}

@Composable
internal fun  BusinessCardOptionsRoute(
    navigator: NavHostController,
    settingsActivityV2: SettingsActivityV2
) {
    val handleBack: () -> Unit = remember(navigator) {
        {
            navigator.popBackStack()
        }
    }
    BusinessCardOptionsView(handleBack, settingsActivityV2)
}
