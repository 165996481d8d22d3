/*
 * Carries the "stateless_signature" JSON object inside a subclass of the SDK's shared API response
 * type.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

data class NetworkStatelessSignatureResponse(
    @SerializedName("stateless_signature")
    var statelessSignature: StatelessSignature? = null
) : NetworkSignSDKApiResponse()
