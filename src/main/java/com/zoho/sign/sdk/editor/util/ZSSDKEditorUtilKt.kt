/*
 * Returns the first non-empty of dateValue, textValue, fieldValue and defaultValue, else null; a
 * null field returns defaultValue unchecked.
 */
package com.zoho.sign.sdk.editor.util

import com.zoho.sign.sdk.network.domainmodel.DomainField

fun getFirstNonEmptyValue(field: DomainField?, defaultValue : String?=null): String? {
    return if (field != null) {
        field.dateValue?.takeIf { it.isNotEmpty() } ?: field.textValue?.takeIf { it.isNotEmpty() } ?: field.fieldValue?.takeIf { it.isNotEmpty() } ?: defaultValue?.takeIf { it.isNotEmpty() }
    } else {
        defaultValue
    }
}
