package com.zoho.android.documentscanner.compose.views

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zoho.android.documentscanner.compose.NavScreens
import com.zoho.android.documentscanner.compose.elements.FullScreenLoader
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.viewmodels.NewStorageViewModel
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import com.zoho.android.documentscanner.viewmodels.SyncViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The profile screen body: a scaffold with a top bar and content, plus a loader while
 * isLogoutLoading is true. The guest, sign-in and navigation values go to both slots, so the two
 * slots see the same values.
 */
@Composable
fun ProfileScreen(
    onBackPressed: () -> Unit,
    isGuest: Boolean,
    isOldGuest: Boolean,
    settingsViewModel: SettingsViewModel,
    context: Context,
    navigateTo: (NavScreens?) -> Unit,
    coroutineScope: CoroutineScope,
    isSignedIn: Boolean,
    onSignInCallback: () -> Unit,
    isLogoutLoading: MutableState<Boolean>,
    scrollState: ScrollState,
    syncViewModel: SyncViewModel,
    storageViewModel: NewStorageViewModel,
    bitmap: Bitmap?,
    documentPickerLauncher: ActivityResultLauncher<Intent>,
    logoutSuccessDialog: MutableState<Boolean>,
    currentPlanState: State<PaidPlanDetails?>
) {
    Scaffold(
        topBar = {
            ProfileViewContent(onBackPressed, isGuest, isOldGuest, settingsViewModel, context, navigateTo, coroutineScope, isSignedIn, onSignInCallback, isLogoutLoading)
        },
        content = { paddingValues ->
            // The menu keys are the screen names, so a key maps to its NavScreens constant.
            ProfileScreenContent(scrollState, syncViewModel, isGuest, isOldGuest, isSignedIn, storageViewModel, context, bitmap, settingsViewModel, documentPickerLauncher, logoutSuccessDialog, currentPlanState,
                { key -> navigateTo(NavScreens.entries.firstOrNull { it.name == key }) })(paddingValues)
        }
    )
    // full screen loader on top while loading
    if (isLogoutLoading.value) {
        FullScreenLoader()
    }
}
