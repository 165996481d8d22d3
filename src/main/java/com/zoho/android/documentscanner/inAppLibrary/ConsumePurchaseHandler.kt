/*
 * Acts on a consume result: response code 0 logs success and has the repository disburse
 * consumable entitlements for the purchase given at construction; any other code logs the debug
 * message as a warning.
 */
package com.zoho.android.documentscanner.inAppLibrary

import com.zoho.android.documentscanner.utils.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class ConsumePurchaseHandler(val repository: BillingRepository, val purchase: Purchase) {

    fun handleConsumeResult(billingResult: BillingResult, purchaseToken: String) {
        val response = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (response) {
            // billing response code OK
            0 -> {
                Log.logDebug("In-App Purchase", "consumeAsync Response Ok")
                repository.disburseConsumableEntitlements(purchase)
            }
            else -> {
                // No retry or callback follows a failure.
                android.util.Log.w("BillingRepository", debugMessage)
            }
        }
    }

}
