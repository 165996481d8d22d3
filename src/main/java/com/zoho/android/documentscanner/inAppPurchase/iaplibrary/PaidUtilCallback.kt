/*
 * Receives billing events: SKU details, the store's current transactions, and purchase success or
 * failure.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import android.os.Bundle
import com.zoho.android.billing.SkuDetail
import com.zoho.android.billing.TransactionDetail

interface PaidUtilCallback {
    /**
     * The SKU detail may be null.
     */
    fun onGetSkuDetail(skuDetail: SkuDetail?)
    fun onCurrentPlayStorePlanFetched(transactionDetails: List<TransactionDetail>)
    fun onPurchaseSuccess(bundle: Bundle?)
    fun onPurchaseFailure()
}
