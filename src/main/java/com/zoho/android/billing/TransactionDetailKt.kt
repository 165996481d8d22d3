/*
 * Copies a Play Billing Purchase field by field into a TransactionDetail, using skus as productIds
 * and developerPayload as payload; PurchaseResultHandler uses it in mode 0.
 */
package com.zoho.android.billing

import com.android.billingclient.api.Purchase

fun Purchase.toTransactionDetail(): TransactionDetail {
    return TransactionDetail(
        orderId = orderId,
        purchaseToken = purchaseToken,
        purchaseTime = purchaseTime,
        packageName = packageName,
        payload = developerPayload,
        quantity = quantity,
        signature = signature,
        purchaseState = purchaseState,
        productIds = skus,
        isAutoRenewal = isAutoRenewing
    )
}
