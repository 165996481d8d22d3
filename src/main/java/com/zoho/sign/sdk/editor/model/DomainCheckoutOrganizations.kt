/*
 * Mutable organization record: id, name, currency code, default flag and forms, each with a
 * default value.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class DomainCheckoutOrganizations(
    var orgId: String? = null,
    var isDefaultOrg: Boolean = false,
    var orgName: String? = null,
    var currencyCode: String? = null,
    var forms: List<DomainForms>? = null)
