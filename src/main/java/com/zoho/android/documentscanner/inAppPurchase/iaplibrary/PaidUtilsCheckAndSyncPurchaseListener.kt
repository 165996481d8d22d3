/*
 * Purchase listener on top of PaidUtilImpl that keeps the base handling for purchase success and
 * failure and adds a debug log after each.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import android.os.Bundle

import com.zoho.android.billing.SkuDetail
import com.zoho.android.documentscanner.utils.Log

class PaidUtilsCheckAndSyncPurchaseListener : PaidUtilImpl() {
    /**
     * SKU detail results are ignored, and the base version is not called.
     */
    override fun onGetSkuDetail(skuDetail: SkuDetail?) {
        // do nothing
    }

    override fun onPurchaseFailure() {
        // The base handling runs first, so the log line follows it.
        super.onPurchaseFailure()

        Log.logDebug("DocScanSync DS_Billing", "onPurchaseFailure")
    }

    override fun onPurchaseSuccess(purchaseDetails: Bundle?) {
        super.onPurchaseSuccess(purchaseDetails)
        Log.logDebug("DocScanSync DS_Billing", "onPurchaseSuccess")
    }
}
