/*
 * Visibility rule with nullable action and condition type, plus a required condition list and
 * hidden and disabled flags.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseVisibilityCriteria(
    var action: String? = null,
    var conditionType: String? = null,
    var conditions:List<DatabaseCondition>,
    var isHidden: Boolean,
    var isDisabled: Boolean
)
