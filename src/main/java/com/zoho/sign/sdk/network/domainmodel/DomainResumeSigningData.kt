/*
 * Mutable pair of nullable transaction reference and redirect URL whose hand-written equals treats
 * two nulls as equal.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainResumeSigningData(
    var transactionRef: String? = null,
    var redirectUrl: String? = null
) {
    // Equal only to objects of exactly this class.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DomainResumeSigningData
        if (transactionRef != other.transactionRef) return false
        return redirectUrl == other.redirectUrl
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so with both null the result is 31 * 0 + 0 = 0.
        var result = transactionRef?.hashCode() ?: 0
        result = 31 * result + (redirectUrl?.hashCode() ?: 0)
        return result
    }
}
