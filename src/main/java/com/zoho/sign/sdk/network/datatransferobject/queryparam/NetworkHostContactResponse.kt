package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkUserContact
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

/** The sign hosts of the account; defaults to an empty list rather than null. */
@Keep
data class NetworkHostContactResponse(
    @SerializedName("sign_hosts")
    val signHosts: List<NetworkUserContact> = ArrayList()
) : NetworkSignSDKApiResponse()

fun NetworkHostContactResponse.asDomainModel(): List<DomainUserContact> =
    signHosts.map { DomainUserContact(it.email, it.name, it.phoneNumber) }
