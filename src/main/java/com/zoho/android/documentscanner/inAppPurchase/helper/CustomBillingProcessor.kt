/*
 * Wraps a Play Billing client that connects, passes on purchase updates and restores existing
 * purchases. The client is built on first use and connected by startConnection, whose setup
 * callback tells the one registered CustomBillingProcessorListener it is ready. Purchase updates
 * from the client are turned into TransactionDetail lists and given to the handler field on
 * response code 0, or reported as failures otherwise. restorePurchase queries owned purchases of
 * one product type and returns them as TransactionDetail objects. endConnection releases the
 * client.
 */
package com.zoho.android.documentscanner.inAppPurchase.helper

import com.google.gson.Gson

import android.content.Context
import android.util.Log

import com.zoho.android.billing.IBillingListener
import com.zoho.android.billing.TransactionDetail
import com.zoho.android.billing.fromCode
import com.zoho.android.billing.toTransactionDetail
import com.zoho.sign.sdk.repository.logDebugWithNumber

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

class CustomBillingProcessor(mContext: Context) {

    interface CustomBillingProcessorListener {
        fun onBillingClientReady()
    }

    /**
     * Only one listener is kept; a later setListener call replaces the earlier one.
     */
    private var listener: CustomBillingProcessorListener? = null
    private var handler: IBillingListener? = null

    // Initialize the billing client lazily
    private val mBillingClient: BillingClient by lazy {
        // Lazy creation runs after construction, so mPurchasesUpdatedListener, declared further
        // down, is already initialized when the builder reads it.
        createBillingClient(mContext)
    }

    // State listener for billing client setup
    private val mBillingClientStateListener: BillingClientStateListener =
        object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                logDebugWithNumber(
                    billingResult.responseCode,
                    "Custome Billing Processor onBillingSetupFinished : ",
                    "DocScanSyncIAP"
                )
                // Called for every setup result, not only success, so the listener gets the ready
                // call even when setup failed.
                listener?.onBillingClientReady()
            }

            override fun onBillingServiceDisconnected() {
                // A lost connection is only logged and the listener is not told.
                Log.d("DocScanSyncIAP", "Custome Billing onBillingServiceDisconnected")
            }
        }

    // Create the billing client
    private fun createBillingClient(context: Context): BillingClient {
        return BillingClient.newBuilder(context)
            .setListener(mPurchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    private val mPurchasesUpdatedListener: PurchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            Log.d("CustomBillingProcessor", "PurchasesUpdatedListener")
            // A null purchases list stays null, so a successful update with no purchases reaches
            // no handler.
            val transactionDetails: List<TransactionDetail>? =
                purchases?.map { it.toTransactionDetail() }
            val onSuccess: (BillingResult) -> Unit = {
                if (transactionDetails != null) {
                    handler?.onTransactionSuccess(transactionDetails)
                }
            }
            // Code 0 is the billing OK response; anything else, such as a user cancel, goes to the
            // failure path.
            if (billingResult.responseCode == 0) {
                onSuccess(billingResult)
            } else {
                notifyTransactionFailed(billingResult)
            }
        }

    private fun notifyTransactionFailed(billingResult: BillingResult) {
        // The raw response code is converted with fromCode and sent along with the client's debug
        // message.
        handler?.onTransactionFailed(
            fromCode(billingResult.responseCode),
            billingResult.debugMessage
        )
    }

    /**
     * Throws IllegalArgumentException for a null product type; on a non-zero response code it only
     * logs and returns an empty list, so a failure looks the same as having no purchases.
     */
    suspend fun restorePurchase(productType: String?): ArrayList<TransactionDetail> {
        val transactionDetails: ArrayList<TransactionDetail> = ArrayList()

        if (productType == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(productType).build()

        val queryAsyncErrorResponse =
            mBillingClient.queryPurchasesAsync(queryPurchasesParams)
        val billingResult = queryAsyncErrorResponse.billingResult
        val onSuccess: (BillingResult) -> Unit = {
            for (purchase in queryAsyncErrorResponse.purchasesList) {
                // Logs each purchase's product ids as JSON.
                Log.d("DocScanSync IAP", "onSuccess : " + Gson().toJson(purchase.products))
            }
            transactionDetails.addAll(queryAsyncErrorResponse.purchasesList.map { it.toTransactionDetail() })
        }
        if (billingResult.responseCode == 0) {
            onSuccess(billingResult)
        } else {
            logRestoreFailure(billingResult)
        }
        return transactionDetails
    }

    private fun logRestoreFailure(billingResult: BillingResult) {
        logDebugWithNumber(
            billingResult.responseCode,
            "OnFailed : ",
            "DocScanSync IAP"
        )
    }

    fun setListener(listener: CustomBillingProcessorListener) {
        this.listener = listener
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun startConnection(): CustomBillingProcessor {
        mBillingClient.startConnection(mBillingClientStateListener)
        return this
    }

    fun endConnection() {
        mBillingClient.endConnection()
    }

}
