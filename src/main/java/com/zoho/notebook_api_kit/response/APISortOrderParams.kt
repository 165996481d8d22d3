/*
 * Holds one resource's sort positions; each field defaults to null, so missing JSON keys decode
 * without error.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
internal data class APISortOrderParams(
    val resource_id: String? = null,
    val parent_id: String? = null,
    val order: Double? = null,
    val all_notes_order: Double? = null,
    val resource_type: String? = null
)
