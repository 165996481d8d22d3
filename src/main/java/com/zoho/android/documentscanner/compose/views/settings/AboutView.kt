package com.zoho.android.documentscanner.compose.views.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.SettingsDependencyFactory
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar

/**
 * The About screen beneath the shared top bar, which navigateUp closes: the open source licences,
 * the privacy policy and the terms of service.
 */
@Composable
fun AboutView(navigateUp: () -> Unit) {
    val context = LocalContext.current
    Scaffold(
        topBar = { SettingsTopBar(title = stringResource(R.string.about), onBackPressed = navigateUp) },
        content = { padding ->
            Column(
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(padding)
            ) {
                // Factory modes 6, 7 and 8 open the licences, the privacy policy and the end user
                // licence agreement.
                SettingsItem(title = stringResource(R.string.open_source_licences), onClick = { SettingsDependencyFactory(context, 6).invoke() })
                SettingsItem(title = stringResource(R.string.action_privacypolicy), onClick = { SettingsDependencyFactory(context, 7).invoke() })
                SettingsItem(title = stringResource(R.string.action_termsandservice), onClick = { SettingsDependencyFactory(context, 8).invoke() })
            }
        }
    )
}
