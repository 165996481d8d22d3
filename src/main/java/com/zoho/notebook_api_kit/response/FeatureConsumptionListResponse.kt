/*
 * Decodes the feature_consumptions list on top of the fields BaseResponse declares.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing feature_consumptions key decodes as null, not as an empty list.
 */
@Serializable
data class FeatureConsumptionListResponse(
    @SerialName("feature_consumptions")
    val featureConsumptions: List<FeatureConsumptionResponse>? = null
) : BaseResponse()
