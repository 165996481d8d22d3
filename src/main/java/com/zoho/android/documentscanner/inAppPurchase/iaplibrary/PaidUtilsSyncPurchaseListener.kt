/*
 * Handles the server's reply to a purchase sync. A success carrying a SubscriptionResponse records
 * the purchase as synced, clears the stored purchase data and fetches the current plan. That fetch
 * uses a PaidUtilsSyncPurchaseCallback, which reports success to the host whichever way the fetch
 * ends. Any other outcome reports onPurchaseFailure to the host.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import android.os.Bundle
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.models.APISubscription
import com.zoho.android.documentscanner.sync.response.SubscriptionResponse
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.UserPreferences
import okhttp3.Headers

/**
 * Listener attached to a purchase sync attempt.
 *
 * On success, marks the purchase as synced, clears the stored purchase data
 * and refreshes the current user plan. On failure, sends a mail once more
 * than two sync attempts were made. Both paths reset `purchaseBeingSynced`.
 */
class PaidUtilsSyncPurchaseListener(
    private val userPreferences: UserPreferences,
    private val utils: PaidUtils,
    private val apiSubscription: APISubscription?,
    private val bdtData: UserDetails,
    private val paidUtilCallback: PaidUtilCallback?,
    private val bundle: Bundle
): SyncListener {
    override fun onFailure(errCode: Int?, errMsg: String?) {
        userPreferences.setPurchaseBeingSynced(false)
        Log.logDebug("DocScanSync DS_Billing", "onFailure $errCode and $errMsg")
        // The attempt count is only read here, not changed, so the mail goes out from the third
        // recorded attempt onward; apiSubscription!! throws if it is null at that point.
        if (userPreferences.getPurchaseSyncAttempt() > 2) {
            utils.sendMail(apiSubscription!!, bdtData)
        }
        paidUtilCallback?.onPurchaseFailure()
    }

    override fun onSuccess(responseObject: Any?, headers: Headers) {
        userPreferences.setPurchaseBeingSynced(false)
        // A null response or one of another type becomes null through the safe cast and takes the
        // failure branch.
        val subscriptionResponse = responseObject as? SubscriptionResponse
        Log.logDebug("DocScanSync DS_Billing", "onSuccess")
        if (subscriptionResponse != null) {
            Log.logDebug("DocScanSync DS_Billing", "onSuccess : $subscriptionResponse.result")
            userPreferences.setPurchaseSyncedToZohoStore(true)
            userPreferences.clearPurchaseData()
            // The synced flag and the cleared data are set before the plan fetch, so they remain
            // even when the fetch fails.
            utils.getCurrentUserPlan(true, false, DocScanApplication.getContext(), PaidUtilsSyncPurchaseCallback(paidUtilCallback, bundle))
        } else {
            Log.logDebug("DocScanSync DS_Billing", "Failure")
            paidUtilCallback?.onPurchaseFailure()
        }
    }
}
