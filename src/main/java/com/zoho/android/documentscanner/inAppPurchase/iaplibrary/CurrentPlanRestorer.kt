/*
 * Asks the billing processor for restorable purchases of type "subs" and hands the whole list to
 * onPlansFetched. It then logs the count and each transaction as JSON. restore suspends, so it
 * must run in a coroutine.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.google.gson.Gson
import com.zoho.android.billing.TransactionDetail
import com.zoho.android.documentscanner.inAppPurchase.helper.CustomBillingProcessor
import com.zoho.android.documentscanner.utils.Log

class CurrentPlanRestorer(
    private val customBillingProcessor: CustomBillingProcessor,
    private val onPlansFetched: (transactionDetails : ArrayList<TransactionDetail>) -> Unit,
) {


    suspend fun restore() {


        val transactionDetails: ArrayList<TransactionDetail> =
            customBillingProcessor.restorePurchase("subs")

        // The callback runs before any logging, so it gets the list even when the list is empty.
        onPlansFetched(transactionDetails)

        Log.logDebug("DocScanSync","transactionDetails : ${transactionDetails.size}")
        for (transactionDetail in transactionDetails) {
            Log.logDebug("DocScanSync", "transactionDetails : ${Gson().toJson(transactionDetail)}")
        }

    }

}
