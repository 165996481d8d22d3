/*
 * Turns the recipient-experience settings into a JSON body nested under settings.signer_settings.
 * The redirect URLs and the request and action id flags are grouped into one map first, then
 * placed beside the signer toggles before Gson serializes the whole structure.
 */
package com.zoho.sign.sdk.network.datatransferobject.putparam

import com.zoho.sign.sdk.network.domainmodel.DomainRecipientExperience
import com.zoho.sign.sdk.network.getGson

/**
 * Provides utility methods to generate put parameters for updating the recipient experience.
 */
internal object NetworkRecipientExperiencePutParamProvider {
    fun getPutParams(recipientExperience: DomainRecipientExperience): String {
        // Redirect pages are only sent for non-free licenses.
        val redirectionPageConfigs: Map<String, Any?>? =
            recipientExperience.takeIf { !it.isFreeLicense }?.let {
                mutableMapOf(
                    "sign_success" to it.signingDocumentRedirectionUrl,
                    "sign_later" to it.skippingDocumentRedirectionUrl,
                    "sign_declined" to it.decliningDocumentRedirectionUrl,
                    "allowed_params" to
                        mutableMapOf(
                            "request_id" to it.appendRequestId,
                            "action_id" to it.appendActionId,
                        ),
                )
            }

        // The domain model holds enabled flags while the body uses disable_ keys, so each toggle
        // is negated. For example, isSkipSigningEnabled true becomes disable_sign_later false.
        // allow_redirection and the attachment visibility config are passed through without
        // inversion.
        return getGson().toJson(
            mutableMapOf(
                "settings" to mutableMapOf(
                    "signer_settings" to mutableMapOf(
                        "disable_forward" to !recipientExperience.isAssignToSomeOneElseEnabled,
                        "disable_sign_later" to !recipientExperience.isSkipSigningEnabled,
                        "disable_download_pdf" to !recipientExperience.isDownloadDocumentEnabled,
                        "disable_send_email" to !recipientExperience.isEmailDocumentEnabled,
                        "recipient_attachments_visible_to" to recipientExperience.recipientAttachmentVisibilityConfig,
                        "allow_redirection" to recipientExperience.isRedirectionAllowed,
                        "redirect_pages" to redirectionPageConfigs,
                    ),
                ),
            ),
        )
    }
}
