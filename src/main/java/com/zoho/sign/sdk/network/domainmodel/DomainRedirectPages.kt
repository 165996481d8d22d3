package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/** Where a signer is sent after signing, choosing to sign later, or declining. */
@Keep
data class DomainRedirectPages(
    val signSuccess: String? = "",
    val signLater: String? = "",
    val signDecline: String? = ""
)
