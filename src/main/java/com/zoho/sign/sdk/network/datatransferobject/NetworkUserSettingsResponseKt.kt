/*
 * Maps a user-settings response into domain settings by converting each nested group separately. A
 * missing settings object yields null overall, while a missing or incomplete group only leaves its
 * own domain value null. JvmName fixes the Java class name that holds this extension function.
 */
@file:JvmName("NetworkUserSettingsResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainNotificationSettings
import com.zoho.sign.sdk.network.domainmodel.DomainReminderSettings
import com.zoho.sign.sdk.network.domainmodel.DomainRequestDefault
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings

/**
 * Returns null when userSettings is null; the time zone is copied as is, even when it is null.
 */
fun NetworkUserSettingsResponse.toDomainUserSettings(): DomainUserSettings? {
    return if (userSettings != null) {
        val timeZone = userSettings.timeZone
        // The repeated null check on a local copy is needed because reminderSettings is a var,
        // which the compiler won't smart-cast across reads.
        val reminderSettings: DomainReminderSettings? = if (userSettings.reminderSettings != null) {
            val networkReminderSettings = userSettings.reminderSettings
            if (networkReminderSettings != null) DomainReminderSettings(networkReminderSettings.emailReminders,
                networkReminderSettings.reminderPeriod) else null
        } else null
        // The notification flags are passed positionally, so their order here must match the
        // parameter order of DomainNotificationSettings.
        val notificationSettings: DomainNotificationSettings? = if (userSettings.notificationSettings != null) {
            val networkNotificationSettings = userSettings.notificationSettings
            if (networkNotificationSettings != null) DomainNotificationSettings(networkNotificationSettings.myRequestCompleted,
                networkNotificationSettings.myRequestRecalled,
                networkNotificationSettings.requestCompleted,
                networkNotificationSettings.requestRejected,
                networkNotificationSettings.myRequestSigned,
                networkNotificationSettings.requestRecalled,
                networkNotificationSettings.myRequestRejected,
                networkNotificationSettings.requestSigned,
                networkNotificationSettings.emailNotification) else null
        } else null
        val requestDefault: DomainRequestDefault? = if (userSettings.requestDefault != null) {
            val networkRequestDefault = userSettings.requestDefault
            // The chained lets build a DomainRequestDefault only when all six values are non-null.
            // For example, a missing authenticationSms alone makes the whole request default null.
            networkRequestDefault?.sendMailFrom?.let { sendMailFrom ->
                networkRequestDefault.expirationDays?.let { expirationDays ->
                    networkRequestDefault.authenticationEmail?.let { authenticationEmail ->
                        networkRequestDefault.authenticationOffline?.let { authenticationOffline ->
                            networkRequestDefault.authenticationMandatory?.let { authenticationMandatory ->
                                networkRequestDefault.authenticationSms?.let { authenticationSms ->
                                    DomainRequestDefault(sendMailFrom,
                                        expirationDays,
                                        authenticationEmail,
                                        authenticationOffline,
                                        authenticationMandatory,
                                        authenticationSms)
                                }
                            }
                        }
                    }
                }
            }
        } else null
        // Groups that were absent or incomplete reach the domain object as null, not as defaults.
        DomainUserSettings(timeZone, reminderSettings, notificationSettings, requestDefault)
    } else null
}
