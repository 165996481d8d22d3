package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep
import com.zoho.sign.sdk.extension.VerificationType

/**
 * How a recipient is verified, with the code for offline verification ("" for the other types).
 * Passed between screens as JSON, so both properties are plain vars.
 */
@Keep
data class DomainVerificationType(
    var verificationType: VerificationType = VerificationType.NONE,
    var verificationCode: String = ""
) {
    /** The verification type, under the name the creator screens read it by. */
    val type: VerificationType get() = verificationType

    /** The offline verification code, under the name the request builders read it by. */
    val offlineCode: String get() = verificationCode
}
