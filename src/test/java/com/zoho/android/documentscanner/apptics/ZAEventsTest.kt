/*
 * Checks ZAEvents keys against literal strings and against each other, with no state shared
 * between the tests.
 */
package com.zoho.android.documentscanner.apptics

import org.junit.Assert.assertEquals
import org.junit.Test

/** Every analytics key is the event name, a dash, and the simple name of its group object. */
class ZAEventsTest {

    @Test
    fun keysNameTheirGroup() {
        assertEquals("FOLDER_SELECT-CLOUD_SERVICE_FOLDER", ZAEvents.CLOUD_SERVICE_FOLDER.FOLDER_SELECT)
        assertEquals("USER_HAS_ZOHO_ONE-ZOHO_ONE", ZAEvents.ZOHO_ONE.USER_HAS_ZOHO_ONE)
    }

    @Test
    fun aKeyNamedLikeItsGroupStillNamesTheGroup() {
        // The group suffix is added even when the key has the group's own name, so the word
        // appears twice.
        assertEquals("SETTINGS_WORKFLOW-SETTINGS_WORKFLOW", ZAEvents.SETTINGS_WORKFLOW.SETTINGS_WORKFLOW)
        assertEquals("CHANGE_PASSCODE-CHANGE_PASSCODE", ZAEvents.CHANGE_PASSCODE.CHANGE_PASSCODE)
    }

    @Test
    fun camelCaseNamesGiveTheSameKeys() {
        // Each camelCase member must equal its upper-case twin, so both spellings send one key.
        assertEquals(ZAEvents.ZOHO_ONE.USER_HAS_ZOHO_ONE, ZAEvents.ZOHO_ONE.userHasZohoOne)
        assertEquals(ZAEvents.ZILLUM.IS_ZILLUM_USER, ZAEvents.ZILLUM.isZillumUser)
    }
}
