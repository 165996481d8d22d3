package com.zoho.android.documentscanner.sync.response

import serialization.JsonFieldName

/**
 * default is typed as a String rather than a Boolean, so callers compare text. Every field may be
 * null.
 */
data class Organization(
    @JsonFieldName("administrator")
    val administrator: String? = null,
    @JsonFieldName("default")
    val default: String? = null,
    @JsonFieldName("id")
    val id: String? = null,
    @JsonFieldName("name")
    val name: String? = null,
    @JsonFieldName("type")
    val type: String? = null,
    @JsonFieldName("user_status")
    val userStatus: String? = null
)
