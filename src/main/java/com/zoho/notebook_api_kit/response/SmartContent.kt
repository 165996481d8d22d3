/*
 * Holds decoded structured content that kotlinx.serialization reads into one flat type; the
 * recipe, reservation, resource and rating fields sit side by side, so callers check which ones
 * are non-null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode cleanly: an empty object yields all nulls
 * and schemaVersion 0. Keys beginning with "@" reach their properties only through the SerialName
 * annotations.
 */
@Serializable
data class SmartContent(
    @SerialName("@context")
    val context: String? = null,
    val cookTime: String? = null,
    val copyrightHolder: SmartPersonOrOrganization? = null,
    val copyrightYear: Int? = null,
    val description: String? = null,
    val license: String? = null,
    val name: String? = null,
    val prepTime: String? = null,
    val recipeIngredients: List<RecipeIngredient>? = null,
    val recipeInstructions: List<RecipeInstruction>? = null,
    val recipeThemeColor: String? = null,
    val recipeYield: String? = null,
    val reservationFor: ReservationFor? = null,
    val reservationNumber: String? = null,
    val resources: List<Resource>? = null,
    @SerialName("@schema_version")
    val schemaVersion: Int = 0,
    val totalTime: String? = null,
    @SerialName("@type")
    val type: String? = null,
    @SerialName("@source")
    val source: String? = null,
    val url: String? = null,
    val writer: SmartPersonOrOrganization? = null,
    val reviewRating: ReviewRating? = null,
)
