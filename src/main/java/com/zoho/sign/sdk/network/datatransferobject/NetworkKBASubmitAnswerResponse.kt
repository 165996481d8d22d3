/*
 * Carries the KBA result string read from the "kba_result" JSON key of the SDK's common response.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
internal data class NetworkKBASubmitAnswerResponse(
    @SerializedName("kba_result")
    var result: String
): NetworkSignSDKApiResponse()
