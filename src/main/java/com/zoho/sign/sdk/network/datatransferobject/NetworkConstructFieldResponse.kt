/*
 * Wraps the optional data object of a construct-field response and turns it into a
 * DomainConstructField carrying its signature and initial, both null when data is absent.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.sign.sdk.network.domainmodel.DomainConstructField

@Keep
data class NetworkConstructFieldResponse(
    @SerializedName("data")
    val constructField: NetworkConstructField? = null
) : NetworkSignSDKApiResponse()

fun NetworkConstructFieldResponse.asDomainModel(): DomainConstructField =
    DomainConstructField(constructField?.signature, constructField?.initial)
