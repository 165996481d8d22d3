/*
 * Gson wrapper for the languages array; it defaults to an empty list.
 */
package com.zoho.sign.sdk.creator.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class RecipientLanguagePicker(
    @SerializedName("languages")
    val languageList:List<RecipientLanguage> = emptyList()
)
