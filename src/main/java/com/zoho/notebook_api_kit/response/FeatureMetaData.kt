/*
 * Holds a feature's metadata as decoded by kotlinx.serialization; every field is nullable and
 * defaults to null, so any key missing from the input leaves its field null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeatureMetaData(
        val description: String? = null,

        @SerialName(value = "end_date")
        val endDate: Long? = null,

        @SerialName(value = "grace_period")
        val gracePeriod: Long? = null,

        val limits: List<Limit>? = null,
        val source: String? = null,

        @SerialName(value = "start_date")
        val startDate: Long? = null,

        val title: String? = null,
        val type: String? = null,
)
