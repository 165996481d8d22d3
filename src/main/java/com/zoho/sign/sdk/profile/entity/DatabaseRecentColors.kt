/*
 * Pairs a column number with an integer-to-integer map that is nullable and can be reassigned
 * after construction.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseRecentColors(
    val columnNo: Int,

    var profileRecentColorMap: Map<Int, Int>? = null
)
