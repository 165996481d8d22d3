/*
 * Holds one recipient's row with a count of fields.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep
import com.zoho.sign.sdk.network.domainmodel.DomainSignerGroup

/**
 * Every property has a default, so FieldRowCount() gives a blank row: empty strings, false, null
 * and zero. isSigningGroup and signerGroup are set separately.
 */
@Keep
data class FieldRowCount(
    var recipientName: String = "",
    var recipientEmail: String = "",
    var actionType: String = "",
    var isSigningGroup: Boolean = false,
    var signerGroup: DomainSignerGroup? = null,
    var count: Int = 0,
    var nameOfWitnessFor: String? = null,
    var recipientRole: String? = null,
)
