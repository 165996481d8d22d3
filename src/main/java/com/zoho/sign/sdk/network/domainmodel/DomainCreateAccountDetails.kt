package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * The account created by a create-account call, in the order NetworkAccounts gives its fields.
 */
@Keep
data class DomainCreateAccountDetails constructor(
    var createdTime: Long,
    var accountId: String? = null,
    var organizationList: List<DomainOrganization> = emptyList(),
    var ZSOID: String,
    var orgName: String,
    var users: List<DomainUser> = emptyList()
)
