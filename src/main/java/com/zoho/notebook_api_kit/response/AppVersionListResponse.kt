package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

/**
 * Represents a list of app versions.
 */
@Serializable
data class AppVersionListResponse(
    /**
     * The list of app versions.
     */
    val versions: List<Version>? = null,
) : BaseResponse()
