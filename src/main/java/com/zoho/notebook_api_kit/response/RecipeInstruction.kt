/*
 * Serializable recipe step with description and instruction text; either may be missing.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class RecipeInstruction(private val description: String? = null,
                             private val instruction: String? = null
)
