/*
 * Wraps the JSON "organizations" array; a missing key leaves the list null.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class OrgsData(
    @SerializedName("organizations")
    val organizations: List<Organization>? = null
)
