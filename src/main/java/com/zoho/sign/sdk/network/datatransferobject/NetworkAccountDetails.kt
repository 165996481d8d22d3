/*
 * Carries one account's id, legal agreement text and list of users, read by Gson from snake_case
 * JSON keys.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkAccountDetails (
    @SerializedName("account_id") var accountId: String? = null,
    @SerializedName("legal_agreement") var legalAgreement: String,
    @SerializedName("users") var users: MutableList<NetworkUser>? = mutableListOf()
)
