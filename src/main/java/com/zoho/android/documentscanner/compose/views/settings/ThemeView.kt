/*
 * Builds the theme settings page: a night mode switch, a "use device theme" switch on API 29 and
 * later, and a grid of color swatches. Each switch sends both its toggle and its row click through
 * ThemeToggleLambda, using mode 1 for night mode and mode 0 for the device theme. Each switch is
 * bound to its own remembered MutableState. The swatches come from the R.array.themes integer
 * array, and the selected one is found by comparing it with the theme code in the settings view
 * model's UI state. Picking a swatch saves its color, refreshes that state, posts "themeChanged"
 * and queues a sync record.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.ui.theme.SettingsTheme
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Draws one round 50 dp swatch with a 5 dp border in its own color. The selected swatch is also
 * filled with that color and shows a white check mark, while an unselected one keeps the default
 * container color inside the border. Tapping reports the swatch's own color int, not an index.
 */
@Composable
fun ThemeItem(themeColor: Int, isSelected: Boolean, onItemSelected: (Int) -> Unit) {
    // A selected item is filled with its own color
    val colors = if (isSelected) {
        ButtonDefaults.buttonColors(containerColor = Color(themeColor), contentColor = Color(themeColor))
    } else {
        ButtonDefaults.buttonColors(contentColor = Color(themeColor))
    }
    // The vertical padding spaces the swatches from one grid row to the next, since the button
    // itself has zero content padding.
    Box(modifier = Modifier.padding(vertical = 10.dp)) {
        Button(
            onClick = { onItemSelected(themeColor) },
            modifier = Modifier.size(50.dp),
            shape = CircleShape,
            colors = colors,
            border = BorderStroke(5.dp, SolidColor(Color(themeColor))),
            contentPadding = PaddingValues(0.dp)
        ) {
            if (isSelected) {
                Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = Color.White)
            }
        }
    }
}

@Composable
fun ThemeView(settingsViewModel: SettingsViewModel){
    val context = LocalContext.current
    // Both preference helpers are built from the composition's context each time this runs; only
    // the two switch states below are remembered across recompositions.
    val userPrefs = UserPreferences(context)
    val appPrefs = AppPreferences(context)
    // collectAsState recomposes this view whenever settingsUiState emits, and that recomposition
    // is what moves the check mark after a swatch is picked.
    val themeUiState by settingsViewModel.settingsUiState.collectAsState()
    val themes = (LocalResources.current.getIntArray(R.array.themes).toList());
    // These are read from preferences once, on first composition. Afterwards ThemeToggleLambda
    // writes them directly on each toggle, so they are not re-read from preferences.
    val isDarkMode = remember { mutableStateOf(userPrefs.isDarkTheme) }
    val isUseSystemTheme = remember { mutableStateOf(userPrefs.isUseSystemTheme) }

    SettingsTheme(
        settingsViewModel = settingsViewModel,
        content = {
            SettingsPageMain(
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface),
                title = stringResource(id = R.string.change_theme),
                uiState = settingsViewModel.settingsUiState,
                content = {
                    PreferenceComposableLayout(
                        childView = {
                            NightModeToggle(
                                onToggle = ThemeToggleLambda(
                                    1, userPrefs, context,
                                    appPrefs, settingsViewModel, isDarkMode
                                ),
                                isToggleOn = isDarkMode
                            )
                        },
                        containerColor = PreferenceContainer,
                        onClickCallback = ThemeToggleLambda(
                            1,
                            userPrefs,
                            context,
                            appPrefs,
                            settingsViewModel,
                            isDarkMode
                        ),
                        shape = RoundedCornerShape(8.dp),
                        tag = stringResource(id = R.string.night_mode_enable)
                    )
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // This row is composed only from API 29 (Q) upward. On older versions the
                        // page shows just the night mode switch and the swatches.
                        PreferenceComposableLayout(childView = {
                            NightModeToggle(
                                onToggle = ThemeToggleLambda(0,userPrefs
                                    ,context,appPrefs,settingsViewModel,isUseSystemTheme),
                                isToggleOn = isUseSystemTheme
                            )
                        },
                            containerColor = PreferenceContainer,
                            onClickCallback = ThemeToggleLambda(0,userPrefs
                                ,context,appPrefs,settingsViewModel,isUseSystemTheme),
                            shape = RoundedCornerShape(8.dp),
                            tag = stringResource(id = R.string.device_theme_text)
                        )
                    }
                    PreferenceComposableLayout(
                        tag = stringResource(id = R.string.themes),
                        shape = RoundedCornerShape(8.dp),
                        containerColor = PreferenceContainer,
                        childView = {
                            LazyVerticalGrid (columns = GridCells.Adaptive(minSize = 50.dp),
                                modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth(),
                                content = {
                                    items(themes){
                                        // Selection compares raw ints: parseColor turns "#1E88E5"
                                        // into 0xFF1E88E5, so a swatch is marked only if its array
                                        // value equals that, alpha included. themeCode must be a
                                        // format parseColor accepts, or it throws
                                        // IllegalArgumentException. On pick, masking with
                                        // 0x00FFFFFF turns 0xFF1E88E5 into "#1E88E5", the same
                                        // format ThemeToggleLambda stores. The state is then
                                        // refreshed, the event posted, a THEME_CODE sync record
                                        // queued, and the change flag set last.
                                        ThemeItem(
                                            themeColor = it,
                                            isSelected = (it == android.graphics.Color.parseColor(themeUiState.themeCode)),
                                            onItemSelected = { newColor ->
                                                val c_r = newColor.and(0x00FFFFFF)
                                                appPrefs.setThemePreference(String.format("#%06X", c_r))
                                                settingsViewModel.refreshUiState()
                                                EventBus.getDefault().post("themeChanged")
                                                DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                                                    "USER_PREFERENCE",
                                                    SyncUserPrefTypes.THEME_CODE.value, 1001
                                                )
                                                userPrefs.setUserPrefChanged(true)
                                            }
                                        )
                                    }
                                })
                        }, onClickCallback = {})
                }
            )
        })
}
