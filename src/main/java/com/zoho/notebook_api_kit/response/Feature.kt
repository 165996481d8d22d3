/*
 * Decodes one feature entry from JSON, mapping snake_case keys to camelCase properties.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes rather than failing.
 */
@Serializable
data class Feature(
    val description: String? = null,
    @SerialName("feature_banner_id")
    val featureBannerId: String? = null,
    @SerialName("feature_banner_url")
    val featureBannerUrl: String? = null,
    @SerialName("feature_ids")
    val featureIds: List<String>? = null,
    @SerialName("supported_platforms")
    val supportedPlatforms: List<String>? = null,
    val title: String? = null
)
