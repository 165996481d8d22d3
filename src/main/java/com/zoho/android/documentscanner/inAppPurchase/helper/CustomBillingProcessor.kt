package com.zoho.android.documentscanner.inAppPurchase.helper

import com.google.gson.Gson

import android.content.Context
import android.util.Log

import com.zoho.android.billing.IBillingListener
import com.zoho.android.billing.TransactionDetail
import com.zoho.android.billing.fromCode
import com.zoho.android.billing.toTransactionDetail
import com.zoho.sign.sdk.repository.RepositoryUtils

import app.interop.a

import q5.a_2
import q5.b_2
import q5.d_2
import q5.f_2
import q5.o_2
import q5.r_2

class CustomBillingProcessor(mContext: Context) {

    interface CustomBillingProcessorListener {
        fun onBillingClientReady()
    }

    private var listener: CustomBillingProcessorListener? = null
    private var handler: IBillingListener? = null

    // Initialize the billing client lazily
    private val mBillingClient: b_2 by lazy {
        createBillingClient(mContext)
    }

    // State listener for billing client setup
    private val mBillingClientStateListener: d_2 =
        object : d_2 {
            override fun onBillingSetupFinished(billingResult: f_2) {
                RepositoryUtils.logDebugWithNumber(
                    billingResult.a,
                    "Custome Billing Processor onBillingSetupFinished : ",
                    "DocScanSyncIAP"
                )
                // This runs for every setup result, including non-zero codes, so the listener must
                // check readiness itself.
                listener?.onBillingClientReady()
            }

            override fun onBillingServiceDisconnected() {
                // A disconnect is only logged; nothing here reconnects.
                Log.d("DocScanSyncIAP", "Custome Billing onBillingServiceDisconnected")
            }
        }

    // Create the billing client
    private fun createBillingClient(context: Context): b_2 {
        val builder = a_2(context)
        // This reads mPurchasesUpdatedListener, declared below; it works only because the client
        // is built lazily, after all properties exist.
        builder.c = mPurchasesUpdatedListener
        builder.a = f5.b_2(7)
        builder.d = true
        return builder.a()
    }

    private val mPurchasesUpdatedListener: o_2 =
        o_2 { billingResult, purchases ->
            Log.d("CustomBillingProcessor", "PurchasesUpdatedListener")
            val transactionDetails: List<TransactionDetail>? =
                purchases?.map { it.toTransactionDetail() }
            val onSuccess: (f_2) -> Unit = {
                if (transactionDetails != null) {
                    handler?.onTransactionSuccess(transactionDetails)
                }
            }
            // Only code 0 counts as success; a null purchase list then notifies nothing.
            if (billingResult.a == 0) {
                onSuccess(billingResult)
            } else {
                notifyTransactionFailed(billingResult)
            }
        }

    private fun notifyTransactionFailed(billingResult: f_2) {
        handler?.onTransactionFailed(
            billingResult.a.toInt().fromCode(),
            billingResult.c
        )
    }

    /**
     * Throws IllegalArgumentException for a null type before querying; any non-zero result code is
     * logged and an empty list returned.
     */
    suspend fun restorePurchase(productType: String?): ArrayList<TransactionDetail> {
        val transactionDetails: ArrayList<TransactionDetail> = ArrayList()

        val paramsBuilder = B.b_2()
        paramsBuilder.a = productType
        if (productType == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val queryPurchasesParams = r_2(paramsBuilder)

        val queryAsyncErrorResponse =
            mBillingClient.a(queryPurchasesParams)
        val billingResult = queryAsyncErrorResponse.a
        val onSuccess: (f_2) -> Unit = {
            for (purchase in queryAsyncErrorResponse.b) {
                Log.d("DocScanSync IAP", "onSuccess : " + Gson().toJson(purchase.d()))
            }
            transactionDetails.addAll(queryAsyncErrorResponse.b.map { it.toTransactionDetail() })
        }
        if (billingResult.a == 0) {
            onSuccess(billingResult)
        } else {
            logRestoreFailure(billingResult)
        }
        return transactionDetails
    }

    private fun logRestoreFailure(billingResult: f_2) {
        RepositoryUtils.logDebugWithNumber(
            billingResult.a,
            "OnFailed : ",
            "DocScanSync IAP"
        )
    }

    /**
     * Set this before startConnection, or the ready callback is dropped.
     */
    fun setListener(listener: CustomBillingProcessorListener) {
        this.listener = listener
    }

    /**
     * Returns this so setup calls can be chained.
     */
    fun startConnection(): CustomBillingProcessor {
        mBillingClient.f(mBillingClientStateListener)
        return this
    }

    /**
     * If the client was never used, this first creates it, then ends it.
     */
    fun endConnection() {
        mBillingClient.c()
    }

}
