/*
 * Handles the outcome of a profile-screen logout. A successful logout loads the free plan into the
 * settings view model, calls navigateTo with null, resets the shared sync status observer to NONE,
 * and turns the show-onboarding preference back on; the failure callback is empty.
 */
package com.zoho.android.documentscanner.compose.views

import android.content.Context
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.compose.NavScreens
import com.zoho.android.documentscanner.helpers.PendingSyncStatus
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileLogoutListenerB(
  private val settingsViewModel: SettingsViewModel,
  private val navigateTo: (NavScreens?) -> Unit,
  private val coroutineScope: CoroutineScope,
  private val mContext: Context
) : ZLoginHelper.LogoutListener {
  override fun onLogoutSuccess() {
    Log.logDebug("LoggedOut", "onLogoutSuccess in profileview")
    settingsViewModel.loadFreePlan()
    navigateTo(null)
    coroutineScope.launch(Dispatchers.Main) {
      DocScanApplication.docScanApplication.syncStatusObserver.setSyncStatus(PendingSyncStatus.NONE)
    }
    // Each success builds its own AppPreferences from the stored context.
    val appPreferences = AppPreferences(mContext)
    appPreferences.setShowOnBoardingPreference(true)
  }
  override fun onLogoutFailure() {}
}
