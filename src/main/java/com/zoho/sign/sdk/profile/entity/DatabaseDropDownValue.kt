/*
 * One dropdown option with its order; only its value and deleted flag can change after
 * construction.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseDropDownValue(
    val id: Int = 0,
    val dropdownValueId: String? = null,
    val dropdownOrder: Int = 0,
    var dropdownValue: String? = null,
    var isDeleted: Boolean = false
)
