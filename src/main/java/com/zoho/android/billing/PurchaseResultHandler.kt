/*
 * Function object called with a BillingResult that fills a caller-owned transactions list from an
 * already fetched PurchasesResult, so the caller gets the results through that list.
 */
package com.zoho.android.billing

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResult
import com.google.gson.Gson
import com.zoho.android.documentscanner.inAppPurchase.helper.CustomBillingProcessor

class PurchaseResultHandler(
    val purchaseResult: PurchasesResult,
    val transactions: ArrayList<TransactionDetail>,
    val mode: Int
) : Function1<BillingResult, Unit> {


    override fun invoke(result: BillingResult) {

        // mode 0 collects the queried purchases, any other mode hands over to CustomBillingProcessor
        when (mode) {

            0 -> {

                for (purchase in purchaseResult.purchasesList) {
                    Log.d("InApp Purchase", "onSuccess : " + Gson().toJson(purchase.skus))
                }

                // Appends rather than replaces, so entries already in the caller's list are kept;
                // the BillingResult argument is ignored in this mode.
                transactions.addAll(purchaseResult.purchasesList.map { it.toTransactionDetail() })

            }
            else -> CustomBillingProcessor.collectRestoredPurchases(purchaseResult, transactions, result)
        }
    }


}
