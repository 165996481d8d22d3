/*
 * Reads sample server JSON with the SDK's two Gson instances. getGson() handles the response and
 * permission types whose numbers and flags arrive as text, and the plain gson handles the user
 * response.
 */
package com.zoho.sign.sdk.util

import com.google.gson.JsonSyntaxException
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkTemplatePermission
import com.zoho.sign.sdk.network.getGson
import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.profile.datatransferobject.NetworkUserResponse
import com.zoho.sign.sdk.profile.datatransferobject.asDomainModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sign server's loose JSON (numbers and flags as text) as the SDK's Gson reads it. */
class GsonUtilTest {

    @Test
    fun errorCodeSentAsTextIsReadAsNumber() {
        val response = getGson().fromJson(
            """{"code":"5008","message":"Request not found","status":"failure"}""",
            NetworkSignSDKApiResponse::class.java
        )
        // The quoted "5008" becomes the integer 5008.
        assertEquals(5008, response.errorCode)
        assertEquals("Request not found", response.message)
        assertEquals("failure", response.status)
    }

    @Test
    fun flagsSentAsTextAreReadAsBooleans() {
        val gson = getGson()
        // Quoted "success" and "true" read as true and "failure" reads as false, while a real JSON
        // true stays true.
        assertTrue(gson.fromJson("""{"create":"success"}""", NetworkTemplatePermission::class.java).create)
        assertTrue(gson.fromJson("""{"create":"true"}""", NetworkTemplatePermission::class.java).create)
        assertFalse(gson.fromJson("""{"create":"failure"}""", NetworkTemplatePermission::class.java).create)
        assertTrue(gson.fromJson("""{"create":true}""", NetworkTemplatePermission::class.java).create)
    }

    // A user whose organisation has no logo and no payment page: the server leaves those keys out.
    // The REST clients read it with the plain Gson.
    @Test
    fun aUserWithoutLogoOrPaymentUrlIsRead() {
        val user = gson.fromJson(
            """{"users":{"user_email":"ann@example.com","ZUID":"1001","first_name":"Ann","no_of_documents":5},"status":"success"}""",
            NetworkUserResponse::class.java
        ).asDomainModel()!!
        assertEquals("ann@example.com", user.userEmail)
        // After asDomainModel, the missing logo and payment keys come out as empty strings, not
        // null.
        assertEquals("", user.logoUrl)
        assertEquals("", user.paymentUrl)
        assertEquals(5, user.noOfDocuments)
    }

    /**
     * A quoted number with a fraction cannot become an integer code, so reading it throws
     * JsonSyntaxException.
     */
    @Test(expected = JsonSyntaxException::class)
    fun aFractionIsNoErrorCode() {
        getGson().fromJson("""{"code":"1.5"}""", NetworkSignSDKApiResponse::class.java)
    }
}
