/*
 * Mutable holder for a resume-signing result; its numeric fields default to -1.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainResumeSigning(
    var data: DomainResumeSigningData? = null,
    var cloudProviderId: Int = -1,
    var code: Int = -1,
    var status: String = ""
)
