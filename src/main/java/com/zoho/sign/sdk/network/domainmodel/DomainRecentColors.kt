/*
 * Pairs a fixed column number with a nullable, reassignable Int-to-Int map.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainRecentColors(
    val columnNo: Int,
    var profileRecentColorMap: Map<Int, Int>? = null,
)
