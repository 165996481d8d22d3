/*
 * Interceptor that adds SDK headers to every outgoing request and picks the authentication headers
 * from a marker header. The marker is removed before the request goes on. Any exception thrown
 * while building or proceeding is turned into a synthetic response with status 999, so callers see
 * a failure response instead of an exception.
 */
package com.zoho.sign.sdk.rest

import com.zoho.sign.sdk.util.ZSSDKUtil
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException

class SDKHeaderInterceptor : Interceptor {

    /**
     * Set by guest, in-person and sign requests; left unchanged when no known marker is present.
     */
    private var isGuest = false

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val signSDKUtil = ZSSDKUtil.getInstance()
            val original = chain.request()
            // The "@" header carries the auth type; it is read here and stripped below so it never
            // reaches the server.
            val authTypeList = original.headers.values("@")
            // Produces values such as "en-US"; when the locale has no country the header ends in a
            // bare dash, as in "en-".
            val currentLanguage = Locale.getDefault().language
            val currentRegion = Locale.getDefault().country
            val requestBuilder = original.newBuilder()
                .removeHeader("@")
                .addHeader("buildNumber", signSDKUtil.getVersionCode().toString())
                .addHeader("requestFrom", ZSSDKUtil.appKey)
                .addHeader("User-Agent", signSDKUtil.getUserAgent())
                .addHeader("Accept-Language", "$currentLanguage-$currentRegion")
            // Guest is tested first, so a request marked both Guest and Sign gets only
            // stateless_auth and no OAuth token.
            if (authTypeList.contains("Guest")) {
                requestBuilder.addHeader("stateless_auth", signSDKUtil.statelessAuth)
                isGuest = true
            } else if (authTypeList.contains("Inperson")) {
                requestBuilder.addHeader("Authorization", "Zoho-oauthtoken " + signSDKUtil.getAuthToken())
                requestBuilder.addHeader("stateless_auth", signSDKUtil.statelessAuth)
                isGuest = false
            } else if (authTypeList.contains("Sign")) {
                requestBuilder.addHeader("Authorization", "Zoho-oauthtoken " + signSDKUtil.getAuthToken())
                isGuest = false
            }

            val request: Request = requestBuilder.build()
            chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            var error: String
            // SocketTimeoutException, UnknownHostException and ConnectionShutdownException are all
            // IOExceptions, so they must be tested before the general IOException branch or they
            // would get its message.
            error = if (e is SocketTimeoutException) {
                "Timeout - Please check your internet connection"
            } else if (e is UnknownHostException) {
                "Unable to make a connection. Please check your internet"
            } else if (e is ConnectionShutdownException) {
                "Connection shutdown. Please check your internet"
            } else if (e is IOException) {
                "Server is unreachable, please try again later."
            } else {
                // A null exception message becomes the text "null".
                e.message.toString()
            }
            // The body is the exception's toString inside braces and has no media type.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(999)
                .message(error)
                .body("{$e}".toResponseBody(null)).build()
        }
    }
}
