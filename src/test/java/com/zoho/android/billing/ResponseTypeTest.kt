/*
 * Checks how fromCode maps integer billing response codes to ResponseType values.
 */
package com.zoho.android.billing

import org.junit.Assert.assertEquals
import org.junit.Test

class ResponseTypeTest {

    @Test
    fun billingCodesMapToTheirTypesAndUnknownCodesCountAsTimeout() {
        assertEquals(ResponseType.OK, fromCode(0))
        assertEquals(ResponseType.USER_CANCELED, fromCode(1))
        assertEquals(ResponseType.BILLING_UNAVAILABLE, fromCode(3))
        assertEquals(ResponseType.ITEM_ALREADY_OWNED, fromCode(7))
        assertEquals(ResponseType.SERVICE_DISCONNECTED, fromCode(-1))
        assertEquals(ResponseType.SERVICE_TIMEOUT, fromCode(-3))
        // 42 matches no known code, so it maps to SERVICE_TIMEOUT, the same as -3.
        assertEquals(ResponseType.SERVICE_TIMEOUT, fromCode(42))
    }
}
