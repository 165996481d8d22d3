/*
 * Holds a field type's id, category, name and mandatory flag, without defaults.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainFieldType(
    var fieldTypeId : String,
    var fieldCategory : String,
    var isMandatory : Boolean,
    var fieldTypeName : String
)
