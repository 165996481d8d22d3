/*
 * Order value for one resource; all_notes_order stays null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class CustomOrder(
    val resource_id: String,
    val order: Double,
    val all_notes_order: Double? = null
)
