/*
 * Asks catalystSyncManager for a "validate_purchase" OTP sent to the recipient from activity
 * preferences, tagged with the purchase SKU; OtpSendListener receives the outcome.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.inAppLibrary.localdb.CachedPurchase
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CatalystSyncManager

fun askForOtpValidation(
    catalystSyncManager: CatalystSyncManager,
    activity: DocumentListActivity,
    purchase: CachedPurchase
) {
    catalystSyncManager.askForOtp(
        activity.appPreferences.getOtpRecipient(),
        "validate_purchase",
        OtpSendListener(), purchase.sku
    )
}
