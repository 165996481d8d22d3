/*
 * Holds an optional name and a type read from the "@type" key, both null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnderName(
    val name: String? = null,
    @SerialName("@type")
    val type: String? = null
)
