/*
 * Flags for the business card feature. Only serviceAvailable can be read from outside the class.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

/**
 * Each flag is a nullable Boolean, so a missing key gives null rather than false.
 */
data class BusinessCard(

    @SerializedName("enabled") private val enabled: Boolean? = null,

    @SerializedName("offline_available") private val offlineAvailable: Boolean? = null,

    @SerializedName("service_available") val serviceAvailable: Boolean? = null

)
