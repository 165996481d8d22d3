/*
 * Reruns a membership check when fetched login data arrives and lastKnowTime and
 * currentOpeningDate are at least a day apart, choosing ZohoOneUserService or ZillumUserService
 * from stored preference flags; their callbacks store the result.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.services.zoho_one.ZohoOneUserService
import com.zoho.android.documentscanner.zillum.ZillumUserService
import java.util.Date

class ExpiryUserDetailsListener(private val activity: DocumentListActivity, private val lastKnowTime: Date, private val currentOpeningDate: Date?, private val enablePremiumFeature: (Boolean) -> Unit) : FetchUserDetailsListener {
    override fun onSuccess(bdtData: UserDetails) {
        // currentOpeningDate must be non-null when data arrives; the !! throws otherwise.
        if (DocumentListActivity.isAtLeastOneDayApart(lastKnowTime, currentOpeningDate!!)) {
            // The ZohoOne flag is tested first, so it wins if both flags are set.
            if (activity.pref.isZohoOneUser()) {
                ZohoOneUserService(activity.applicationContext, ZohoOneLoginCallback(activity, currentOpeningDate, enablePremiumFeature), bdtData.accessToken, bdtData.mdmToken)
            } else if (activity.pref.isZillumUser()) {
                val accessToken = bdtData.accessToken
                accessToken?.let {
                    ZillumUserService(activity.applicationContext, it, ZillumLoginCallback(activity, enablePremiumFeature))
                }
            }
        }
    }

    override fun onFailure(errMsg: String) {}
}
