/*
 * Models the top-level JSON reply: a numeric code, status, type and message around the extracted
 * card data.
 */
package com.zoho.scanner.card.ai.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key data maps to responseData, and any field may be null.
 */
data class AIResponse(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("data")
    var responseData: AIResponseData? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("type")
    var type: String? = null
)
