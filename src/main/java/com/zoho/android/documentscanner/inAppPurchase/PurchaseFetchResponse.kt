/*
 * Holds what a purchase lookup or delete returns, starting at false, zero, empty strings and an
 * empty history list.
 */
package com.zoho.android.documentscanner.inAppPurchase

class PurchaseFetchResponse {
    var is_active = false
    var remaining_sign = 0
    var total_sign = 0
    var purchase_id: String = ""
    var plan_id: String = ""
    var purchase_date: String = ""
    var purchase_expiry: String = ""
    var monthly_expiry_date: String = ""
    var platform: String = ""
    var purchase_history: ArrayList<PurchaseHistory> = ArrayList()
}
