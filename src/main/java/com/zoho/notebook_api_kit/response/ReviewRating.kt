/*
 * Holds a rating decoded from JSON, where the "@type" key fills type and "ratingCount" fills
 * reviewCount; every field defaults to null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewRating(
    @SerialName("@type")
    val type: String?=null,
    val ratingValue: Double?=null,
    @SerialName("ratingCount")
    val reviewCount: Int?=null,
)
