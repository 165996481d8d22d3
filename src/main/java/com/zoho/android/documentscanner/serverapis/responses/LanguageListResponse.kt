/*
 * Holds the language-list reply as Gson maps it from JSON; only the languages list can be read
 * from outside, and it stays null if absent.
 */
package com.zoho.android.documentscanner.serverapis.responses

import com.google.gson.annotations.SerializedName

class LanguageListResponse {
    @SerializedName("code")
    private var code: Int = 0

    @SerializedName("status")
    private val status: String = ""

    @SerializedName("message")
    private val message: String = ""

    @SerializedName("languages")
    var languages: List<LanguageItem>? = null
}
