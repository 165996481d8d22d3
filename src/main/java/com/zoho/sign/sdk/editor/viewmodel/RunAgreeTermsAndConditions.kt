/*
 * Sends the stored agreement URL and sender email, empty when missing, to
 * repository.agreeTermsAndConditions without posting any signing state.
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.extension.getStringOrDefault

internal suspend fun ZSSDKEditorSigningViewModel.runAgreeTermsAndConditions() {
    val agreementURL = dataHolder.agreementURL.getStringOrDefault("")
    val senderEmail = dataHolder.senderEmail.getStringOrDefault("")
    repository.agreeTermsAndConditions(agreementURL, senderEmail)
}
