package com.zoho.sign.sdk.network.datatransferobject

import serialization.JsonFieldName

import androidx.annotation.Keep

/**
 * Inherits from NetworkSignSDKApiResponse; signerData stays null when signature_data is absent.
 */
@Keep
data class NetworkVisibleSignResponse(
    @JsonFieldName("signature_data")
    var signerData: NetworkSignerData? = null
) : NetworkSignSDKApiResponse()
