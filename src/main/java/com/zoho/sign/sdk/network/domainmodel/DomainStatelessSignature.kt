/*
 * Wraps a single nullable statelessAuth string in a data class.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainStatelessSignature(var statelessAuth: String? = "")
