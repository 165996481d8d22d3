package com.zoho.sign.sdk.extension

import com.zoho.sign.sdk.network.domainmodel.DomainAction

/**
 * Whether any recipient's field is computed by a formula or shown by a visibility rule, which the
 * editor does not support for a request still in progress.
 */
fun hasFormulaOrVisibilityFields(actions: List<DomainAction>?): Boolean =
    actions.orEmpty().any { action ->
        action.fields.any { it.formulaRules != null || it.visibilityCriteria != null }
    }
