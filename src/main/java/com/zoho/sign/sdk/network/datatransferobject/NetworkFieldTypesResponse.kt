/*
 * Reads the server's list of field types and turns each entry into a domain model.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.zoho.sign.sdk.network.domainmodel.DomainFieldType

/**
 * The list defaults to empty, so a response without "field_types" maps to no types.
 */
@Keep
data class NetworkFieldTypesResponse(
    @SerializedName("field_types")
    val fieldTypes: List<NetworkFieldType> = listOf()
) : NetworkSignSDKApiResponse()

/**
 * Copies each entry's four values one-to-one, keeping order; an empty list gives an empty result.
 */
fun NetworkFieldTypesResponse.asDomainModel(): List<DomainFieldType>{
    return fieldTypes.map {
        DomainFieldType(
            fieldTypeId = it.fieldTypeId,
            fieldCategory = it.fieldCategory,
            isMandatory = it.isMandatory,
            fieldTypeName = it.fieldTypeName
        )
    }
}
