package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep
import com.zoho.sign.sdk.editor.util.ConditionOperatorType

/** One condition of a field's visibility rule: the field it reads, the value and the comparison. */
@Keep
data class DomainCondition(
    var fieldLabel: String = "",
    var value: String = "",
    var conditionId: String = "",
    var operator: ConditionOperatorType = ConditionOperatorType.UNKNOWN
)
