package com.zoho.android.documentscanner.sync.response

import serialization.JsonFieldName

import java.io.Serializable

/**
 * Implements Serializable, so any added field type must also be serializable. Both names may be
 * null.
 */
data class PersonName(
    @JsonFieldName("first_name")
    val firstName: String? = null,
    @JsonFieldName("last_name")
    val lastName: String? = null
) : Serializable
