/*
 * Gson model of a user's settings payload, with time zone, reminder, notification and
 * request-default groups. Each is nullable and null by default, so a missing JSON key leaves it
 * unset.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.settings.NetworkReminderSettings

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkUserSettings(
    @Expose
    @SerializedName("time_zone")
    var timeZone: String? = null,
    @Expose
    @SerializedName("reminders_settings")
    var reminderSettings: NetworkReminderSettings? = null,
    @Expose
    @SerializedName("notification_settings")
    var notificationSettings: NetworkNotificationSettings? = null,
    @Expose
    @SerializedName("request_default")
    var requestDefault: NetworkRequestDefault? = null
)
