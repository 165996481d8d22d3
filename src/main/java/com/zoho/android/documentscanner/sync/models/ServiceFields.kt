/*
 * Holds Description and Lead_Source values, whose JSON keys keep that capitalized, underscored
 * spelling exactly.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

data class ServiceFields(
    @SerializedName("Description")
    private val description: String? = null,
    @SerializedName("Lead_Source")
    private val leadSource: String? = null
)
