/*
 * Mutable condition record with label, value, id and operator strings, each empty by default.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseCondition(
    var fieldLabel: String = "",
    var value: String = "",
    var conditionId: String = "",
    var operator: String = "",
)
