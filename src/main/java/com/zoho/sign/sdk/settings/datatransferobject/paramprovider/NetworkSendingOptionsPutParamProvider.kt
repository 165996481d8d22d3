/*
 * Builds the JSON body for updating default sending options from a DomainSendingOptions. It puts
 * reminders_settings and request_default under a top-level settings object and encodes the result
 * with the shared gson instance. Values are copied across without being changed; the only branch
 * is in the reminder block.
 */
package com.zoho.sign.sdk.settings.datatransferobject.paramprovider

import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.settings.domainmodel.DomainSendingOptions

object NetworkSendingOptionsPutParamProvider {

    fun getPutParams(sendingOptions: DomainSendingOptions): String {
        // reminder_period is included only when automatic reminders are on. With them off, the
        // body carries just email_reminders = false, so automaticReminderInDays is ignored.
        // allowed_delivery_types nests two keys, EMAIL_SMS and EMAIL, which come from the emailSms
        // and email fields.
        val putParams = mutableMapOf<String, Any?>(
            "settings" to mutableMapOf<String, Any?>(
                "reminders_settings" to (if (sendingOptions.isAutomaticReminderEnabled)
                    mutableMapOf<String, Any?>(
                        "email_reminders" to sendingOptions.isAutomaticReminderEnabled,
                        "reminder_period" to sendingOptions.automaticReminderInDays
                    )
                else
                    mutableMapOf<String, Any?>("email_reminders" to sendingOptions.isAutomaticReminderEnabled)
                ),
                "request_default" to mutableMapOf<String, Any?>(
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
                    "allowed_delivery_types" to mutableMapOf(
                        "EMAIL_SMS" to sendingOptions.emailSms,
                        "EMAIL" to sendingOptions.email
                    )
                )
            )
        )

        // Any null values are written or left out according to how the shared gson instance treats
        // nulls.
        return gson.toJson(putParams)
    }
}
