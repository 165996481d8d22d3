package com.zoho.sign.sdk.network.datatransferobject

import serialization.JsonFieldName

import androidx.annotation.Keep

/**
 * Only legalAgreement has no default, so every construction must supply it.
 */
@Keep
data class NetworkAccountDetails (
    @JsonFieldName("account_id") var accountId: String? = null,
    @JsonFieldName("legal_agreement") var legalAgreement: String,
    @JsonFieldName("users") var users: MutableList<NetworkUser>? = mutableListOf()
)
