/*
 * Adds a private plan id, purchase time and expiry time to BaseResponse.
 */
package com.zoho.android.documentscanner.sync.response

class GuestPaidPlanResponse : BaseResponse() {

    private var scanner_plan_id : String? = null
    private var purchase_time : Long? = null
    private var expiry_time : Long? = null
}
