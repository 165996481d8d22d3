package com.zoho.android.documentscanner.sync.response

import serialization.JsonFieldName

/**
 * organizations defaults to null, which is distinct from an empty list, so check both.
 */
data class OrgsData(
    @JsonFieldName("organizations")
    val organizations: List<Organization>? = null
)
