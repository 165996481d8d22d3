/*
 * Gson-mapped envelope for a business card details reply, where only data can be read outside the
 * class and stays null if the JSON lacks it.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable covers the whole object graph, so serializing it at runtime also needs
 * BusinessCardDetails to be serializable.
 */
data class BusinessCardDetailsResponse(
    @SerializedName("code")
    private val code: Int? = null,

    @SerializedName("data")
    val data: BusinessCardDetails? = null,

    @SerializedName("message")
    private val message: String? = null,

    @SerializedName("status")
    private val status: String? = null,

    @SerializedName("type")
    private val type: String? = null
) : Serializable
