/*
 * Gson model of one country; the JSON key dial_code fills dialCode, and the other keys match the
 * field names.
 */
package com.zoho.sign.sdk.creator.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class CountryCode(
    val name: String,
    val flag: String,
    val code: String,
    @SerializedName("dial_code")
    val dialCode: String
)
