package com.zoho.sign.sdk.network.domainmodel

fun DomainDocumentDetails.getOwnerFullName() = ownerLastName?.let {
    // A null or empty last name yields the first name alone, with no trailing space.
    if (it.isEmpty())
        ownerFirstName
    else
        "$ownerFirstName ${this.ownerLastName}"
} ?: ownerFirstName
