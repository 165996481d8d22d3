/*
 * Serializable log record whose fields are all optional and null by default.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the three camel-case names to snake_case keys.
 */
@Serializable
internal data class MicsLogRequest(
    private var id: Long? = null,
    @SerialName("feature_name") private var featureName: String? = null,
    @SerialName("sub_feature") private var subFeature: String? = null,
    @SerialName("segment_by") private var segmentBy: String? = null,
    private var timestamp: Long? = null
)
