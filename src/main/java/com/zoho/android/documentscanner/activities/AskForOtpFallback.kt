/*
 * Requests an OTP for purchase validation for the recipient stored in the activity's preferences,
 * with the purchase SKU, and hands the result to OtpSendFallbackListener, which only logs it.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.inAppLibrary.localdb.CachedPurchase
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CatalystSyncManager

fun askForOtpFallback(
    catalystSyncManager: CatalystSyncManager,
    activity: DocumentListActivity,
    purchase: CachedPurchase
) {
    catalystSyncManager.askForOtp(
        activity.appPreferences.getOtpRecipient(),
        "validate_purchase",
        OtpSendFallbackListener(), purchase.sku
    )
}
