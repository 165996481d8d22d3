/*
 * Holds one mutable visibility rule: an action, a condition type, its conditions, and hidden and
 * disabled flags.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep
import com.zoho.sign.sdk.editor.util.VisibilityAction
import com.zoho.sign.sdk.editor.util.VisibilityConditionType

/**
 * Only action and condition type have defaults, UNKNOWN and ALL.
 */
@Keep
data class DomainVisibilityCriteria(
    var action: VisibilityAction = VisibilityAction.UNKNOWN,
    var conditionType: VisibilityConditionType = VisibilityConditionType.ALL,
    var conditions: List<DomainCondition>,
    var isHidden : Boolean,
    var isDisabled : Boolean,
)
