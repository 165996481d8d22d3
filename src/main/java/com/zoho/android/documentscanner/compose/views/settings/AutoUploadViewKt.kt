/*
 * Builds the auto-upload settings screen, where the user picks the default cloud service for
 * uploads and signs in to or out of each service. AutoUploadView reads the service list, the
 * default choice and a syncing flag from CloudServiceViewModel, shows CloudSettingsScreen above a
 * list with signed-in services first, and hands each row's actions to the two dispatch functions.
 * Both dispatch functions branch on appID and share one lazily built CloudServicesHelper, so the
 * helper is created only when first needed. Google sign-in results come back through a launcher to
 * that same helper, while the other launcher only reloads the service list. AutoUploadScreen
 * connects the view to the navigation back stack and the settings activity.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.compose.helper.CloudServicesHelper
import com.zoho.android.documentscanner.services.ListItem
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel

/**
 * onNotebookSelected is only forwarded to CloudSettingsScreen. The model default comes from
 * viewModel(), so it is scoped to the current ViewModelStoreOwner and shared with other
 * composables in that scope.
 */
@Composable
fun AutoUploadView(
    onNotebookSelected: (ListItem?, ListItem?) -> Unit,
    navigateBack: () -> Unit,
    model: CloudServiceViewModel = viewModel()
) {

    val context = LocalContext.current
    // Stays null until defaultState first emits, so CloudSettingsScreen first sees no default
    // service.
    val selectedCloudItem by model.defaultState.collectAsState(initial = null)
    val isSyncing by model.showServiceListing.collectAsState()
    val cloudServiceItems by model.cloudServiceItems.collectAsState()
    // Starts false and survives recomposition. The same state object goes to CloudSettingsScreen,
    // the only place in this file that can change it.
    val isLoggedIn = remember { mutableStateOf(false) }

    // The Lazy is keyed on context and model, so it is rebuilt if either changes. The helper
    // inside is built on the first read of value, which is the first row action or Google result.
    // The cast needs the context to be an Activity; otherwise it throws ClassCastException at that
    // first read, not during composition.
    val cloudServicesHelper = remember(context, model) {
        lazy {
            CloudServicesHelper(context as Activity, CloudAutoUploadToggleHandler(model, 1))
        }
    }

    // Launcher for Google Sign-In
    val googleSignInLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        cloudServicesHelper.value.handleGoogleSignInResult(result)
    }

    // A return from the sign-in started by CloudSettingsScreen reloads the service list in the
    // view model. Results from the Google sign-in launcher go to the helper instead.
    val signInLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        model.loadCloudServiceItems()
    }

    Scaffold(
        topBar = { SettingsTopBar(title = stringResource(R.string.cloud_auto_upload_setting_title), onBackPressed = navigateBack) }
    ) { innerPadding ->

        Column(modifier = Modifier.padding(innerPadding)) {
            CloudSettingsScreen(
                isLoggedIn = isLoggedIn,
                onNotebookSelected = onNotebookSelected,
                cloudServiceViewModel = model,
                context = context,
                isSyncing = isSyncing,
                cloudServicesHelper = cloudServicesHelper,
                selectedCloudItem = selectedCloudItem,
                signInLauncher = signInLauncher
            )

            // Partition keeps the order inside each group, so signed-in services render first. For
            // example, [A(user), B(null), C(user)] gives linked [A, C] and other [B].
            val (linkedServices, otherServices) = cloudServiceItems.partition { it.userName != null }
            LazyColumn {
                // isSelected is true when any entry of model.zohoServices equals this item's
                // application.
                items(linkedServices) { item ->
                    val isSelected = model.zohoServices.any { it == item.application }
                    // The first callback handles a tap. The second sends the appID to
                    // dispatchCloudServiceCommand, which signs the service out.
                    CloudServiceItem(
                        item,
                        isSelected,
                        {
                            // Services without an account have to sign in first
                            if (item.userName == null) {
                                dispatchCloudServiceAction(googleSignInLauncher, cloudServicesHelper, item.appID)
                            } else {
                                // Stores this service as the auto-upload default through the view
                                // model. No helper or sign-in is involved on this path.
                                model.saveDefaultServiceForAutoUpload(item)
                            }
                        },
                        { dispatchCloudServiceCommand(cloudServicesHelper, item.appID) }
                    )
                }
                // Services with no user name come after the linked ones. They use the same tap and
                // sign-out handling.
                items(otherServices) { item ->
                    val isSelected = model.zohoServices.any { it == item.application }
                    CloudServiceItem(
                        item,
                        isSelected,
                        {
                            // Services without an account have to sign in first
                            if (item.userName == null) {
                                dispatchCloudServiceAction(googleSignInLauncher, cloudServicesHelper, item.appID)
                            } else {
                                model.saveDefaultServiceForAutoUpload(item)
                            }
                        },
                        { dispatchCloudServiceCommand(cloudServicesHelper, item.appID) }
                    )
                }
            }
        }
    }


}

/**
 * Starts the sign-in flow for one service, picked by appID, through the shared lazy helper.
 */
fun dispatchCloudServiceAction(
    googleSignInLauncher: ActivityResultLauncher<Intent>,
    cloudServicesHelper: Lazy<CloudServicesHelper>,
    appID: Int
) {
    // There is no else branch, so any other appID does nothing. The helper is then never built,
    // because value is not read.
    when (appID) {
        111 -> {
            // Only this branch uses the launcher. Its result returns to handleGoogleSignInResult
            // on the same helper instance, through the callback set up in AutoUploadView.
            cloudServicesHelper.value.getGoogleClientService().signIn(googleSignInLauncher)
        }

        222 -> {
            cloudServicesHelper.value.startDropBoxLogin()
        }

        777 -> {
            val eventName = ZAEvents.SETTINGS_CLOUD_SERVICES.ONEDRIVE_SERVICE_SELECT
            Analytics.trackEvent(eventName)
            // Here and in the branches below, the analytics event is tracked before login starts.
            // Branches 111 and 222 track nothing.
            cloudServicesHelper.value.getOneDriveClientService().oneDriveLoginOrLogout(false)
        }

        1000 -> {
            val eventName = ZAEvents.SETTINGS_CLOUD_SERVICES.NOTEBOOK_SERVICE_SELECT
            Analytics.trackEvent(eventName)
            cloudServicesHelper.value.getNotebookClientService().login()
        }

        1001 -> {
            val eventName = ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_WORKDRIVE_SELECT
            Analytics.trackEvent(eventName)
            cloudServicesHelper.value.getZohoWorkDriveClientService().ensureLoggedIn()
        }

        1007 -> {
            val eventName = ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_EXPENSE_SELECT
            Analytics.trackEvent(eventName)
            cloudServicesHelper.value.startZohoExpenseLogin()
        }
    }
}

/**
 * Sign-out counterpart of dispatchCloudServiceAction, keyed by the same appIDs. IDs that match no
 * branch do nothing.
 */
fun dispatchCloudServiceCommand(
    cloudServicesHelper: Lazy<CloudServicesHelper>,
    appID: Int
) {
    when (appID) {
        111 -> {
            // For 111 the helper's signOutAll is called, not a method on the Google client
            // service.
            cloudServicesHelper.value.signOutAll()
        }

        222 -> {
            cloudServicesHelper.value.getDropBoxClientService().logout()
        }

        777 -> {
            // Logged-out events are tracked before sign-out is called, so they are recorded even
            // if the sign-out call then throws.
            val eventName = ZAEvents.SETTINGS_CLOUD_SERVICES.ONEDRIVE_SERVICE_LOGGED_OUT
            Analytics.trackEvent(eventName)
            cloudServicesHelper.value.getOneDriveClientService().signOut()
        }

        1000 -> {
            val eventName = ZAEvents.SETTINGS_CLOUD_SERVICES.NOTEBOOK_SERVICE_LOGGED_OUT
            Analytics.trackEvent(eventName)
            cloudServicesHelper.value.getNotebookClientService().logout()
        }

        1001 -> {
            val eventName = ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_WORKDRIVE_LOGGED_OUT
            Analytics.trackEvent(eventName)
            cloudServicesHelper.value.getZohoWorkDriveClientService().logoutUser()
        }

        1007 -> {
            val eventName = ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_EXPENSE_LOGGED_OUT
            Analytics.trackEvent(eventName)
            cloudServicesHelper.value.getZohoExpenseClientService().logout()
        }

    }
}

/**
 * Entry point for the navigation graph. It supplies a back handler that pops this destination and
 * a callback that starts activities from the settings activity.
 */
@Composable
internal fun  AutoUploadScreen(
    navigator: NavHostController,
    settingsActivityV2: SettingsActivityV2
) {
    // Remembered per activity, so recompositions get the same lambda instance unless
    // settingsActivityV2 changes. requestCode is passed through unchanged.
    val startActivityForResult: (Intent, Int) -> Unit = remember(settingsActivityV2) {
        { intent: Intent, requestCode: Int ->
            settingsActivityV2.startActivityForResult(intent, requestCode)
        }
    }
    val handleBack: () -> Unit = remember(navigator) {
        {
            // popBackStack returns false when there is nothing to pop, and that result is
            // discarded here.
            navigator.popBackStack()
        }
    }
    AutoUploadView(startActivityForResult, handleBack, null)
}
