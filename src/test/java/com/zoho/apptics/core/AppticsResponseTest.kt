/*
 * Builds AppticsResponse from raw reply text and checks the success flag, the status code mapping
 * and the data object.
 */
package com.zoho.apptics.core

import android.app.Application
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.network.AppticsResponse.StatusCodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The analytics server's answer decides success by its "result" field and names each failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppticsResponseTest {

    @Test
    fun successCarriesItsData() {
        // The data object is exposed as JSON, so its "token" field reads back as "t".
        val response = AppticsResponse("""{"result":"success","data":{"token":"t"}}""")
        assertTrue(response.isSuccess)
        assertEquals(StatusCodes.SUCCESS, response.statusCode)
        assertEquals("t", response.dataJson.optString("token"))
    }

    @Test
    fun failuresAreNamedAndUnreadableAnswersAreUnknown() {
        // The error_code text is mapped to a status: INVALID_TOKEN is reported as
        // REFRESH_TOKEN_EXPIRED.
        assertEquals(StatusCodes.REFRESH_TOKEN_EXPIRED, AppticsResponse("""{"result":"failure","error_code":"INVALID_TOKEN"}""").statusCode)
        assertEquals(StatusCodes.URL_THROTTLING_ERROR, AppticsResponse("""{"result":"failure","error_code":"URL_ROLLING_THROTTLES_LIMIT_EXCEEDED"}""").statusCode)
        // Text that is not JSON must not throw; it yields a failed response with UNKNOWN_FAILURE.
        val garbled = AppticsResponse("<html>")
        assertFalse(garbled.isSuccess)
        assertEquals(StatusCodes.UNKNOWN_FAILURE, garbled.statusCode)
    }
}
