package com.zoho.sign.sdk.editor.util

import com.zoho.sign.sdk.network.domainmodel.DomainField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The value the editor shows for a field: the date value first, then the typed text, then the
 * stored field value, then the default; empty strings count as absent.
 */
class FirstNonEmptyValueTest {

    private fun field(dateValue: String? = null, textValue: String? = null, fieldValue: String? = null) =
        DomainField(fieldName = "Name", fieldTypeName = "Textfield", dateValue = dateValue, textValue = textValue, fieldValue = fieldValue)

    @Test
    fun dateValueWinsOverTextAndFieldValue() {
        assertEquals("12 Dec 2026", getFirstNonEmptyValue(field("12 Dec 2026", "typed", "stored"), "default"))
    }

    @Test
    fun emptyValuesFallThroughToTheNextOne() {
        assertEquals("typed", getFirstNonEmptyValue(field("", "typed", "stored"), "default"))
        assertEquals("stored", getFirstNonEmptyValue(field("", "", "stored"), "default"))
        assertEquals("default", getFirstNonEmptyValue(field(null, "", ""), "default"))
    }

    @Test
    fun emptyDefaultGivesNullForAFieldButIsReturnedAsGivenWithoutAField() {
        assertNull(getFirstNonEmptyValue(field(), ""))
        assertEquals("", getFirstNonEmptyValue(null, ""))
        assertNull(getFirstNonEmptyValue(null))
    }
}
