/*
 * Carries a purchase receipt's fields, including order id and package name, with is_valid left
 * null until something sets it.
 */
package com.zoho.android.documentscanner.inAppPurchase

class PurchaseReceipt {
    var is_valid: Boolean? = null
    var remaining_sign = 0
    var total_sign = 0
    var purchase_id: String = ""
    var order_id: String = ""
    var plan_id: String = ""
    var purchase_date: String = ""
    var purchase_expiry: String = ""
    var monthly_expiry_date: String = ""
    var platform: String = ""
    var package_name: String = ""
}
