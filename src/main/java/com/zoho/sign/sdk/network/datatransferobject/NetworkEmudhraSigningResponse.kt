package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.editor.datatransferobject.queryparam.NetworkResumeSigningData
import com.zoho.sign.sdk.network.domainmodel.DomainEmudhraData

/**
 * Reply of a signing call that goes on at a two-step signing provider (eMudhra, Aadhaar): data
 * holds the provider's transaction reference and the page to open; it is null when the document
 * was signed at once.
 */
@Keep
data class NetworkEmudhraSigningResponse(
    @Expose
    @SerializedName("data")
    val emudhraResponseData: NetworkResumeSigningData? = null
) : NetworkSignSDKApiResponse()

fun NetworkEmudhraSigningResponse.asDomainModel() = DomainEmudhraData(
    transactionReference = emudhraResponseData?.transactionRef.orEmpty(),
    redirectUrl = emudhraResponseData?.redirectUrl.orEmpty()
)
