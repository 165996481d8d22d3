/*
 * Builds the manage-account settings screen: a scaffold with a titled top bar whose back press
 * calls navigateUp, and SettingsScreenContent inset by the scaffold padding. The remembered loader
 * flag is handed down as the state holder, not its value, so the content can both read and set it.
 */
package com.zoho.android.documentscanner.compose.views.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.elements.SettingsScreenContent
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel

@Composable
fun ManageAccountView(
    activity: FragmentActivity,
    settingsViewModel: SettingsViewModel,
    navigateUp: () -> Unit
) {
    val shouldNavigateBack = remember { mutableStateOf(false) }
    val showLoader = remember { mutableStateOf(false) }

    // The effect clears the flag before navigating, so the next recomposition drops this branch
    // and navigateUp runs once each time the flag is raised.
    if (shouldNavigateBack.value) {
        LaunchedEffect(Unit) {
            shouldNavigateBack.value = false
            navigateUp()
        }
    }
    Scaffold(topBar = {
        SettingsTopBar(
            title = stringResource(R.string.label_manage_account),
            onBackPressed = navigateUp
        )
    }, content = { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            SettingsScreenContent(
                settingsViewModel = settingsViewModel,
                activity = activity,
                showLoader = showLoader,
            )
        }
    })

}
