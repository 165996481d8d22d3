/*
 * Handles the identity SDK's logout events. It clears the local and user preference stores, marks
 * the user as logged out and turns night mode off through AppCompatDelegate. It then asks the sync
 * processor to delete all synced data and reports success once that finishes. A failed logout goes
 * straight to the listener.
 */
package com.zoho.android.documentscanner.services.zoho_login

import android.content.Context
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.sync.listeners.ApiCallListenerImpl
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import androidx.appcompat.app.AppCompatDelegate
import com.zoho.android.documentscanner.sync.DeleteAllSyncedDataListener

class ZLoginHelperLogoutCallback(private val context: Context, private val listener: ZLoginHelper.LogoutListener): IAMOAuth2SDK.OnLogoutListener {
    override fun onLogout() {
        val localPrefs = LocalPrefs(context)
        // Clearing with apply() writes in the background, so the later steps do not wait on disk.
        localPrefs.getPreferences().edit().clear().apply()
        val preferences = UserPreferences(context)
        preferences.getPreferences().edit().clear().apply()
        AppPreferences(context).setUserLogout(true)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val syncHandler = DocScanApplication.syncHandler
        // Without a sync handler nothing is deleted, and onLogoutSuccess is never called.
        syncHandler?.apply {
            syncProcessor.deleteAllSyncedData(
                DeleteAllSyncedDataListener(syncHandler, object : ApiCallListenerImpl() {
                    override fun onErrorCode(errorCode: Int) {
                        // Only -1 restores purchases and reports success; any other code leaves
                        // the listener uncalled.
                        if (errorCode == -1) {
                            PaidUtils().checkAndRestorePurchaseAfterLogout()
                            listener.onLogoutSuccess()
                        }
                    }
                })
            )
        }
    }

    override fun onLogoutFailed() {
        listener.onLogoutFailure()
    }

}
