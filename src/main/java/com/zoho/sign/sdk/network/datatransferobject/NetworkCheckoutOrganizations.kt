/*
 * Holds one organization read from a JSON payload, with each snake_case key mapped to a field
 * through SerializedName, including the organization's list of NetworkForms.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these fields, which Gson fills by
 * reflection.
 */
@Keep
data class NetworkCheckoutOrganizations(
    @SerializedName("org_id")
    var orgId: String? = null,

    @SerializedName("is_default_org")
    var isDefaultOrg : Boolean = false,

    @SerializedName("org_name")
    var orgName: String? = null,

    @SerializedName("currency_code")
    var currencyCode: String? = null,

    @SerializedName("forms")
    var forms: List<NetworkForms>? = null,
)
