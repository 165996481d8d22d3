package com.zoho.sign.sdk.network.domainmodel

/** The user's profile details under the name the network mappers use. */
typealias DomainUserProfile = com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile
