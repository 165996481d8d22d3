/*
 * Decodes an airport's city, IATA code, name and "@type" from JSON, each null when missing.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArrivalAirport(
    val city: String? = null,
    val iataCode: String? = null,
    val name: String? = null,
    @SerialName("@type") val type: String? = null
)
