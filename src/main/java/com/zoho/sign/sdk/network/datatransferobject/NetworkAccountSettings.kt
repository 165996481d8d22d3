/*
 * Describes the account settings object carried in a settings response. Each property is bound by
 * @SerializedName to a snake_case JSON key, and @Keep stops shrinkers from removing the class.
 * Every property has a default, so Kotlin also emits a no-argument constructor, and absent keys
 * keep those defaults.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.settings.NetworkAllowedCloudProvider

import com.zoho.sign.sdk.settings.NetworkReminderSettings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Nested objects and lists stay null when absent, except allowedCloudProviders, which starts as an
 * empty list.
 */
@Keep
data class NetworkAccountSettings(
    @Expose
    @SerializedName("signature_panel_settings")
    val signaturePanelSettings : NetworkSignaturePanelSettings? = null,

    @Expose
    @SerializedName("org_email")
    val orgEmail : String? = null,

    @Expose
    @SerializedName("authentication_modes")
    val authenticationModes: List<NetworkAuthenticationModes>? = null,

    @Expose
    @SerializedName("signer_settings")
    val signerSettings : NetworkSignerSettings? = null,

    @Expose
    @SerializedName("reminders_settings")
    val reminderSettings : NetworkReminderSettings? = null,

    @Expose
    @SerializedName("notification_settings")
    val notificationSettings : NetworkNotificationSettings? = null,

    @Expose
    @SerializedName("allowed_cloud_providers")
    val allowedCloudProviders: List<NetworkAllowedCloudProvider> = emptyList(),

    @Expose
    @SerializedName("request_default")
    val requestDefault : NetworkRequestDefault? = null,

    @Expose
    @SerializedName("time_zone")
    val timeZone : String? = null,
)
