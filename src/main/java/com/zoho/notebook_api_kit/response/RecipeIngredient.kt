/*
 * Serializable recipe ingredient with text and checked flag, each defaulting to null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class RecipeIngredient(private val text: String? = null,
                            private val checked: Boolean? = null
)
