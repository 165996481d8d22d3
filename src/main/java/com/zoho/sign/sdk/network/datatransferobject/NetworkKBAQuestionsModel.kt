/*
 * One KBA question: its prompt text, a type string and its list of answer strings, read from JSON.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
internal data class NetworkKBAQuestionsModel(
    @SerializedName("answer")
    var answer: List<String>,
    @SerializedName("type")
    var type: String,
    @SerializedName("prompt")
    var prompt: String,
)
