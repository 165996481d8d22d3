/*
 * Holds one contact's email, plus an optional name and phone number, read by Gson.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so missing keys keep them.
 */
@Keep
data class NetworkUserContact(
    @SerializedName("email") var email: String = "",
    @SerializedName("name") var name: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
)
