/*
 * Fetches login data, then lets ExpiryUserDetailsListener rerun the ZohoOneUserService or
 * ZillumUserService check and report premium access through enablePremiumFeature.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import java.util.Date

fun DocumentListActivity.checkZohoOneOrZillumExpiry(lastKnowTime: Date, currentOpeningDate: Date?, enablePremiumFeature: (Boolean) -> Unit) {
    ZLoginHelper.getBDTData(this, ExpiryUserDetailsListener(this, lastKnowTime, currentOpeningDate, enablePremiumFeature))
}
