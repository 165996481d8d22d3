/*
 * Gives every PaidUtilCallback method an empty body, so subclasses override only the events they
 * handle.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import android.os.Bundle
import com.zoho.android.billing.SkuDetail
import com.zoho.android.billing.TransactionDetail

abstract class PaidUtilImpl : PaidUtilCallback {
    override fun onGetSkuDetail(skuDetail: SkuDetail?) {

    }

    override fun onCurrentPlayStorePlanFetched(transactionDetails: List<TransactionDetail>) {

    }

    override fun onPurchaseSuccess(bundle: Bundle?) {

    }

    /**
     * A failed purchase is ignored unless a subclass overrides this.
     */
    override fun onPurchaseFailure() {

    }

}
