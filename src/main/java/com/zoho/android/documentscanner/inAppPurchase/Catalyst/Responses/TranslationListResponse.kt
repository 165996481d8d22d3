package com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses

import R9.j_2

/**
 * languages stays null and code 0 until set from inside this class.
 */
class TranslationListResponse {
    val status: String? = ""

    var languages: j_2? = null
        private set

    var code: Int = 0
        private set
}
