/*
 * Mutable request type: name and description may be null, id never is.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainRequestType(
    var typeDescription: String? = null,
    var typeName: String? = null,
    var typeId: String = ""
)
