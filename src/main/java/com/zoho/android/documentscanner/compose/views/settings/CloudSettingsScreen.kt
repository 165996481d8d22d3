/*
 * Renders cloud settings as one of three layouts chosen from caller-owned Compose state. It shows
 * a title-sorted item list when isLoggedIn is true, a cloud service list when only isSyncing is
 * true, and otherwise an auto-upload switch with settings that expand beneath it. The class keeps
 * no state of its own, and invoke reads each MutableState value during composition, so a change to
 * any of them recomposes the screen. The view model, launchers, callbacks and context are only
 * passed on to child lambdas and handlers.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.elements.ScreenContentLambda
import com.zoho.android.documentscanner.compose.elements.SwitchContainer
import com.zoho.android.documentscanner.compose.ui.theme.getDividerColor
import com.zoho.android.documentscanner.compose.DispatchingLambda
import com.zoho.android.documentscanner.database.model.CloudItems
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel
import kotlin.Lazy
import app.support.m
import lists.SortedItemList
import services.CloudServiceList
import sorting.SortOrder

class CloudSettingsScreen (
    private val isLoggedIn: MutableState<Boolean>,
    private val onCloudAction: (String, () -> Unit) -> Unit,
    private val cloudViewModel: CloudServiceViewModel,
    private val context: Context,
    private val isSyncing: MutableState<Boolean>,
    private val isPremiumUser: MutableState<Boolean>,
    private val subscriptionLazy: Lazy<Any?>,
    private val signInLauncher: m,
    private val selectedCloudItem: MutableState<CloudItems?>,
    private val purchaseLauncher: m
)
{
    @Composable
    operator fun invoke(paddingValues: PaddingValues)
    {
        // Branches are tested top to bottom, so isLoggedIn wins over isSyncing: with both true
        // only the sorted list appears, and the switch layout shows only when both are false.
        when {
            isLoggedIn.value -> {
                Box (
                    modifier = Modifier.fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                        .padding(paddingValues)
                )
                {
                    // DispatchingLambda is wrapped in a lambda here, so it is not constructed
                    // during this call; the null third argument is passed on unchanged.
                    SortedItemList(
                        { DispatchingLambda(isLoggedIn, onCloudAction, cloudViewModel, context) },
                        SortOrder.TITLE_ASC,
                        null
                    )
                }
            }
            isSyncing.value -> {
                Box (
                    modifier = Modifier.fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                        .padding(paddingValues)
                )
                {
                    CloudServiceList {
                        // This branch passes the premium flag, the subscription Lazy and the
                        // sign-in launcher instead of the login flag and action callback, and the
                        // Lazy is handed on without being read.
                        DispatchingLambda(isPremiumUser,cloudViewModel,subscriptionLazy, signInLauncher)
                    }
                }
            }
            else -> {
                Column (
                    modifier = Modifier.fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                        .padding(paddingValues)
                ) {
                        // The switch shows as on exactly when a cloud item is selected; the
                        // toggled value given to onCheckedChange is not read, so the switch only
                        // moves when selectedCloudItem itself changes.
                        SwitchContainer (
                            modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(id = R.dimen.SettingsMediumPadding)),
                            title = stringResource(id = R.string.cloud_auto_upload_setting_title),
                            checked = selectedCloudItem.value != null,
                            onCheckedChange = {
                                CloudAutoUploadToggleHandler(cloudViewModel = cloudViewModel)
                            }
                        )
                        Divider(
                            modifier = Modifier.padding(top = 5.dp),
                            color = MaterialTheme.colorScheme.getDividerColor(),
                        )
                    // Uses the same non-null test as the switch, so the per-item settings slide in
                    // when an item is selected and slide out when it is cleared.
                    AnimatedVisibility(visible = selectedCloudItem.value != null) {
                        ScreenContentLambda(cloudViewModel,selectedCloudItem,context, purchaseLauncher, isLoggedIn)
                    }
                }
            }
        }
    }
}
