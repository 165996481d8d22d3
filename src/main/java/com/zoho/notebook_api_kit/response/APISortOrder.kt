/*
 * Serializable sort entry: a required resource id with optional order values.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class APISortOrder(
    val resource_id: String,
    val order: Double? = null,
    val all_notes_order: Double? = null
)
