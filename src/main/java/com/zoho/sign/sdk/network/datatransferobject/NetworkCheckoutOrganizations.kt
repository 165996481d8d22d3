package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * Every field has a default, so when a key is missing, orgId, orgName, currencyCode and forms stay
 * null and isDefaultOrg is false.
 */
@Keep
data class NetworkCheckoutOrganizations(
    @c_2("org_id")
    var orgId: String? = null,

    @c_2("is_default_org")
    var isDefaultOrg : Boolean = false,

    @c_2("org_name")
    var orgName: String? = null,

    @c_2("currency_code")
    var currencyCode: String? = null,

    @c_2("forms")
    var forms: List<NetworkForms>? = null,
)
