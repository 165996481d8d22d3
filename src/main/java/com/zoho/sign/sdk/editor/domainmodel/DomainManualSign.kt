/*
 * Holds approver details, uploader and signer version id, defaulting to empty or zero.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainManualSign(
    val approverEmail: String = "",
    val approverName: String = "",
    val uploadedBy: Int = 0,
    val signerVersionId: String = ""
)
