/*
 * Holds a column number and an optional, reassignable Int-to-Int map of recent colors.
 */
package com.zoho.sign.sdk.profile.domainmodel

data class DomainRecentColors(
    val columnNo: Int,
    var profileRecentColorMap: Map<Int, Int>? = null
)
