package com.zoho.sign.sdk.network.domainmodel

/** Where a signer is sent after signing, choosing to sign later, or declining. */
typealias DomainRedirectPages = com.zoho.sign.sdk.editor.domainmodel.DomainRedirectPages
