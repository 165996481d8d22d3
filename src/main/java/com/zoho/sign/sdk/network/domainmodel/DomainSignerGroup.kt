/*
 * Signing group with name, count, id and optional recipients, defaulting to empty.
 */
package com.zoho.sign.sdk.network.domainmodel

data class DomainSignerGroup(
    var signingGroupName: String = "", var signingGroupCount: Int = 0, var signingGroupId: String = "", val recipients: List<DomainRecipientDetails>? = emptyList()
)
