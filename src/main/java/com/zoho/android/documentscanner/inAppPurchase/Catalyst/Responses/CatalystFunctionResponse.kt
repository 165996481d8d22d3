/*
 * Holds a function call's status, numeric code and output text.
 */
package com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses

class CatalystFunctionResponse {
    val status: String? = ""

    var code: Int = 0
        private set

    val output: String? = ""
}
