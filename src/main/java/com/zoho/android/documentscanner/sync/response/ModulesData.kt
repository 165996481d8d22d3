/*
 * Wraps the JSON "modules" array; a missing key leaves modules null rather than empty.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class ModulesData(
    @SerializedName("modules")
    val modules: List<Module>? = null
)
