package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the application version details.
 */
@Serializable
data class AppVersionResponse(
    /**
     * The app ID associated with this version record.
     */
    @SerialName("appid")
    val appId: String? = null,

    /**
     * The platform name.
     */
    val platform: String? = null,

    /**
     * The latest version available for the app on the specified platform.
     */
    @SerialName("latest_version")
    val latestVersion: String? = null,
) : BaseResponse()
