/*
 * Builds Retrofit-backed SyncApi clients for the scanner's HTTPS API, either with a user's
 * credentials or without any. buildRetrofit sets up a lenient Gson converter, 30-second timeouts
 * and a base URL from the user's base domain. It also adds an interceptor that stamps each request
 * with platform, app, version, request-id and user-agent headers, plus authorization when a user
 * is given. getFolder fetches the current account and token from the accounts SDK and then calls
 * createSyncApi, which stores the newest Retrofit and SyncApi in fields.
 */
package com.zoho.android.documentscanner.sync.requestHelper

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import android.content.Context
import android.os.Build
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.utils.Log
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ApiClient(private val mContext: Context) {

    /**
     * Assigned on every createSyncApi call; as a lateinit property it throws if read before the
     * first call.
     */
    private lateinit var retrofit: Retrofit
    private var syncApi: SyncApi? = null

    /**
     * Created on first use, which happens inside the interceptor when a request runs, not when the
     * client is built.
     */
    private val localPrefs: LocalPrefs by lazy { LocalPrefs(mContext) }

    /**
     * Each call replaces both fields, but a SyncApi returned earlier keeps its own headers and
     * base URL.
     */
    fun createSyncApi(userDetails: UserDetails, requestId: String?): SyncApi? {
        retrofit = buildRetrofit(userDetails, requestId)
        syncApi = retrofit.create(SyncApi::class.java)
        return syncApi
    }

    /**
     * A SyncApi for the signed-in user, with a fresh access token (fetched blocking: call it off
     * the main thread). Null when nobody is signed in or no token can be had.
     */
    fun getFolder(requestId: String?): SyncApi? {
        return try {
            val iam = com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(mContext)
            // A missing account or a missing token yields null, not an unauthenticated client.
            val user = iam.getCurrentUser() ?: return null
            val token = iam.getToken(user)?.token ?: return null
            val userDetails = UserDetails().apply {
                accessToken = token
                baseDomain = user.getDCLData()?.getBaseDomain()
            }
            // A null id is replaced once here, so every request from this SyncApi carries the same
            // random id.
            createSyncApi(userDetails, requestId ?: UUID.randomUUID().toString())
        } catch (e: Exception) {
            Log.logError("ApiClient", "getFolder: ${e.message}")
            null
        }
    }

    /**
     * Uses a local Retrofit and leaves both fields untouched; requests have no Authorization
     * header and go to the fixed base URL.
     */
    fun createUnauthSyncApi(requestId: String?): SyncApi? {
        val retrofit = buildRetrofit(null, requestId)
        return retrofit.create(SyncApi::class.java)
    }

    fun buildRetrofit(userDetails: UserDetails?, requestId: String?): Retrofit {
        // Lenient Gson
        val gsonBuilder = GsonBuilder()
        // Lenient parsing accepts malformed JSON such as unquoted names, which the timeout body
        // built below contains.
        gsonBuilder.setStrictness(Strictness.LENIENT)
        val gson: Gson = gsonBuilder.create()

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))

        // Interceptor with request id and user details
        val okHttpClient: OkHttpClient.Builder =
            OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)

        val baseUrl =
            if (userDetails != null) {
                String.format("https://scanner.%s/api/v1/",
                    userDetails.baseDomain ?: "company.example")
            } else {
                "https://scanner.company.example/api/v1/"
            }

        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.client(okHttpClient.addInterceptor { chain ->
                val request = chain.request()
                val newRequest = request.newBuilder()
                newRequest.addHeader("X-ZOHO-Platform", "android")
                newRequest.addHeader("X-ZOHO-App", "Scanner")
                newRequest.addHeader("X-ZOHO-Version-No", "4.0.9")
                newRequest.addHeader("X-ZOHO-Version-Code", "185")
                // With a null requestId, each request gets its own random id; a given id is sent
                // on every request.
                newRequest.addHeader("X-ZOHO-Request-ID", requestId ?: UUID.randomUUID().toString())
                Log.logDebug("DocScanSync", "REQUEST_URL : ${request.url}")
                var userAgent = "(Android ${Build.VERSION.SDK_INT} ; ${getDeviceName()})"
                // Strips characters outside printable ASCII, which OkHttp rejects in header
                // values; a name left blank falls back to Paper Capture.
                val appName = mContext.getString(R.string.app_name).replace("[^\\x20-\\x7E]".toRegex(), "")
                // Example: app name Scanner on SDK 34 on a device reported as Acme X1 gives
                // Scanner/4.0.9(Android 34 ; Acme X1), with no space before the parenthesis.
                userAgent = appName.ifBlank { "Paper Capture" } +
                    "/4.0.9" + userAgent
                newRequest.addHeader("User-Agent", userAgent)
                // header, unlike addHeader, replaces any value already set under that name.
                localPrefs.getRegisteredServerId()?.let {
                    newRequest.header("X-ZOHO-Request-From" , it)
                }
                if (userDetails != null) {
                    newRequest.header(
                        "Authorization",
                        String.format("Zoho-oauthtoken %s", userDetails.accessToken))
                    userDetails.mdmToken?.let{
                        newRequest.header("X-MDM-Token", it)
                    }
                }
                // Sets the original method and body again, so the interceptor changes only the
                // headers.
                newRequest.method(request.method, request.body)
                val finalRequest = newRequest.build()
                // A socket timeout becomes a synthetic response with code 7002 and a JSON message
                // body, so callers see an unsuccessful response rather than an exception. Other
                // exceptions still propagate.
                try {
                    return@addInterceptor chain.proceed(finalRequest)
                } catch (st: SocketTimeoutException) {
                    st.printStackTrace()
                    return@addInterceptor Response.Builder().request(finalRequest)
                        .protocol(Protocol.HTTP_2).code(7002).message("Timeout")
                        .body("{message:\"Timeout\"}".toResponseBody(
                            "application/json; charset=utf-8".toMediaType())).build()
                }
            }.build())
        val retrofit: Retrofit = retrofitBuilder.build()
        return retrofit
    }
}
