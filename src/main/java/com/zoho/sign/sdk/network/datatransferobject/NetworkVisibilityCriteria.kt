package com.zoho.sign.sdk.network.datatransferobject

import serialization.Expose
import serialization.JsonFieldName

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * Every field may be null; absent conditions stay null, not an empty list.
 */
@Keep
data class NetworkVisibilityCriteria(
    @Expose @JsonFieldName("action") var action: String? = null,
    @Expose @JsonFieldName("condition_type") var conditionType: String? = null,
    @Expose @JsonFieldName("conditions") var conditions: ArrayList<NetworkCondition>? = null
)
