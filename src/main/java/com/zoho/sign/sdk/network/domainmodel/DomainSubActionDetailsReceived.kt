package com.zoho.sign.sdk.network.domainmodel

/** The witness details a signer entered for a sub-action, as the received-document screens name them. */
typealias DomainSubActionDetailsReceived = DomainSubActionDetail
