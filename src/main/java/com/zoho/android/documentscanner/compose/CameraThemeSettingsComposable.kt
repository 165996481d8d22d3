/*
 * Thin composable entry points that hand the shared settings view model straight to the camera
 * settings content and the theme view, adding no state of their own.
 */
package com.zoho.android.documentscanner.compose

import androidx.compose.runtime.Composable
import com.zoho.android.documentscanner.compose.views.settings.CameraSettingsContent
import com.zoho.android.documentscanner.compose.views.settings.ThemeView
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel

@Composable
internal fun CameraThemeSettingsComposable(
    viewModel: SettingsViewModel
) {
    CameraSettingsContent(viewModel)
}

@Composable
internal fun ThemeRoute(themeViewModel: SettingsViewModel) {
    ThemeView(themeViewModel)
}
