/*
 * Makes the same upload as uploadPurchasePlansWithActivity but attaches PurchaseReceiptListener,
 * so the server's answer is only logged and no list, purchase or activity is touched.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.inAppLibrary.localdb.CachedPurchase
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CatalystSyncManager

fun uploadPurchaseReceipt(
    catalystSyncManager: CatalystSyncManager,
    otp: String,
    catalsytClientId: Long,
    purchase: CachedPurchase
) {
    catalystSyncManager.uploadOrRetreivePurchaseReceipt(
        otp,
        catalsytClientId,
        purchase.data,
        PurchaseReceiptListener()
    )
}
