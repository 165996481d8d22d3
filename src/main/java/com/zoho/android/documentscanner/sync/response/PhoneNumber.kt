/*
 * Holds a phone number and its type as strings, and is Serializable for Java serialization.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PhoneNumber(
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("type")
    val type: String? = null
) : Serializable
