/*
 * Mutable holder of resume-signing values whose equals and hashCode are written by hand over the
 * same four fields, so equal objects always hash alike.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainResumeSigning(
    var data: DomainResumeSigningData? = null,
    var cloudProviderId: Int = -1,
    var code: Int = -1,
    var status: String = ""
) {
    // Equal only to objects of exactly this class.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DomainResumeSigning
        if (data != other.data) return false
        if (cloudProviderId != other.cloudProviderId) return false
        if (code != other.code) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        // Null data hashes as 0, then each field folds in as 31 * result + value; with null data
        // and defaults the first three steps give 0, -1, then -32.
        var result = data?.hashCode() ?: 0
        result = 31 * result + cloudProviderId
        result = 31 * result + code
        result = 31 * result + status.hashCode()
        return result
    }
}
