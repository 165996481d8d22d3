package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the application version details.
 */
@Serializable
data class AppVersionDetailResponse(
    /**
     * The ID of the application.
     */
    @SerialName("appid")
    val appId: String? = null,

    /**
     * The platform on which the application is running.
     */
    val platform: String? = null,

    /**
     * The latest available version of the application.
     */
    @SerialName("latest_version")
    val latestVersion: String? = null,

    /**
     * The currently installed version of the application.
     */
    @SerialName("current_version")
    val currentVersion: String? = null,

    /**
     * The locale used for localization.
     */
    val locale: String? = null,

    /**
     * The title related to the version update.
     */
    val title: String? = null,

    /**
     * The message displayed for the version update.
     */
    @SerialName("version_message")
    val versionMessage: String? = null,

    /**
     * The action associated with the positive button.
     */
    @SerialName("positive_action")
    val positiveAction: String? = null,

    /**
     * The action associated with the negative button.
     */
    @SerialName("negative_action")
    val negativeAction: String? = null,

    /**
     * Indicates whether a forced update is required.
     */
    @SerialName("force_update")
    val forceUpdate: Boolean? = null,
) : BaseResponse()
