/*
 * Holds approver email and name, uploadedBy and signerVersionId, defaulting to empty strings or
 * zero.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainManualSigning(
    val approverEmail: String = "",
    val approverName: String = "",
    val uploadedBy: Int = 0,
    val signerVersionId: String = ""
)
