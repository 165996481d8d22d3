/*
 * Decodes used_storage and allowed_storage into nullable Longs as a BaseResponse subtype, each
 * null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StorageResponse(
    @SerialName("used_storage") val usedStorage: Long? = null,
    @SerialName("allowed_storage") val allowedStorage: Long? = null
) : BaseResponse()
