/*
 * Reacts to fetched user details by recording a new sync attempt and marking the purchase as being
 * synced. It then posts the subscription through SyncExecutor, and a PaidUtilsSyncPurchaseListener
 * built from the same state receives the server's outcome.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import android.os.Bundle
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.models.APISubscription
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.UserPreferences
import java.util.Date
import java.util.UUID

class SyncPurchaseFetchUserListener(
    private val userPreferences: UserPreferences,
    private val apiSubscription: APISubscription?,
    private val paidUtils: PaidUtils,
    private val paidUtilCallback: PaidUtilCallback?,
    private val bundle: Bundle?
): FetchUserDetailsListener {
    override fun onSuccess(bdtData: UserDetails) {
        // The attempt is counted before the request is posted, so a later failure still counts.
        // For example, a stored 2 becomes 3.
        userPreferences.setPurchaseSyncAttempt(userPreferences.getPurchaseSyncAttempt() + 1)
        userPreferences.setPurchaseSyncLastAttemptedTime(Date().time)
        Log.logDebug("DocScanSync DS_Billing", "Calling Create Subscription API")
        userPreferences.setPurchaseBeingSynced(true)
        // Each post gets a fresh random UUID, and a missing bundle is replaced by an empty one.
        SyncExecutor(DocScanApplication.getContext()).postSubscription(apiSubscription!!,bdtData,PaidUtilsSyncPurchaseListener(
            userPreferences,
            paidUtils,
            apiSubscription,
            bdtData,
            paidUtilCallback,
            bundle ?: Bundle()
        ), UUID.randomUUID().toString())
    }

    /**
     * A failed user fetch changes nothing: no attempt is counted and the sync flag stays as it
     * was.
     */
    override fun onFailure(errMsg: String) {

    }
}
