package com.zoho.android.documentscanner.inAppLibrary

import com.zoho.android.documentscanner.utils.Log
import q5.f_2
import q5.m

class ConsumePurchaseHandler(val repository: BillingRepository, val purchase: m) {

    /**
     * Only response 0 disburses the entitlement; any other value logs its debug message as a
     * warning and grants nothing.
     */
    fun handleConsumeResult(billingResult: f_2, purchaseToken: String) {
        val response = billingResult.a
        val debugMessage = billingResult.c
        when (response) {
            // billing response code OK
            0 -> {
                Log.logDebug("In-App Purchase", "consumeAsync Response Ok")
                repository.disburseConsumableEntitlements(purchase)
            }
            else -> {
                android.util.Log.w("BillingRepository", debugMessage)
            }
        }
    }

}
