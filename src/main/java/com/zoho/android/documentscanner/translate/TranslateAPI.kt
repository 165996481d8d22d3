/*
 * Sends text to one of two remote translation endpoints through Retrofit and reports the outcome
 * through a two-method callback. The constructor builds an OkHttp client whose interceptor copies
 * the optional header map onto each request. It then picks the base URL by whether an access token
 * was supplied and creates the service interface. translateText makes the same token check to pick
 * the matching endpoint path, so base URL and path stay paired. Both paths enqueue the call
 * asynchronously and turn transport failures and non-2xx replies into error objects passed to
 * onError.
 */
package com.zoho.android.documentscanner.translate

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import com.google.gson.Gson
import com.google.gson.JsonParseException
import android.content.Context
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.ZohoBaseDomain
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody

class TranslateAPI(private val mContext: Context, private val mAccessToken: String = "", private val mdmToken: HashMap<String, String>? = null) {

    /**
     * Created on first access, which happens inside init when the base URL is chosen.
     */
    private val domain: ZohoBaseDomain by lazy {
        ZohoBaseDomain(mContext)
    }

    private var service: TranslateTextApi? = null
    private var client: OkHttpClient? = null

    init {
        // The connect limit is 15 seconds and the read limit is 20 seconds.
        client = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                        val requestBuilder = chain.request().newBuilder()

                        // With a null map the request goes out unchanged. addHeader appends, so a
                        // key already on the request ends up sent twice rather than replaced.
                        if (mdmToken != null) {
                            for ((key, value) in mdmToken) {
                                requestBuilder.addHeader(key, value)
                            }
                        }

                        return chain.proceed(requestBuilder.build())
                    }
                }).build()

        // An empty token such as "" selects getTranslateBaseDomain. Any other token selects
        // getZohoTranslateBaseDomain.
        val baseUrl = if (mAccessToken.isEmpty()) domain.getTranslateBaseDomain else domain.getZohoTranslateBaseDomain
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.client(client ?: retrofitClient)
        // Gson parses each reply body into TranslateTextResponse.
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        service = builder.build().create(TranslateTextApi::class.java)
    }

    private val retrofitClient: OkHttpClient
        get() {
            client = OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build()
            return client!!
        }

    /**
     * Both endpoints take the target and source codes as query parameters and the text as the POST
     * body. Only the account endpoint carries an Authorization header.
     */
    interface TranslateTextApi {

        @POST("oauth/querytranslate")
        fun translateWithZohoAccount(@Header("Authorization") authToken: String, @Query("target") languageCode: String, @Query("source") source: String, @retrofit2.http.Body body: RequestBody): Call<TranslateTextResponse>

        @POST("synccontacts/translate")
        fun translateWithoutZohoAccount(@Query("target") languageCode: String, @Query("source") source: String, @retrofit2.http.Body body: RequestBody): Call<TranslateTextResponse>
    }

    /**
     * Api call to translate text
     *
     * @param mCallback       Success and error callback to handle the result
     * @param inputText       Text to translate
     * @param desLanguageCode Language code to which translation is required
     * @param sourceLanguage  it specifies the language code to be considered as source language
     */
    fun translateText(mCallback: Callback, inputText: String?, desLanguageCode: String, sourceLanguage: String = "auto") {
        // Stays null when service is null. In that case nothing is enqueued and the callback never
        // fires.
        val translateTextApi: Call<TranslateTextResponse>?
        if (mAccessToken.isEmpty()) {
            val mediaType = "text/plain".toMediaTypeOrNull()
            // A null inputText throws here, unlike the token path, which substitutes an empty
            // string.
            val body = RequestBody.create(mediaType, inputText!!)
            translateTextApi = service?.translateWithoutZohoAccount(desLanguageCode, sourceLanguage, body)
            translateTextApi?.enqueue(object : retrofit2.Callback<TranslateTextResponse> {
                override fun onFailure(call: Call<TranslateTextResponse>, t: Throwable) {
                    // Transport failures are reported with code 200 and the exception message, or
                    // an empty string if there is none.
                    mCallback.onError(TranslatedErrorResponse(200, t.message?:"","failed"))
                }

                override fun onResponse(call: Call<TranslateTextResponse>, response: Response<TranslateTextResponse>) {
                    // isSuccessful is true only for HTTP codes 200 to 299.
                    if (response.raw().isSuccessful) {
                        // Asserts that a 2xx reply always carries a parsed body.
                        mCallback.onSuccess(response.body()!!)
                    } else {
                        val errorBody = response.errorBody()
                        // Reading the error body consumes its stream. Malformed JSON gives null,
                        // so the fallback below takes over.
                        val translatedErrorResponse: TranslatedErrorResponse? = try { Gson().fromJson(errorBody?.string(), TranslatedErrorResponse::class.java) } catch (e: JsonParseException) { null }
                        // If the error body is empty or unreadable, onError gets the HTTP code
                        // and message instead.
                        mCallback.onError(translatedErrorResponse ?: TranslatedErrorResponse(response.code(), response.message(), "failed"))
                    }
                }
            })
        } else {
            // For token "abc" the header value becomes "Zoho-oauthtoken abc".
            val accessTokenString = "Zoho-oauthtoken $mAccessToken"
            val mediaType = "application/json".toMediaTypeOrNull()
            // A null input is sent as an empty body.
            val bytes = (inputText ?: "").toByteArray(Charset.forName("UTF-8"))
            val body = RequestBody.create(mediaType, bytes)
            translateTextApi = service?.translateWithZohoAccount(accessTokenString, desLanguageCode, sourceLanguage, body)
            translateTextApi?.enqueue(object : retrofit2.Callback<TranslateTextResponse> {
                override fun onFailure(call: Call<TranslateTextResponse>, t: Throwable) {
                    Log.logDebug("Translate", "onFailure : ${t.message}")
                    mCallback.onError(TranslatedErrorResponse(200, t.message ?: "", "failed"))
                }

                override fun onResponse(call: Call<TranslateTextResponse>, response: Response<TranslateTextResponse>) {
                    if (response.raw().isSuccessful) {
                        Log.logDebug("Translate", "response.body : ${response.body()}")
                        mCallback.onSuccess(response.body()!!)
                    } else {
                        // This path does not parse the error body, so onError always gets the HTTP
                        // code and status message.
                        mCallback.onError(TranslatedErrorResponse(response.code(), response.message(), "failed"))
                    }
                }
            })
        }
    }

    /**
     * Each enqueued request ends in exactly one of these two calls.
     */
    interface Callback {
        fun onSuccess(translateResponse: TranslateTextResponse)
        fun onError(e: TranslatedErrorResponse)
    }

    companion object {
        const val UNSUPPORTED_LANGUAGES: Int = 1030
    }
}
