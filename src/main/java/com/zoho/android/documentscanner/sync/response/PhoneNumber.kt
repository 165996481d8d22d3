package com.zoho.android.documentscanner.sync.response

import serialization.JsonFieldName

import java.io.Serializable

/**
 * Implements Serializable, so added field types must also be serializable. Both fields may be
 * null.
 */
data class PhoneNumber(
    @JsonFieldName("number")
    val number: String? = null,
    @JsonFieldName("type")
    val type: String? = null
) : Serializable
