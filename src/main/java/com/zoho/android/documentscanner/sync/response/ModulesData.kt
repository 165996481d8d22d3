package com.zoho.android.documentscanner.sync.response

import serialization.JsonFieldName

/**
 * modules defaults to null, which is distinct from an empty list.
 */
data class ModulesData(
    @JsonFieldName("modules")
    val modules: List<Module>? = null
)
