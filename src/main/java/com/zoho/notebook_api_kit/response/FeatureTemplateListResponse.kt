/*
 * Wraps the feature_template array as a BaseResponse subtype; the list is null when the key is
 * absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeatureTemplateListResponse(
    @SerialName("feature_template")
    val featureTemplate: List<FeatureTemplate>? = null
) : BaseResponse()
