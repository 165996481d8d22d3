/*
 * Holds a query response's status, output, data text and numeric code.
 */
package com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses

class CatalystZCQLResponse {
    val status: String? = ""

    val output: String? = ""

    val data: String? = ""

    var code: Int = 0
        private set
}
