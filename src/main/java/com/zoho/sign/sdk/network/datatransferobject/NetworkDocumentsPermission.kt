package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** What the user's profile allows on documents. */
@Keep
data class NetworkDocumentsPermission(
    @Expose @SerializedName("correct") val correct: String = "",
    @Expose @SerializedName("delete") val delete: String = "",
    @Expose @SerializedName("draft") val draft: String = "",
    @Expose @SerializedName("send") val send: String = ""
)
