/*
 * Performs the handshake HTTP call with a Ktor client and builds the User-Agent sent with it.
 * performHandshake blocks the calling thread until the request finishes. It sends the client
 * public key and the algorithm settings as query parameters. Every outcome, including thrown
 * exceptions, becomes a HandshakeResponse instead of an exception.
 */
package com.zoho.payload.encryptor.network

import android.content.Context
import android.os.Build
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import com.zoho.payload.encryptor.IAMConstants
import com.zoho.payload.encryptor.IAMCryptErrorCodes
import com.zoho.payload.encryptor.model.ErrorData
import com.zoho.payload.encryptor.model.HandshakeResponse
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

class ApiImpl (var client: HttpClient) : ApiService {
    override fun performHandshake(
        context: Context,
        baseURL: String,
        scope: String,
        publicKey: String,
        customParams: Map<String, String>?
    ): HandshakeResponse {
        // The public key travels inside this JSON object, which is sent in string form as the data
        // query parameter.
        val dataObject = JSONObject()
        dataObject.put(IAMConstants.clientPublicKeyKey, publicKey)

        // runBlocking makes the suspending Ktor calls synchronous, so the calling thread waits for
        // the full response.
        val result: HandshakeResponse = runBlocking(EmptyCoroutineContext) {
            return@runBlocking try {
                val builder = HttpRequestBuilder()
                builder.headers.append("User-Agent", buildUserAgent(context))
                // baseURL is used exactly as given, so a trailing slash in it produces a double
                // slash before zwaf.
                builder.url("$baseURL/zwaf/encryption/handshake")
                builder.contentType(ContentType.Application.Json)
                builder.parameter(IAMConstants.scope, scope)
                builder.parameter(IAMConstants.algorithm, IAMConstants.rsaAlgorithmName)
                builder.parameter(IAMConstants.sizeKey, IAMConstants.sizeValue)
                builder.parameter(IAMConstants.dataKey, dataObject.toString())
                // Custom params are appended after the fixed ones, and a key that repeats a fixed
                // name adds a second value instead of replacing the first.
                builder.url {
                    customParams?.forEach { (key, value) -> parameters.append(key, value) }
                }
                builder.method = HttpMethod.Post
                val apiResponse = HttpStatement(builder, client).execute()

                // Only 2xx responses are parsed, and a body that is not valid JSON throws here and
                // ends up in the catch.
                if (apiResponse.status.value in 200..299) {
                    val responseJSON = JSONObject(apiResponse.bodyAsText(Charsets.UTF_8))
                    HandshakeResponse(error = null, response = responseJSON, statusCode = apiResponse.status.value)
                } else {
                    // For any other status, the body text becomes the exception message and the
                    // status code is kept.
                    HandshakeResponse(
                        error = ErrorData(
                            error = IAMCryptErrorCodes.handshake_failrue,
                            exception = Exception(apiResponse.bodyAsText(Charsets.UTF_8))
                        ), statusCode = apiResponse.status.value
                    )
                }
            } catch (error: Exception) {
                // Network and parsing failures have no status, so statusCode keeps its default of
                // 0.
                HandshakeResponse(
                    error = ErrorData(
                        error = IAMCryptErrorCodes.handshake_failrue,
                        exception = error
                    )
                )
            }
        }

        return result
    }

    /**
     * Builds a string of the form Z_IAMSDK/3.0.0 () com.example.app/1.2 (12) Android/33 (maker;
     * model; en-US), and any value whose lookup fails stays empty.
     */
    fun buildUserAgent(context: Context): String {
        val packageName: String = context.packageName
        var packageVersion = ""
        var currentLocale = ""
        // The locale is read in the same try as the package lookup, so a failed lookup leaves both
        // the version and the locale empty.
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            packageVersion =  packageInfo.versionName + " (" + packageInfo.versionCode + ")"
            currentLocale =  Locale.getDefault().language + "-" + Locale.getDefault().country
        }catch (e:Exception){
            // fall back to empty values
        }

        var SDKVersion = "3.0.0"
        var suffixBuildVersion = ""
        var manufacturer = ""
        var deviceName = ""
        try {
            // A version such as 3.0.0-beta would split into 3.0.0 and the suffix beta shown in
            // parentheses; the fixed 3.0.0 has no hyphen, so the suffix stays empty.
            if (SDKVersion.contains("-")) {
                val parts = SDKVersion.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                suffixBuildVersion = parts[1]
                SDKVersion = parts[0]
            }
            // From Android 13 the Charset overload of encode is used, and older versions fall back
            // to the single-argument encode, which uses the platform default charset.
            manufacturer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                URLEncoder.encode(Build.MANUFACTURER, Charset.defaultCharset())
            } else
                URLEncoder.encode(Build.MANUFACTURER)
            deviceName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                URLEncoder.encode(Build.MODEL, Charset.defaultCharset())
            } else
                URLEncoder.encode(Build.MODEL)
        } catch (e: UnsupportedEncodingException) {
            // keep the values gathered so far
        }
        val androidVersion = Build.VERSION.SDK_INT

        return String.format(
            "Z_IAMSDK/%s (%s; ZIAMCrypt) %s/%s Android/%s (%s; %s; %s)",
            SDKVersion, suffixBuildVersion, packageName, packageVersion, androidVersion, manufacturer, deviceName, currentLocale
        )
    }
}
