package com.zoho.android.documentscanner.inAppPurchase

import com.zoho.android.billing.IBillingListener
import com.zoho.android.billing.ResponseType
import com.zoho.android.billing.SkuDetail
import com.zoho.android.billing.TransactionDetail
import com.zoho.android.documentscanner.utils.Log
import q5.j_2

/**
 * Handles the callbacks from the billing library.
 */
class BillingListener(private val fragment: NewInAppSubsFragment) : IBillingListener() {

    override fun onReceive(skuDetails: MutableList<SkuDetail>?) {
        Log.logDebug("onTransactionFailed", "onReceive, ${skuDetails?.size}")
        // SkuDetail lists go to productList, while j_2 lists go to productLists.
        fragment.inAppViewModel.productList.m(skuDetails)
    }

    override fun onReceiveProductDetails(details: MutableList<j_2>) {
        Log.logDebug("onTransactionFailed", "onReceiveProductDetails, ${details.size}")
        fragment.inAppViewModel.productLists.m(details)
    }

    override fun onTransactionFailed(responseCode: ResponseType, debugMessage: String) {
        // A failed transaction is only logged; the fragment is not told.
        Log.logDebug("onTransactionFailed", "onTransactionfailed: $responseCode, $debugMessage")
    }

    override fun onBillingUnavailable(responseCode: ResponseType, debugMessage: String) {
        Log.logDebug("DocScanSyncDS_BILLING", "Billing unavailable: $responseCode, $debugMessage")
        // Runs on the UI thread; if the fragment has no activity, nothing happens.
        fragment.activity?.runOnUiThread {
            fragment.onProductsUnavailable()
        }
    }

    override fun onTransactionSuccess(transactionDetails: MutableList<TransactionDetail>) {
        Log.logDebug("onTransactionFailed", "onTransactionSuccess, ${transactionDetails.size}")
        // Only the first transaction detail is passed on.
        fragment.onTransactionSuccess(transactionDetails[0])
    }
}
