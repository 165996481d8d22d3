/*
 * Holds status text, an initially null JSON languages element, and a numeric code.
 */
package com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses

import com.google.gson.JsonElement

class TranslationListResponse {
    val status: String? = ""

    var languages: JsonElement? = null
        private set

    var code: Int = 0
        private set
}
