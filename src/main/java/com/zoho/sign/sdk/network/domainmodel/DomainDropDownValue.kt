/*
 * One option of a dropdown field, with its text and flags mutable for editing; equals and hashCode
 * are written by hand over the same fields.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainDropDownValue(
    val id: Int = 0,
    val dropdownValueId: String? = null,
    val dropdownOrder: Int = 0,
    var dropdownValue: String? = "",
    var isDeleted: Boolean = false,
    var defaultValue: Boolean = false,
    var showError: Boolean = false,
) {

    // defaultValue is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DomainDropDownValue
        if (id != other.id) return false
        if (dropdownValueId != other.dropdownValueId) return false
        if (dropdownOrder != other.dropdownOrder) return false
        if (dropdownValue != other.dropdownValue) return false
        if (showError != other.showError) return false
        return isDeleted == other.isDeleted
    }

    /**
     * This hashes exactly the fields equals compares, so equal options hash alike in sets and
     * maps. A field added to one must be added to the other.
     */
    override fun hashCode(): Int {
        // Each step computes 31 * result + field hash, with booleans giving 1231 or 1237. For
        // example, id 1, order 2, null strings and both flags false give 28728317.
        var result = id
        result = 31 * result + (dropdownValueId?.hashCode() ?: 0)
        result = 31 * result + dropdownOrder
        result = 31 * result + (dropdownValue?.hashCode() ?: 0)
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + showError.hashCode()
        return result
    }
}
