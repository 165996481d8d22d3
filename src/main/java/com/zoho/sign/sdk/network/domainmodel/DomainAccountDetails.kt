/*
 * Holds an optional account id, a required legal-agreement string and the account's DomainUser
 * list.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainAccountDetails constructor(
    var accountId: String? = null,
    var legalAgreement: String,
    var users: List<DomainUser>
)
