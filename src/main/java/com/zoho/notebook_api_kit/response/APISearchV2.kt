/*
 * Search response extending BaseResponse; each resource is decoded through ResourceSerializer, and
 * migrated_resources holds an integer count.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class APISearchV2(
    var resources: List<@Serializable(with = ResourceSerializer::class) SearchResource>? = null,
    @SerialName("migrated_resources")
    var migratedResources: Int? = null
) : BaseResponse()
