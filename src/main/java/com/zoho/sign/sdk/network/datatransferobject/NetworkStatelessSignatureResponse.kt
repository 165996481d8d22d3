package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * statelessSignature is nullable and mutable, so callers must handle null.
 */
@Keep
data class NetworkStatelessSignatureResponse(
    @c_2("stateless_signature")
    var statelessSignature: StatelessSignature? = null
) : NetworkSignSDKApiResponse()
