/*
 * A suspend function that saves the view model's current recentColorsMap to the repository as a
 * recent-colours row with column number 1. The coroutine scope argument is never read.
 */
package com.zoho.sign.sdk.profile.viewmodel

import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors
import kotlinx.coroutines.CoroutineScope

internal class UpdateRecentColorsAction(private val viewModel: ZSSDKDrawingPadViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val repository = viewModel.signSdkRepository
        val recentColors = DatabaseRecentColors(columnNo = 1, profileRecentColorMap = viewModel.recentColorsMap)
        repository.updateRecentColors(recentColors)
    }
}
