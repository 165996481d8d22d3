/*
 * Reacts to token-fetch events from the accounts library by driving a shared loader flag and
 * starting logout. Initiation shows the loader, and failure hides it and shows a generic error
 * toast. Completion hides the loader and calls ZLoginHelper.logout. A successful logout reloads
 * the free plan in the view model, resets the sync status to NONE and turns the onboarding
 * preference back on, while a failed logout shows the same error toast. The showLoader state is
 * the only UI state it writes, so whichever composable reads that state reflects the progress.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.helpers.PendingSyncStatus
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ManageAccountViewTokenCallback(
    private val showLoader: MutableState<Boolean>,
    private val activity: FragmentActivity,
    private val model: SettingsViewModel
) : IAMTokenCallback() {

    /**
     * Hides the loader and then logs out, so the logout outcome, not the token itself, decides
     * what happens next.
     */
    override fun onTokenFetchComplete(token: IAMToken) {
        Log.logError("SettingsView", "onTokenFetchComplete called")
        showLoader.value = false
        ZLoginHelper.logout(activity, object : ZLoginHelper.LogoutListener {
            override fun onLogoutSuccess() {
                Log.logDebug("LoggedOut", "onLogoutSuccess in profileview")
                model.loadFreePlan()
                // The Main context passed to launch overrides the scope's IO dispatcher, so the
                // status update runs on the main thread after this callback returns, possibly
                // after the preference write below.
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.Main) {
                    DocScanApplication.docScanApplication.syncStatusObserver
                        .setSyncStatus(PendingSyncStatus.NONE)
                }
                AppPreferences(activity).setShowOnBoardingPreference(true)
            }

            override fun onLogoutFailure() {
                val errorMessage =
                    activity.getString(R.string.error_message_something_went_wrong)
                Toast.makeText(
                    activity,
                    errorMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes?) {
        val errorMessage = activity.getString(R.string.error_message_something_went_wrong)
        // A null error code is still logged, with both parts printed as the text null.
        Log.logError(
            "SettingsView",
            "onTokenFetchFailed - " + iamErrorCodes?.description + "\n" + iamErrorCodes?.trace.toString()
        )
        showLoader.value = false
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onTokenFetchInitiated() {
        Log.logError("SettingsView", "onTokenFetchInitiated initiated")
        showLoader.value = true
    }
}
