/*
 * Pairs a field type's id and name with its category and mandatory flag.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainFieldType(
    var fieldTypeId: String,
    var fieldCategory: String,
    var isMandatory: Boolean,
    var fieldTypeName: String
)
