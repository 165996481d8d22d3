/*
 * Holds two host status flags, both false unless set.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainHost(
    var isValidHost: Boolean = false,
    var isActive: Boolean = false
)
