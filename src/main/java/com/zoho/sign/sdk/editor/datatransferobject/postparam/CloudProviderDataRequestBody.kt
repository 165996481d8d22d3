/*
 * JSON body built by CloudProviderDataPostParamProvider; transactionId stays camelCase unlike
 * cloud_provider_id.
 */
package com.zoho.sign.sdk.editor.datatransferobject.postparam

import com.google.gson.annotations.SerializedName

data class CloudProviderDataRequestBody(
    @SerializedName("cloud_provider_id")
    var cloudProviderId: Int = -1,
    @SerializedName("otp")
    var otp: String? = null,
    @SerializedName("transactionId")
    var transactionId: String? = null
)
