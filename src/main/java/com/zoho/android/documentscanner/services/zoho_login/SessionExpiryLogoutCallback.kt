/*
 * Handles the identity SDK's logout events for an expired session. On logout it wipes the local
 * and user preference stores and marks the user as logged out. It then queues deletion of all
 * synced data and reports success to the listener once that deletion ends; a failed logout goes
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
import theme.ThemeAnalytics

/**
 * context and listener are lateinit and must both be set before the SDK calls onLogout() or onLogoutFailed();
 * otherwise access throws UninitializedPropertyAccessException. The steps match
 * ZLoginHelperLogoutCallback.
 */
class SessionExpiryLogoutCallback: IAMOAuth2SDK.OnLogoutListener {
    lateinit var context: Context
    lateinit var listener: ZLoginHelper.LogoutListener
    override fun onLogout() {
        // Both preference stores are cleared with apply(), so the writes finish in the background
        // while the later steps run.
        val localPrefs = LocalPrefs(context)
        localPrefs.preferences.edit().clear().apply()
        val preferences = UserPreferences(context)
        preferences.preferences.edit().clear().apply()
        AppPreferences(context).setUserLogout(true)
        ThemeAnalytics.setMode(1)
        val syncHandler = DocScanApplication.syncHandler
        // Without a sync handler nothing is queued, and the listener never hears of success.
        syncHandler?.apply {
            syncProcessor.enqueue(
                deleteAllSyncedData(syncHandler, object : ApiCallListenerImpl() {
                    override fun onErrorCode(errorCode: Int) {
                        // Only the code -1 restores purchases and calls onLogoutSuccess; any other
                        // code leaves the listener uncalled.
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
