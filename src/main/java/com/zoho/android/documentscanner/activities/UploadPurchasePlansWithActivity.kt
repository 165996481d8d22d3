/*
 * Sends the OTP, client id and the cached purchase's data through uploadOrRetreivePurchaseReceipt,
 * with PurchaseReceiptWithActivityListener attached, so the reply updates productIdsList, the
 * stored purchase and the activity.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.inAppLibrary.localdb.CachedPurchase
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CatalystSyncManager

fun uploadPurchasePlansWithActivity(
    catalystSyncManager: CatalystSyncManager,
    otp: String,
    catalsytClientId: Long,
    purchase: CachedPurchase,
    productIdsList: ArrayList<String>,
    activity: DocumentListActivity
) {
    catalystSyncManager.uploadOrRetreivePurchaseReceipt(
        otp,
        catalsytClientId,
        purchase.data,
        PurchaseReceiptWithActivityListener(catalystSyncManager, productIdsList, purchase, activity)
    )
}
