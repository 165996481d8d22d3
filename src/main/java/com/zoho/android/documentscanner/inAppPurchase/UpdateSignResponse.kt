/*
 * Holds a plan's id, dates, status, platform, purchase history and sign counters; all start empty
 * or zero, and none can be assigned from outside the class.
 */
package com.zoho.android.documentscanner.inAppPurchase

class UpdateSignResponse {
    val plan_id: String = ""
    val purchase_expiry: String = ""
    val monthly_expiry_date: String = ""
    val purchase_date: String = ""
    val status: String = ""
    val platform: String = ""
    val purchase_history: ArrayList<PurchaseHistory> = ArrayList<PurchaseHistory>()
    var code = 0
        private set
    var remaining_sign = 0
        private set
    var total_sign = 0
        private set
}
