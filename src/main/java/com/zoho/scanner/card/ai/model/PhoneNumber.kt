/*
 * Pairs a phone number string with a type label, both nullable.
 */
package com.zoho.scanner.card.ai.model

import com.google.gson.annotations.SerializedName

data class PhoneNumber(
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("type")
    var type: String? = null
)
