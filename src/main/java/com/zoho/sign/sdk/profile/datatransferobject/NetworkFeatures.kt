/*
 * Holds the on/off feature flags from the "features" object of a user response, which Gson maps
 * onto NetworkUser.features.
 */
package com.zoho.sign.sdk.profile.datatransferobject

import com.google.gson.annotations.SerializedName

/**
 * Because attachmentField has no default, Kotlin generates no no-argument constructor for this
 * class, unlike NetworkUser.
 */
data class NetworkFeatures(
        @SerializedName("reports")
        var reports: Boolean = false,
        @SerializedName("bulk_send")
        var bulkSend: Boolean = false,
        @SerializedName("in_person_signing")
        var inPersonSigning: Boolean = false,
        @SerializedName("templates")
        var templates: Boolean = false,
        @SerializedName("signforms")
        var signForms: Boolean = false,
        @SerializedName("branding")
        var branding: Boolean = false,
        @SerializedName("approver")
        var approver: Boolean = false,
        @SerializedName("attachment_field")
        var attachmentField: Boolean
)
