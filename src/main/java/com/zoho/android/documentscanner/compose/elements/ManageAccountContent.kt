package com.zoho.android.documentscanner.compose.elements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.android.documentscanner.compose.views.settings.ManageAccountViewCallback
import com.zoho.android.documentscanner.compose.views.settings.ManageAccountViewTokenCallback
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel

/**
 * Body of the manage-account screen: opens the accounts SDK's account manager for the signed-in
 * user once on entry. Signing out there fetches a token through ManageAccountViewTokenCallback,
 * which shows the loader and logs out. The loader covers the screen while showLoader is true.
 */
@Composable
fun SettingsScreenContent(
    settingsViewModel: SettingsViewModel,
    activity: FragmentActivity,
    showLoader: MutableState<Boolean>
) {
    LaunchedEffect(Unit) {
        val sdk = IAMOAuth2SDK.getInstance(activity)
        val user = sdk.getCurrentUser() ?: return@LaunchedEffect
        sdk.openAccountManager(activity, user, object : ManageAccountViewCallback {
            override fun onClosed() = Unit

            override fun onSignedOut() {
                sdk.getToken(ManageAccountViewTokenCallback(showLoader, activity, settingsViewModel))
            }
        })
    }
    if (showLoader.value) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
