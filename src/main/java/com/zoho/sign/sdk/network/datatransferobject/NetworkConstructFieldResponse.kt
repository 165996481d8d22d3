package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2
import androidx.annotation.Keep
import com.zoho.sign.sdk.network.domainmodel.DomainConstructField

/**
 * constructField defaults to null, so callers must handle a response without it.
 */
@Keep
data class NetworkConstructFieldResponse(
    @c_2("data")
    val constructField: NetworkConstructField? = null
) : NetworkSignSDKApiResponse()

fun NetworkConstructFieldResponse.asDomainModel(): DomainConstructField =
    DomainConstructField(constructField?.signature, constructField?.initial)
