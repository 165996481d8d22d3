/*
 * Maps a checkout details response to domain checkout organizations, copying each organization's
 * id, default flag, name and currency, and turning its forms into title and id pairs.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.editor.model.DomainCheckoutOrganizations
import com.zoho.sign.sdk.editor.model.DomainForms

fun NetworkPaymentCheckoutDetailsResponse.asDomainModel(): List<DomainCheckoutOrganizations> {
    // A null checkout_data, or a null or empty organization list, gives an empty list, so the
    // non-null assertion below runs only after this check.
    return if (checkoutData?.checkoutOrganizations.isNullOrEmpty()) emptyList() else {
        checkoutData?.checkoutOrganizations!!.map {
            // A null forms list stays null here rather than becoming empty.
            DomainCheckoutOrganizations(
                it.orgId,
                it.isDefaultOrg,
                it.orgName,
                it.currencyCode,
                it.forms?.map { forms ->
                    DomainForms(forms.formTitle, forms.formId)
                }
            )
        }
    }
}
