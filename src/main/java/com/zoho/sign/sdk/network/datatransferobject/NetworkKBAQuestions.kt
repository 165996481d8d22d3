/*
 * Groups the KBA question list with its numeric unique id, both read from JSON by Gson.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
internal data class NetworkKBAQuestions(
    @SerializedName("unique_id")
    var uniqueId: Long,
    @SerializedName("questions")
    var questions: List<NetworkKBAQuestionsModel>,
)
