package com.zoho.android.documentscanner.compose

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.zoho.android.documentscanner.compose.views.settings.AutoUploadView
import com.zoho.android.documentscanner.compose.views.settings.BusinessCardOptionsView
import com.zoho.android.documentscanner.compose.views.settings.DefaultFilterView
import com.zoho.android.documentscanner.compose.views.settings.PrivacySettingsView

@Composable
internal fun PrivacySettingsScreen(
    navigator: NavHostController,
    settingsActivityV2: SettingsActivityV2
) {
    // Read once per composition. The view gets a new value only when this composable recomposes.
    val isGuestUser = settingsActivityV2.appPreferences.isGuestUser()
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
internal fun  AutoUploadScreen(
    navigator: NavHostController,
    settingsActivityV2: SettingsActivityV2
) {
    // The request goes through the activity, so the result comes back to SettingsActivityV2 rather
    // than to this composable.
    val startActivityForResult: (Intent, Int) -> Unit = remember(settingsActivityV2) {
        { intent: Intent, requestCode: Int ->
            settingsActivityV2.startActivityForResult(intent, requestCode)
        }
    }
    // remember keyed on navigator gives the view the same lambda across recompositions until the
    // controller changes.
    val handleBack: () -> Unit = remember(navigator) {
        {
            navigator.popBackStack()
        }
    }
    AutoUploadView(startActivityForResult, handleBack, null)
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
