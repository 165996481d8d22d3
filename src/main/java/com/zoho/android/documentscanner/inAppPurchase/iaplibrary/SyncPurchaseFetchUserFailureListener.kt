/*
 * Handles the result of a user-details fetch: both outcomes clear the purchase-being-synced flag,
 * and success also passes the held subscription and fetched details to PaidUtils.sendMail.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.models.APISubscription
import com.zoho.android.documentscanner.utils.UserPreferences

class SyncPurchaseFetchUserFailureListener(
    private val userPreferences: UserPreferences,
    private val paidUtils: PaidUtils,
    private val apiSubscription: APISubscription?
): FetchUserDetailsListener{
    override fun onFailure(errMsg: String) {
        userPreferences.setPurchaseBeingSynced(false)
    }

    override fun onSuccess(bdtData: UserDetails) {
        userPreferences.setPurchaseBeingSynced(false)
        // The subscription must be non-null here, because the !! throws otherwise.
        paidUtils.sendMail(apiSubscription!!, bdtData)
    }
}
