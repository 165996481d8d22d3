/*
 * Turns a DomainRecipientExperience into the JSON body for updating signer settings. The domain's
 * positive "enabled" flags become the server's disable_* keys, and everything is nested under
 * settings.signer_settings before the shared gson instance encodes it.
 */
package com.zoho.sign.sdk.settings.datatransferobject.paramprovider

import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.settings.domainmodel.DomainRecipientExperience

object NetworkRecipientExperiencePutParamProvider {

    fun getPutParams(recipientExperience: DomainRecipientExperience): String {
        // Redirect URLs are sent only for non-free licenses. On a free license redirect_pages is
        // null, and whether it is written as null or left out depends on how the shared gson
        // instance treats nulls.
        val redirectPages = if (!recipientExperience.isFreeLicense)
            mutableMapOf<String, Any?>(
                "sign_success" to recipientExperience.signingDocumentRedirectionUrl,
                "sign_later" to recipientExperience.skippingDocumentRedirectionUrl,
                "sign_declined" to recipientExperience.decliningDocumentRedirectionUrl
            )
        else null

        // Each flag is negated to match its disable_* key. For example, isSkipSigningEnabled =
        // true sends disable_sign_later = false. allow_redirection and the attachment visibility
        // value are passed through unchanged.
        val params = mutableMapOf<String, Any?>(
            "settings" to mutableMapOf<String, Any?>(
                    "signer_settings" to mutableMapOf<String, Any?>(
                        "disable_forward" to !recipientExperience.isAssignToSomeOneElseEnabled,
                        "disable_sign_later" to !recipientExperience.isSkipSigningEnabled,
                        "disable_download_pdf" to !recipientExperience.isDownloadDocumentEnabled,
                        "disable_send_email" to !recipientExperience.isEmailDocumentEnabled,
                        "recipient_attachments_visible_to" to recipientExperience.recipientAttachmentVisibilityConfig,
                        "allow_redirection" to recipientExperience.isRedirectionAllowed,
                        "redirect_pages" to redirectPages
                    )
            )
        )

        return gson.toJson(params)
    }
}
