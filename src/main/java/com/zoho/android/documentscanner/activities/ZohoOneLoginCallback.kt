/*
 * Applies a ZohoOneUserService result: it tracks one of two analytics events depending on
 * membership, records currentOpeningDate as the last check time, saves the membership flag and
 * passes it to enablePremiumFeature; errors are only logged.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.services.zoho_one.ZohoOneUserService
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.Log
import java.util.Date

class ZohoOneLoginCallback(private val activity: DocumentListActivity, private val currentOpeningDate: Date, private val enablePremiumFeature: (Boolean) -> Unit) : ZohoOneUserService.Callback {
    override fun onResult(isZohoOneUser: Boolean) {
        Log.logDebug("ZohoLogin", "Verified is user has ZohoOne: $isZohoOneUser")
        if (isZohoOneUser) {
            Analytics.trackEvent(ZAEvents.ZOHO_ONE.USER_HAS_ZOHO_ONE)
        } else {
            Analytics.trackEvent(ZAEvents.ZOHO_ONE.USER_HAS_NOT_ZOHO_ONE)
        }
        // Stores the opening date given, not the current clock, matching the date
        // ExpiryUserDetailsListener tested for being a day apart.
        activity.userPreferences.setLastCheckTime(currentOpeningDate.time)
        activity.pref.setZohoOneUser(isZohoOneUser)
        enablePremiumFeature(isZohoOneUser)
    }

    override fun onError(exception: Exception) {
        Log.logError("ZohoLogin", "Zoho one login failed msg:" + exception.message)
    }
}
