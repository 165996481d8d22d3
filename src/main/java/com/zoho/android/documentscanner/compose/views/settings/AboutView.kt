package com.zoho.android.documentscanner.compose.views.settings

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

/**
 * Renders the settings list beneath the shared top bar; navigateUp is handed to the top bar.
 */
@Composable
fun AboutView(navigateUp: () -> Unit) {
    Scaffold(
        topBar = { TopBar(navigateUp) },
        content = {
            SettingsView(paddingValues = it)
        }
    )
}
