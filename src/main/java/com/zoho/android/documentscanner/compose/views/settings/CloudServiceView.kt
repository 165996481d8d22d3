/*
 * Draws the cloud services settings screen as rows built from the view model's cloudServiceItems.
 * Tapping an unconnected row starts that service's sign-in, and a connected row's overflow menu
 * signs it out; both are routed by the row's app id through connectService and disconnectServices.
 * Each client service is built with a settings callback that reloads the model's list after
 * sign-in or sign-out events, and the collected state then recomposes the rows. A lifecycle
 * observer finishes a Dropbox sign-in on the resume that follows login(true).
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.compose.elements.OverFlowMenu
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor
import com.zoho.android.documentscanner.compose.ui.theme.getIconColor
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.services.ListItem
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel

/**
 * Draws one row: icon and name, the user name under it when connected and not selected, and at the
 * end either the app id 999 badge or, for a connected unselected row, a logout menu. The whole row
 * is clickable; the caller decides whether a click does anything.
 */
@Composable
fun CloudServiceItem(
    listItem: ListItem,
    selected: Boolean = false,
    onItemClicked: () -> Unit,
    onLogoutClicked: () -> Unit
) {
    val context = LocalContext.current
    // Example: a row with a user name gets 0dp vertical padding when selected is false, and 10dp
    // when selected is true or the user name is null.
    Box(
        Modifier
            .fillMaxWidth()
            .clickable { onItemClicked() }
            .padding(vertical = if (selected || listItem.userName == null) 10.dp else 0.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(start = dimensionResource( R.dimen.padding_large))
                .align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // App id 999 gets a tinted icon and a premium badge until auto upload is unlocked
            Image(
                painter = painterResource(id = listItem.drawableId),
                "CloudIcon",
                modifier = Modifier.size(dimensionResource(R.dimen.size_large)),
                colorFilter = if (listItem.appID == 999) ColorFilter.tint(MaterialTheme.colorScheme.getIconColor()) else null
            )
            Column(modifier = Modifier.padding(horizontal = 10.dp)) {
                Text(
                    text = listItem.application,
                    color = MaterialTheme.colorScheme.getContentColor(),
                    fontSize = 16.sp
                )
                // Selected rows never show the user name, even when one is set.
                if (!selected) {
                    listItem.userName?.let {
                        Text(
                            text = it,
                            color = colorResource(id = R.color.suite_color_grey_32),
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
        Row(modifier = Modifier.align(Alignment.CenterEnd)) {
            // App id 999 never gets the logout menu, whether or not it has a user name.
            if (listItem.appID == 999) {
                val autoUploadFeature = SubscriptionManager.getInstance(context).getAutoUploadFeature()
                // A null feature counts the same as a disabled one, so the badge hides only when
                // featureEnabled is true. The check runs on every composition of the row.
                if (autoUploadFeature == null || !autoUploadFeature.featureEnabled) {
                    Image(
                        painter = painterResource(id = R.drawable.premiumicon),
                        contentDescription = "Premium icon",
                        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                    )
                }
            } else {
                // The menu holds only the logout label, and its handler calls onLogoutClicked
                // whatever is chosen.
                if (listItem.userName != null && !selected) {
                    OverFlowMenu(arrayListOf(stringResource( R.string.settings_logout)), { onLogoutClicked() })
                }
            }
        }
    }
}

/**
 * Preferences and client services are created lazily from the composition's context. The casts
 * mean that context must be an Activity for Google, OneDrive, Notebook, WorkDrive, Expense and
 * ZLoginHelper; Dropbox takes a plain context.
 */
@Composable
fun CloudServiceView(navigateTo: (String) -> Unit,
                     model: CloudServiceViewModel = viewModel()
) {
    val context = LocalContext.current
    val userPrefs by lazy { UserPreferences(context) }
    val appPrefs by lazy { AppPreferences(context) }
    // Set by connectService just before Dropbox login(true), then read by the resume observer to
    // tell that a Dropbox sign-in is pending.
    var isDropBoxLoginInitiated = false
    val googleClientService by lazy { GoogleClientService(context as Activity, CloudServiceGoogleCallback(model), true) }
    // googleClientService.signIn launches through this launcher, and the returned Intent goes to
    // handleSignInResult.
    val googleSignInLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result -> googleClientService.handleSignInResult(result.data!!) }
    )
    val dropBoxClientService by lazy { DropBoxClientService(context, CloudServiceDropBoxCallback(model), true) }
    val oneDriveClientService by lazy { OneDriveClientService(context as Activity, CloudServiceOneDriveCallback(model), true) }
    val notebookClientService by lazy { NotebookClientService(context as Activity, CloudServiceNotebookCallback(model), true) }
    val zohoWorkDriveClientService by lazy { ZohoWorkDriveClientService(context as Activity, CloudServiceZohoWorkDriveCallback(model), true) }
    val zohoExpenseClientService by lazy { ZohoExpenseClientService(context as Activity, CloudServiceZohoExpenseCallback(model), true) }
    // Each new value from model.cloudServiceItems, such as after loadCloudServiceItems, recomposes
    // the list below.
    val cloudServiceItems by model.cloudServiceItems.collectAsState()

    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && isDropBoxLoginInitiated) {
            // Cleared before login(false) completes the login, so a later resume does not complete
            // the same login again.
            isDropBoxLoginInitiated = false
            dropBoxClientService.login(false)
        }
    }

    // Starts sign-in for a tapped row. The list is not reloaded here; it waits for the service's
    // callback to call loadCloudServiceItems.
    fun connectService(appId: Int) {
        // Ids with no branch, such as 999, do nothing, so tapping that row has no effect here.
        when (appId) {
            111 -> googleClientService.signIn(
                googleSignInLauncher
            )
            // Dropbox sign-in takes two calls: login(true) starts it, and the flag lets the resume
            // observer finish it with login(false).
            222 -> {
                Analytics.trackEvent(
                    ZAEvents.SETTINGS_CLOUD_SERVICES.DROPBOX_SERVICE_SELECT
                )
                isDropBoxLoginInitiated = true
                dropBoxClientService.login(true)
            }
            777 -> {
                Analytics.trackEvent(
                    ZAEvents.SETTINGS_CLOUD_SERVICES.ONEDRIVE_SERVICE_SELECT
                )
                // Called with false on the connect path. The reload comes from
                // CloudServiceOneDriveCallback.onFileItemsLoaded.
                oneDriveClientService.oneDriveLoginOrLogout(false)
            }

            1000 -> {
                Analytics.trackEvent(
                    ZAEvents.SETTINGS_CLOUD_SERVICES.NOTEBOOK_SERVICE_SELECT
                )
                notebookClientService.login()
            }
            1001 -> {
                Analytics.trackEvent(
                    ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_WORKDRIVE_SELECT
                )
                zohoWorkDriveClientService.ensureLoggedIn()
            }
            1007 -> {
                Analytics.trackEvent(
                    ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_EXPENSE_SELECT
                )
                // Expense signs in through ZLoginHelper, with the expense service passed in.
                ZLoginHelper.login(context as Activity, zohoExpenseClientService)
            }
            else -> {

            }
        }
    }

    // Signs a service out by app id. Most branches leave the reload to the service's callback
    // (logoutSuccess, onLogoutDone or onLogoutSuccess).
    fun disconnectServices(appId: Int) {
        when (appId) {
            // Before Google sign-out, drive backup is switched off and its stored folder id,
            // folder name and account are cleared.
            111 -> {
                userPrefs.saveBoolean(
                    "driveBackupEnabled",
                    false
                )
                appPrefs.setDriveBackupFolderId(null)
                appPrefs.setDriveBackupFolderName(null)
                appPrefs.setDriveBackupAccount(null)
                googleClientService.signOut()
            }
            // Dropbox and Google log no analytics event on sign-out; the Dropbox reload comes from
            // onLogoutDone.
            222 -> dropBoxClientService.logout()
            777 -> {
                Analytics.trackEvent(
                    ZAEvents.SETTINGS_CLOUD_SERVICES.ONEDRIVE_SERVICE_LOGGED_OUT
                )
                oneDriveClientService.signOut()
                // The OneDrive callback has no logout event, so the list is reloaded here right
                // after signOut.
                model.loadCloudServiceItems()
            }
            1000 -> {
                Analytics.trackEvent(
                    ZAEvents.SETTINGS_CLOUD_SERVICES.NOTEBOOK_SERVICE_LOGGED_OUT
                )
                notebookClientService.logout()
            }
            1001 -> {
                Analytics.trackEvent(
                    ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_WORKDRIVE_LOGGED_OUT
                )
                zohoWorkDriveClientService.logoutUser()
            }
            1007 -> {
                Analytics.trackEvent(
                    ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_EXPENSE_LOGGED_OUT
                )
                zohoExpenseClientService.logout()
            }
            else -> {

            }
        }
    }

    Scaffold(
        topBar = {
            SettingsTopBar(
                title = stringResource(R.string.label_settings_title_cloud),
                onBackPressed = { (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() }
            )
        },
        content = { innerPadding ->
            LazyColumn(modifier = Modifier.padding(innerPadding)) {
                // Connected services are listed first, then unconnected ones, each group in the
                // model's order. A row counts as selected when its application name is one of the
                // model's Zoho services, which sign in with the Zoho account.
                items(cloudServiceItems.filter { it.userName != null }) { listItem ->
                    val selected = model.zohoServices.any { it == listItem.application }
                    // In this group the userName check is false, so a click does nothing; signing
                    // out goes through onLogoutClicked.
                    CloudServiceItem(listItem = listItem, selected = selected, onItemClicked = {
                        if (listItem.userName == null) {
                            connectService(listItem.appID)
                        }
                    },
                        onLogoutClicked = {
                            disconnectServices(listItem.appID)
                        })
                }
                // For these rows a click calls connectService. onLogoutClicked is never reached,
                // because CloudServiceItem shows the menu only when userName is set.
                items(cloudServiceItems.filter { it.userName == null }) { listItem ->
                    val selected = model.zohoServices.any { it == listItem.application }
                    CloudServiceItem(listItem = listItem, selected = selected, onItemClicked = {
                        if (listItem.userName == null) {
                            connectService(listItem.appID)
                        }
                    },
                        onLogoutClicked = {
                            disconnectServices(listItem.appID)
                        })
                }
            }
        }
    )
}

/**
 * Passes every event of the current LifecycleOwner to onEvent while this call stays in the
 * composition. CloudServiceView uses it for ON_RESUME.
 */
@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Safely update the current `onEvent` lambda when a new one is provided
    val eventHandler = rememberUpdatedState(onEvent)
    // If `lifecycleOwner` changes, dispose and reset the effect
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // A new owner removes the old observer and adds a fresh one. A new onEvent only updates
    // eventHandler, so the observer stays registered.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        // Create an observer that triggers our remembered callback
        // for every lifecycle event
        val observer = LifecycleEventObserver { owner, event -> eventHandler.value(owner, event)
        }
        // Add the observer to the lifecycle
        lifecycle.addObserver(observer)
        // When the effect leaves the Composition, remove the observer
        onDispose { lifecycle.removeObserver(observer) }
    }
}
