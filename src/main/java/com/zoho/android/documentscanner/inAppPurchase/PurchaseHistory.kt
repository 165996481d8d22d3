/*
 * One plan with its expiry date, as listed in PurchaseFetchResponse.purchase_history.
 */
package com.zoho.android.documentscanner.inAppPurchase

class PurchaseHistory {
    var Plan: String = ""
    var expiry_date: String = ""
}
