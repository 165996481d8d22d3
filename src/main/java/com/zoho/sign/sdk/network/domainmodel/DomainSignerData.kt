/*
 * Mutable record of an initial and a signature, both nullable.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainSignerData(
    var initial: String? = null,
    var signature: String? = null,
)
