/*
 * Applies a ZillumUserService result: it logs and, for members, tracks an analytics event, stamps
 * the last check time with the current clock, saves the membership flag in preferences, and passes
 * it to enablePremiumFeature; errors are only logged, so neither preference nor premium state
 * changes.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.zillum.ZillumUserService
import java.util.Calendar

class ZillumLoginCallback(private val activity: DocumentListActivity, private val enablePremiumFeature: (Boolean) -> Unit) : ZillumUserService.Callback {
    /**
     * Fixed at true, so every result rewrites the last check time.
     */
    private val isToUpdateTime = true
    override fun onResult(isZillumUser: Boolean) {
        Log.logDebug("ZohoLogin", "Verified is user has ZohoZillum: $isZillumUser")
        if (isZillumUser) {
            Analytics.trackEvent(ZAEvents.ZILLUM.IS_ZILLUM_USER)
        }
        if (isToUpdateTime) {
            activity.userPreferences.setLastCheckTime(Calendar.getInstance().time.time)
        }
        activity.pref.setIsZillumUser(isZillumUser)
        enablePremiumFeature(isZillumUser)
    }

    override fun onError(exception: Exception) {
        Log.logError("ZohoLogin", "Zoho Zillum login failed msg:" + exception.message)
    }
}
