/*
 * Gson model of one language; the JSON keys language and language_code fill these fields.
 */
package com.zoho.sign.sdk.creator.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class RecipientLanguage(
    @SerializedName("language")
    val languageName: String,
    @SerializedName("language_code")
    val languageCode: String
)
