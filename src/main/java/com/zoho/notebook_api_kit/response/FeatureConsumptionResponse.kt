/*
 * Pairs a feature_id and source with that feature's list of Limit consumptions.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode as null.
 */
@Serializable
data class FeatureConsumptionResponse(
    val consumptions: List<Limit>? = null,
    @SerialName("feature_id")
    val featureId: String? = null,
    val source: String? = null
)
