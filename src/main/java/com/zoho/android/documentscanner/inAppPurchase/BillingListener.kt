/*
 * Forwards billing-library callbacks to the subscription fragment and its view model. Product
 * lists go into view-model state, a billing-unavailable signal switches the fragment to its
 * no-products state on the UI thread, and a successful transaction is passed to the fragment;
 * failures are only logged.
 */
package com.zoho.android.documentscanner.inAppPurchase

import com.zoho.android.billing.IBillingListener
import com.zoho.android.billing.ResponseType
import com.zoho.android.billing.SkuDetail
import com.zoho.android.billing.TransactionDetail
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.billing.ProductDetailUiState

/**
 * Handles the callbacks from the billing library.
 */
class BillingListener(private val fragment: NewInAppSubsFragment) : IBillingListener() {

    override fun onReceive(skuDetails: List<SkuDetail>?) {
        Log.logDebug("onTransactionFailed", "onReceive, ${skuDetails?.size}")
        // SkuDetail lists go to productList, while product details go to productLists.
        fragment.inAppViewModel.productList.postValue(skuDetails)
    }

    override fun onReceiveProductDetails(details: List<ProductDetailUiState>) {
        Log.logDebug("onTransactionFailed", "onReceiveProductDetails, ${details.size}")
        // Unwraps each ProductDetailUiState to its details before handing the list to the view
        // model.
        fragment.inAppViewModel.setProductDetails(details.map { it.details })
    }

    override fun onTransactionFailed(responseCode: ResponseType, debugMessage: String) {
        Log.logDebug("onTransactionFailed", "onTransactionfailed: $responseCode, $debugMessage")
    }

    override fun onBillingUnavailable(responseCode: ResponseType, debugMessage: String) {
        Log.logDebug("DocScanSyncDS_BILLING", "Billing unavailable: $responseCode, $debugMessage")
        // Skipped when the fragment has no activity, so a detached fragment gets no UI update.
        fragment.activity?.runOnUiThread {
            fragment.onProductsUnavailable()
        }
    }

    override fun onTransactionSuccess(transactionDetails: List<TransactionDetail>) {
        Log.logDebug("onTransactionFailed", "onTransactionSuccess, ${transactionDetails.size}")
        // Only the first transaction is used, and an empty list throws here.
        fragment.onTransactionSuccess(transactionDetails[0])
    }
}
