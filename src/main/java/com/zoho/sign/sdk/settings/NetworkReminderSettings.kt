package com.zoho.sign.sdk.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Network model for reminder settings.
 *
 * @property emailReminders Whether email reminders are enabled.
 * @property reminderPeriod The reminder period.
 */
data class NetworkReminderSettings(
    @Expose
    @SerializedName("email_reminders")
    val emailReminders: Boolean = false,

    @Expose
    @SerializedName("reminder_period")
    val reminderPeriod: Int = 0,
)
