/*
 * Picks the settings top bar title from an integer index: 0 gives the settings title, 1 the
 * default filter title, and any other value the deep scan title, all with the same back action.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import androidx.compose.runtime.Composable
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar

internal class SettingsTitleFunction(
    private val context: Context,
    private val onBack: () -> Unit,
    private val titleIndex: Int,
) {
    /**
     * Declared as an invoke operator so an instance can be called like a composable function.
     */
    @Composable
    operator fun invoke() {
        // There is no range check, so negative or large indices also fall to the else branch.
        when (titleIndex) {
            0 -> SettingsTopBar(
                title = context.getString(R.string.Settings),
                onBackPressed = onBack
            )

            1 -> SettingsTopBar(
                title = context.getString(R.string.OperationsFooter_Default_filter),
                onBackPressed = onBack
            )

            else -> SettingsTopBar(
                title = context.getString(R.string.ImageActions_DeepScan),
                onBackPressed = onBack
            )
        }
    }
}
