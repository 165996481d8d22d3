/*
 * Holds one dropdown option's id, order, text and a mutable deleted flag.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainDropDownValue(
    val id: Int=0,
    val dropdownValueId: String? = null,
    val dropdownOrder: Int = 0,
    var dropdownValue: String? = null,
    var isDeleted: Boolean = false
)
