/*
 * Draws the theme settings body: a switch to follow the device theme, a night mode switch, a
 * six-column grid of theme cells and a hint line. Everything it changes lives in MutableStates
 * owned by the caller; the switches write deviceThemeState and nightModeState, and a tapped cell
 * writes selectedThemeState. The two switch states also gate the rest: while either is on, an
 * overlay blocks the grid and the hint says which switch to turn off.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.android.documentscanner.compose.elements.SwitchContainer
import com.zoho.android.documentscanner.compose.ui.theme.getDividerColor
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel

@Composable
fun ThemeSettingsContent(
    paddingValues: PaddingValues,
    context: Context,
    userPreferences: UserPreferences,
    appPreferences: AppPreferences,
    viewModel: SettingsViewModel,
    deviceThemeState: MutableState<Boolean>,
    nightModeState: MutableState<Boolean>,
    themes: List<Any>,
    selectedThemeState: MutableState<Any>,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(paddingValues)
    ) {
        Column {
            // Toggling writes straight into deviceThemeState; the recomposition that follows
            // disables the night mode switch and, when on, shows the grid overlay and hint.
            SwitchContainer(
                modifier = Modifier.padding(horizontal = dimensionResource(2131166425)),
                title = context.getString(2131953148),
                checked = deviceThemeState.value,
                onCheckedChange = { checked -> deviceThemeState.value = checked },
            )

            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.getDividerColor(),
            )

            // Night mode can only be changed while the device theme is not followed
            SwitchContainer(
                modifier = Modifier.padding(horizontal = dimensionResource(2131166425)),
                isEnabled = !deviceThemeState.value,
                title = context.getString(2131951969),
                checked = nightModeState.value,
                onCheckedChange = { checked -> nightModeState.value = checked },
            )

            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.getDividerColor(),
            )

            Box {
                // Six fixed columns share the width left after 16dp padding on each side, and
                // aspectRatio(1f) makes each cell as tall as it is wide.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(6),
                    modifier = Modifier.padding(horizontal = 16.dp),
                ) {
                    // Tapping stores the theme object itself in selectedThemeState without
                    // checking the switches; only the overlay keeps taps away while a switch is
                    // on.
                    items(themes) { theme ->
                        Box(
                            modifier = Modifier
                                .aspectRatio(1f)
                                .clickable { selectedThemeState.value = theme }
                        )
                    }
                }

                // Overlay that blocks theme selection while either switch is on
                if (nightModeState.value || deviceThemeState.value) {
                    // matchParentSize sizes the overlay to the enclosing Box, whose size comes
                    // from the grid, so it covers every cell; its empty clickable takes the taps
                    // the cells would otherwise get.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(Color.White.copy(alpha = 0.4f))
                            .padding(horizontal = 16.dp)
                            .alpha(0f)
                            .clickable { }
                    )
                }
            }

            // Unlike the two dividers above, this one has no start inset, so it spans the full
            // width under the grid.
            HorizontalDivider(
                modifier = Modifier,
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.getDividerColor(),
            )

            // Uses the same condition as the overlay, so the hint shows exactly while the grid is
            // blocked. The device theme wins the wording: with both switches on the text reads
            // "Turn off DeviceTheme to switch themes", and with only night mode on it names
            // NightMode.
            if (nightModeState.value || deviceThemeState.value) {
                Text(
                    text = "Turn off ${if (deviceThemeState.value) "DeviceTheme" else "NightMode"} to switch themes",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(2131099961),
                    fontSize = 12.sp,
                )
            }
        }
    }
}
