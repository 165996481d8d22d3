/*
 * Mutable holder for one purchase's id, expiry text and active flag, starting as empty strings and
 * false.
 */
package com.zoho.android.documentscanner.inAppPurchase

class UpdateExpiryResponse {
    var purchase_id: String = ""
    var purchase_expiry: String = ""
    var is_active: Boolean = false
}
