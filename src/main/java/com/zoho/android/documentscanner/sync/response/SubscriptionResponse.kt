/*
 * Adds a private result string and scanner plan id to BaseResponse.
 */
package com.zoho.android.documentscanner.sync.response

class SubscriptionResponse : BaseResponse() {

    private var result: String? = null

    private var scanner_plan_id: String? = null

}
