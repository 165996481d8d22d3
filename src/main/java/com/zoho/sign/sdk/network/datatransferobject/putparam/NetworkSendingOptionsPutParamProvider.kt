/*
 * Builds the JSON body for updating sending options, placed under settings in three parts:
 * reminder settings, request defaults and authentication modes. Each part is prepared from
 * DomainSendingOptions as its own map or list, and the parts are then nested into one object
 * before Gson serializes it.
 */
package com.zoho.sign.sdk.network.datatransferobject.putparam

import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.network.getGson

/**
 * Provides utility methods to generate put parameters for updating sending options.
 */
internal object NetworkSendingOptionsPutParamProvider {
    fun getPutParams(sendingOptions: DomainSendingOptions): String {
        // reminder_period is added only when automatic reminders are on. When they are off, only
        // email_reminders false is sent and automaticReminderInDays is ignored.
        val reminderPeriodMap =
            when (sendingOptions.isAutomaticReminderEnabled) {
                true ->
                    mutableMapOf(
                        "email_reminders" to sendingOptions.isAutomaticReminderEnabled,
                        "reminder_period" to sendingOptions.automaticReminderInDays,
                    )

                false ->
                    mutableMapOf(
                        "email_reminders" to sendingOptions.isAutomaticReminderEnabled,
                    )
            }

        // Maps each delivery-type key to its flag on sendingOptions; the map is nested inside
        // request_default as allowed_delivery_types.
        val allowedDeliveryTypeMap =
            mutableMapOf(
                "EMAIL_SMS" to sendingOptions.emailSms,
                "EMAIL" to sendingOptions.email,
                "EMAIL_WHATSAPP" to sendingOptions.emailWhatsApp,
            )

        // Each entry passes the sendingOptions value through unchanged. No range or null checks
        // are made here, so expiration_days is sent exactly as timeToCompleteInDays holds it.
        val requestDefaultMap =
            mutableMapOf(
                "expiration_days" to sendingOptions.timeToCompleteInDays,
                "authentication_mandatory" to sendingOptions.enforceAuthentication,
                "authentication_sms" to sendingOptions.isSmsAuthenticationEnabled,
                "authentication_email" to sendingOptions.isEmailAuthenticationEnabled,
                "authentication_offline" to sendingOptions.isOfflineAuthenticationEnabled,
                "embed_document_id" to sendingOptions.documentIdAdditionEnabled,
                "embed_document_id_page_config" to sendingOptions.documentIdPageConfig,
                "embed_document_id_position_config" to sendingOptions.documentIdPositionConfig,
                "send_completed_document_to" to sendingOptions.sendCompletedDocumentToConfig,
                "send_completed_document_as" to sendingOptions.sendCompletedDocumentAsConfig,
                "send_completion_certificate_to" to sendingOptions.sendCompletionCertificateToConfig,
                "allowed_delivery_types" to allowedDeliveryTypeMap,
            )

        // Only the WhatsApp authentication mode is listed, with its name and id taken from
        // VerificationType.WHATSAPP and is_allowed from isWhatsAppAuthenticationEnabled. SMS,
        // email and offline authentication are sent through request_default instead.
        val authenticationModesList =
            listOf(
                mapOf(
                    "auth_mode_name" to VerificationType.WHATSAPP.type,
                    "auth_mode_id" to VerificationType.WHATSAPP.id,
                    "is_allowed" to sendingOptions.isWhatsAppAuthenticationEnabled,
                ),
            )

        return getGson().toJson(
            mutableMapOf(
                "settings" to mutableMapOf(
                    "reminders_settings" to reminderPeriodMap,
                    "request_default" to requestDefaultMap,
                    "authentication_modes" to authenticationModesList,
                ),
            ),
        )
    }
}
