/*
 * Shows three preference switches, for auto-scan, notifications and analytics, stacked in a column
 * with a one-dp divider between each pair. Each switch takes its checked value from its own
 * MutableState, so the screen follows whatever the caller or the handlers write there. Auto-scan
 * and analytics changes go to PreferenceSyncHandler together with both AppPreferences and
 * UserPreferences. Notification changes go to PreferenceStateSaver with AppPreferences only.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.elements.SwitchContainer
import com.zoho.android.documentscanner.compose.ui.theme.getDividerColor
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences

/**
 * Titles are resolved through the context given here with getString rather than stringResource, so
 * they come from this context instead of the composition's local one.
 */
class PreferencesScreen (
    private val context: Context,
    private val appPreferences: AppPreferences,
    private val userPreferences: UserPreferences,
    private val isAutoScanEnabled: MutableState<Boolean>,
    private val isNotificationsEnabled: MutableState<Boolean>,
    private val isAnalyticsEnabled: MutableState<Boolean>
)
{
    @Composable
    operator fun invoke(paddingValues: PaddingValues)
    {
        Box (
            modifier = Modifier.fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(paddingValues)
        )
        {
                Column {
                    // As with the other two switches, the new checked value passed to the callback
                    // is not used; the handler receives the state holder itself, and the switch
                    // redraws only once that holder changes.
                    SwitchContainer (
                        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.SettingsMediumPadding)),
                        checked = isAutoScanEnabled.value,
                        onCheckedChange = {
                            PreferenceSyncHandler(
                                appPreferences,
                                userPreferences,
                                isAutoScanEnabled
                            )
                        },
                        title = context.getString(R.string.auto_scan_settings_title)
                    )
                    // Dividers are inset 16 dp at the start only, so they reach the end edge,
                    // while the switches keep horizontal padding on both sides.
                    Divider(
                        modifier = Modifier.padding(start = 16.dp),
                        color = MaterialTheme.colorScheme.getDividerColor(),
                        thickness = 1.dp
                    )
                    // Notifications pass only appPreferences and the state holder to their
                    // handler, leaving UserPreferences out.
                    SwitchContainer (
                        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.SettingsMediumPadding)),
                        checked = isNotificationsEnabled.value,
                        onCheckedChange = {
                            PreferenceStateSaver(
                                appPreferences,
                                isNotificationsEnabled
                            )
                        },
                        title = context.getString(R.string.preferences_screen_notifications)
                    )
                    Divider(
                        modifier = Modifier.padding(start = 16.dp),
                        color = MaterialTheme.colorScheme.getDividerColor(),
                        thickness = 1.dp
                    )
                    // Analytics shares PreferenceSyncHandler with auto-scan and differs only in
                    // the state holder it passes.
                    SwitchContainer (
                        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.SettingsMediumPadding)),
                        checked = isAnalyticsEnabled.value,
                        onCheckedChange = {
                            PreferenceSyncHandler(
                                appPreferences,
                                userPreferences,
                                isAnalyticsEnabled
                            )
                        },
                        title = context.getString(R.string.preferences_screen_analytics_title)
                    )
                }
        }
    }
}
