/*
 * Routes for list-style settings pages: email templates, account management, translation and OCR
 * language lists, and workflow actions. Most wrap navigator.popBackStack in a remembered lambda
 * and pass it with the activity to the view. The two language routes expose it as a callback
 * taking any value, so picking a language just returns to the previous screen. The workflow route
 * instead reads its input from the view model's argument map and gives its view a forward navigate
 * function.
 */
package com.zoho.android.documentscanner.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import android.os.Bundle
import androidx.navigation.NavHostController
import com.zoho.android.documentscanner.compose.views.settings.EmailTemplateView
import com.zoho.android.documentscanner.compose.views.settings.ManageAccountView
import com.zoho.android.documentscanner.compose.views.settings.OcrLanguageListView
import com.zoho.android.documentscanner.compose.views.settings.TranslateLanguageListView
import com.zoho.android.documentscanner.compose.views.settings.WorkFlowActionListView
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel

@Composable
internal fun  EmailTemplateScreen(
    navigator: NavHostController,
    settingsActivityV2: SettingsActivityV2
) {
    val handleBack: () -> Unit = remember(navigator) {
        {
            navigator.popBackStack()
        }
    }
    EmailTemplateView(
        handleBack,
        settingsActivityV2
    )
}

@Composable
internal fun  ManageAccountScreen(
    settingsViewModel: SettingsViewModel,
    navigator: NavHostController,
    settingsActivityV2: SettingsActivityV2
) {
    val handleBack: () -> Unit = remember(navigator) {
        {
            navigator.popBackStack()
        }
    }
    ManageAccountView(
        settingsActivityV2,
        settingsViewModel,
        handleBack
    )
}

@Composable
internal fun TranslateLanguageListRoute(
    viewModel: SettingsViewModel,
    navigator: NavHostController,
    activity: SettingsActivityV2
) {
    // The value passed in is discarded and nothing here stores it; the callback only pops the back
    // stack.
    val languageCallback: (Any?) -> Unit = remember(viewModel, navigator) {
        {
            navigator.popBackStack()
        }
    }
    TranslateLanguageListView(
        navigateBack = languageCallback,
        activityV2 = activity,
        isGuestUser = activity.appPreferences.isGuestUser()
    )
}

@Composable
internal fun OcrLanguageListRoute(
    viewModel: SettingsViewModel,
    navigator: NavHostController,
    activity: SettingsActivityV2
) {
    val languageCallback: (Any?) -> Unit = remember(viewModel, navigator) {
        {
            navigator.popBackStack()
        }
    }
    // Guest status goes in as a plain Boolean read at composition time, so the view sees a change
    // only when this route recomposes.
    OcrLanguageListView(
        languageCallback,
        activity,
        activity.appPreferences.isGuestUser()
    )
}

@Composable
internal fun WorkFlowActionListRoute(
    viewModel: SettingsViewModel,
    selectedActions: (Any?) -> Unit,
    navigator: NavHostController
) {
    // Looks up the bundle stored under this key; if it is missing nothing is drawn, and a value of
    // another type makes the cast throw ClassCastException.
    val workflowBundle = viewModel.arguments["WorkFlowActionListView"] as Bundle?
    workflowBundle?.let { bundle ->
        val navigateTo: (String) -> Unit = remember(navigator) {
            { route: String ->
                navigator.navigate(route)
            }
        }
        WorkFlowActionListView(
            bundle,
            selectedActions,
            navigateTo
        )
    }
}
