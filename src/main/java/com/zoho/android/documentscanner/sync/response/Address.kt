package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName
import java.io.Serializable

/**
 * Each field maps to the named JSON key, so zip_code becomes zipCode. Missing keys stay null.
 */
data class Address(

    @JsonFieldName("city") val city: String? = null,

    @JsonFieldName("country") val country: String? = null,

    @JsonFieldName("state") val state: String? = null,

    @JsonFieldName("street") val street: String? = null,

    @JsonFieldName("zip_code") val zipCode: String? = null

) : Serializable
