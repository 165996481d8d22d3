/*
 * Holds the account-level settings payload as Gson reads it: each property is filled from the JSON
 * key named in its SerializedName annotation, grouped into nested settings sections.
 */
package com.zoho.sign.sdk.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an instance built without arguments has null sections and an
 * empty allowedCloudProviders list.
 */
data class NetworkAccountSettings(
    @SerializedName("signature_panel_settings")
    @Expose
    val signaturePanelSettings: NetworkSignaturePanelSettings? = null,

    @SerializedName("org_email")
    @Expose
    val orgEmail: String? = null,

    @SerializedName("signer_settings")
    @Expose
    val signerSettings: NetworkSignerSettings? = null,

    @SerializedName("reminders_settings")
    @Expose
    val reminderSettings: NetworkReminderSettings? = null,

    @SerializedName("notification_settings")
    @Expose
    val notificationSettings: NetworkNotificationSettings? = null,

    @SerializedName("allowed_cloud_providers")
    @Expose
    val allowedCloudProviders : List<NetworkAllowedCloudProvider> = emptyList(),

    @SerializedName("request_default")
    @Expose
    val requestDefault: NetworkRequestDefault? = null,

    @SerializedName("time_zone")
    @Expose
    val timeZone: String? = null,
) {

}
