package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.settings.NetworkAllowedCloudProvider

import com.zoho.sign.sdk.settings.NetworkReminderSettings

import S9.a_2
import S9.c_2
import androidx.annotation.Keep

/**
 * Every field has a default, so this can be built with no arguments. allowedCloudProviders is
 * non-null and defaults to an empty list, while every other field defaults to null.
 */
@Keep
data class NetworkAccountSettings(
    @a_2
    @c_2("signature_panel_settings")
    val signaturePanelSettings : NetworkSignaturePanelSettings? = null,

    @a_2
    @c_2("org_email")
    val orgEmail : String? = null,

    @a_2
    @c_2("authentication_modes")
    val authenticationModes: List<NetworkAuthenticationModes>? = null,

    @a_2
    @c_2("signer_settings")
    val signerSettings : NetworkSignerSettings? = null,

    @a_2
    @c_2("reminders_settings")
    val reminderSettings : NetworkReminderSettings? = null,

    @a_2
    @c_2("notification_settings")
    val notificationSettings : NetworkNotificationSettings? = null,

    @a_2
    @c_2("allowed_cloud_providers")
    val allowedCloudProviders: List<NetworkAllowedCloudProvider> = emptyList(),

    @a_2
    @c_2("request_default")
    val requestDefault : NetworkRequestDefault? = null,

    @a_2
    @c_2("time_zone")
    val timeZone : String? = null,
)
