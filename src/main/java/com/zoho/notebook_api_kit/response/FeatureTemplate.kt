/*
 * Holds one feature entry decoded from JSON, mapping snake_case keys to camelCase properties.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys still decode; a null disabled or hidden means the
 * key was absent, not false.
 */
@Serializable
data class FeatureTemplate(
    @SerialName("feature_id")
    val featureId: String? = null,
    @SerialName("feature_meta_data")
    val featureMetaData: List<FeatureMetaData>? = null,
    @SerialName("feature_name")
    val featureName: String? = null,
    @SerialName("supported_platforms")
    val supportedPlatforms: List<String>? = null,
    @SerialName("feature_banner_url")
    val featureBannerUrl: String? = null,
    val disabled: Boolean? = null,
    val hidden: Boolean? = null
)
