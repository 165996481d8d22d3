/*
 * Names an integration service and its details; both default to null when the constructor omits
 * them.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

data class Integration(
    @SerializedName("service")
    private val service: String? = null,
    @SerializedName("service_details")
    private val serviceDetails: ServiceDetails? = null
)
