package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * The result is kept as a raw string and is not mapped to a fixed set of values.
 */
@Keep
internal data class NetworkKBASubmitAnswerResponse(
    @c_2("kba_result")
    var result: String
): NetworkSignSDKApiResponse()
