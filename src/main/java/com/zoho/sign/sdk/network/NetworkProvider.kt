/*
 * Builds Retrofit clients against the sign or guest base URL and hands out cached ZSSDKRestService
 * instances for plain, download and upload use. Each builder sets up an OkHttp client with
 * 60-second timeouts and the header interceptor. When a listener is passed, it also adds a network
 * interceptor that wraps the response body (download) or the request body (upload). It then adds
 * converters in a fixed order and the coroutine call adapter. Each getter returns its field when
 * set; otherwise it builds a client, creates the service and stores it. Arguments after the first
 * call are therefore ignored until a clear function nulls that field.
 */
package com.zoho.sign.sdk.network

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener
import com.zoho.sign.sdk.network.datatransferobject.NetworkFormulaRules
import com.zoho.sign.sdk.rest.SDKHeaderInterceptor
import com.zoho.sign.sdk.rest.TLS1Point2SocketFactory.Companion.enableTls12OnPreLollipop
import com.zoho.sign.sdk.rest.ZSSDKProgressResponseBody
import com.zoho.sign.sdk.rest.ZSSDKRestService
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressRequestBody

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Lazily builds and caches services. The plain sign getter and create reuse one shared client,
 * so whichever builder runs first fixes the base URL and listener for them until a clear call
 * nulls it.
 */
internal object NetworkProvider {

    /**
     * Shared by the plain sign getter and create. Every clear function resets it to null, so
     * the next of them builds a new one.
     */
    private var retrofit: Retrofit? = null
    /**
     * Each of these holds one service. It is null until its getter first runs, and null again
     * after the matching clear function.
     */
    private var signApiService: ZSSDKRestService? = null
    private var guestApiService: ZSSDKRestService? = null
    private var signDownloadApiService: ZSSDKRestService? = null
    private var guestDownloadApiService: ZSSDKRestService? = null
    private var uploadSignApiService: ZSSDKRestService? = null
    private var uploadGuestApiService: ZSSDKRestService? = null

    /**
     * Returns a new client on every call and caches nothing itself; the callers store the result.
     * With a null listener no progress interceptor is added, so responses reach Retrofit
     * unwrapped.
     */
    private fun buildSignApiClient(progressListener : ZSSDKProgressListener? = null,
                                   uploadId : String? = null): Retrofit {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val header = SDKHeaderInterceptor()
        val client = OkHttpClient.Builder()
        client.enableTls12OnPreLollipop()
        // These calls change the builder in place, so discarding the chained return value still
        // leaves 60000 ms (60 s) read, connect and write timeouts on client.
        client.readTimeout(60000L,TimeUnit.MILLISECONDS)
                .connectTimeout( 60000L,TimeUnit.MILLISECONDS)
                .writeTimeout( 60000L,TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)

        // The builder is new, so its interceptor list is empty here and the header interceptor is
        // added.
        if(!client.interceptors().contains(header)){
            client.addInterceptor(header)
        }

        // As a network interceptor it runs after application interceptors such as the header one,
        // on each exchange with the server.
        if( progressListener != null){
            client.addNetworkInterceptor{chain ->
                signProgressInterceptor(progressListener, uploadId, chain)
            }
        }
        // base URL, converter factories, call adapter factory and client
        val builder = Retrofit.Builder()
        // The URL is read once, at build time. A cached service keeps it even if the repository
        // later returns another one, until a clear call drops that service. Retrofit throws if the
        // URL's path does not end in a slash.
        builder.baseUrl(ZSSDK.getDefaultInstance().getZSSDKRepository().getSignBaseUrl())
        // Retrofit offers each body type to converter factories in the order they were added, so
        // the string converter is asked before the Gson one.
        builder.addConverterFactory(GsonStringConverterFactory())
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory())
        builder.client(client.build())
         return builder.build()
    }

    /**
     * Mirrors the sign builder but targets the guest base URL and adds a formula-rules converter.
     * Used by the guest getters and by create when guest is true.
     */
    private fun buildGuestApiClient(progressListener: ZSSDKProgressListener? = null,
                                    uploadId: String? = null): Retrofit {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val header = SDKHeaderInterceptor()
        val client = OkHttpClient.Builder()
        client.enableTls12OnPreLollipop()
        client.readTimeout(60000L,TimeUnit.MILLISECONDS)
                .connectTimeout(60000L,TimeUnit.MILLISECONDS)
                .writeTimeout(60000L,TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)

        if(!client.interceptors().contains(header)){
            client.addInterceptor(header)
        }

        if( progressListener != null){
            client.addNetworkInterceptor{chain ->
                guestProgressInterceptor(progressListener, uploadId, chain)
            }
        }

        // base URL, converter factories, call adapter factory and client
        val builder = Retrofit.Builder()
        builder.baseUrl(ZSSDK.getDefaultInstance().getZSSDKRepository().getGuestBaseUrl())
        builder.addConverterFactory(GsonStringConverterFactory())
        // Gson that deserializes formula rules with their own deserializer
        val formulaRulesGsonBuilder = GsonBuilder()
        // The deserializer is registered only on this Gson instance, so the other builders parse
        // NetworkFormulaRules without it.
        formulaRulesGsonBuilder.registerTypeAdapter(NetworkFormulaRules::class.java, NetworkFormulaRulesDeserializer())
        // Added before the shared gson converter, so Retrofit offers each body type to this one
        // first.
        builder.addConverterFactory(GsonConverterFactory.create(formulaRulesGsonBuilder.create()))
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory())
        builder.client(client.build())

        return builder.build()
    }

    /**
     * Unlike the download builders, this adds the progress interceptor before the header one.
     * OkHttp keeps application and network interceptors in separate lists, so the header
     * interceptor still runs first.
     */
    private fun buildUploadSignApiClient(progressListener : ZSSDKUploadProgressListener? = null,
                                   uploadId: String): Retrofit {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val header = SDKHeaderInterceptor()
        val client = OkHttpClient.Builder()
        client.enableTls12OnPreLollipop()
        client.readTimeout(60000L,TimeUnit.MILLISECONDS)
                .connectTimeout( 60000L,TimeUnit.MILLISECONDS)
                .writeTimeout( 60000L,TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)

        if(progressListener != null) {
            client.addNetworkInterceptor { chain ->
                uploadSignInterceptor(progressListener, uploadId, chain)
            }
        }
        if(!client.interceptors().contains(header)){
            client.addInterceptor(header)
        }

        // base URL, converter factories, call adapter factory and client
        val builder = Retrofit.Builder()
        builder.baseUrl(ZSSDK.getDefaultInstance().getZSSDKRepository().getSignBaseUrl())
        builder.addConverterFactory(GsonStringConverterFactory())
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory())
        builder.client(client.build())
        return builder.build()
    }

    /**
     * Requests without a body, such as GET, pass through unchanged. Any other request is rebuilt
     * with the same method, URL and headers, and its body is wrapped in
     * ZSSDKUploadProgressRequestBody together with the listener and upload id.
     */
    private fun uploadSignInterceptor(progressListener: ZSSDKUploadProgressListener,  uploadId: String, chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        if(originalRequest.body == null ) {
            return chain.proceed(originalRequest)
        }
        // A new body can only be attached through method(). The null check above keeps a body off
        // methods that OkHttp refuses one for.
        val progressRequest = originalRequest.newBuilder()
                .method(originalRequest.method, ZSSDKUploadProgressRequestBody(originalRequest.body, progressListener, uploadId))
                .build()

        return chain.proceed(progressRequest)
    }

    /**
     * Proceeds first, then returns a copy of the response with the same status and headers. Only
     * its body is replaced, by a ZSSDKProgressResponseBody built around the original body,
     * listener and upload id.
     */
    private fun signProgressInterceptor(progressListener: ZSSDKProgressListener?, uploadId: String?, chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
                .body(ZSSDKProgressResponseBody(originalResponse.body, progressListener, uploadId))
                .build()
    }

    /**
     * Same as the upload sign builder but targets the guest base URL. It uses the shared gson
     * converter, not the formula-rules one that buildGuestApiClient adds.
     */
    private fun buildUploadGuestApiClient(progressListener: ZSSDKUploadProgressListener? = null,
                                    uploadId: String): Retrofit {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val header = SDKHeaderInterceptor()
        val client = OkHttpClient.Builder()
        client.enableTls12OnPreLollipop()
        client.readTimeout(60000L,TimeUnit.MILLISECONDS)
                .connectTimeout(60000L,TimeUnit.MILLISECONDS)
                .writeTimeout(60000L,TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)

        if(!client.interceptors().contains(header)){
            client.addInterceptor(header)
        }

        if( progressListener != null){
            client.addNetworkInterceptor{chain ->
                uploadGuestInterceptor(progressListener, uploadId, chain)
            }
        }
        // base URL, converter factories, call adapter factory and client
        val builder = Retrofit.Builder()
        builder.baseUrl(ZSSDK.getDefaultInstance().getZSSDKRepository().getGuestBaseUrl())
        builder.addConverterFactory(GsonStringConverterFactory())
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory())
        builder.client(client.build())

        return builder.build()
    }

    /**
     * Applies the same body-wrapping rule as uploadSignInterceptor, for guest uploads.
     */
    private fun uploadGuestInterceptor(progressListener: ZSSDKUploadProgressListener,  uploadId: String, chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        if(originalRequest.body == null ) {
            return chain.proceed(originalRequest)
        }
        val progressRequest = originalRequest.newBuilder()
            .method(originalRequest.method, ZSSDKUploadProgressRequestBody(originalRequest.body, progressListener, uploadId))
            .build()

        return chain.proceed(progressRequest)
    }

    /**
     * Same as signProgressInterceptor. The builder installs it only when a listener was passed, so
     * progressListener is non-null here even though the type allows null.
     */
    private fun guestProgressInterceptor(progressListener: ZSSDKProgressListener?, uploadId: String?, chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
                .body(ZSSDKProgressResponseBody(originalResponse.body, progressListener, uploadId))
                .build()
    }
    /**
     * The listener only matters when this service is null. Later calls
     * return the cached service built with the first arguments.
     */
    fun getGuestApiService(listener : ZSSDKProgressListener? = null): ZSSDKRestService {
        // Builds its own client with no upload id and neither reads nor writes the shared retrofit
        // field.
        return guestApiService ?: run {
            val retrofit = buildGuestApiClient(listener)
            retrofit.create(ZSSDKRestService::class.java).also { guestApiService = it }
        }
    }

    /**
     * Cached apart from the plain guest service, so a listener given here only wraps responses of
     * this service. Example: a first call with listener L and id "a" builds the client. A later
     * call with id "b" returns the same service, still reporting for "a", until
     * clearDownloadNetwork or clearAllNetwork runs.
     */
    fun getGuestDownloadApiService(listener : ZSSDKProgressListener? = null,
                                   uploadId: String? = null): ZSSDKRestService{
        return guestDownloadApiService ?: run {
            val retrofit = buildGuestApiClient(listener,uploadId)
            retrofit.create(ZSSDKRestService::class.java).also { guestDownloadApiService = it }
        }
    }

    /**
     * Builds a client only when retrofit is null, choosing guest or sign from the flag; otherwise
     * the flag and listener are ignored. Example: create(X, guest = true) followed by
     * getSignApiService() makes the sign service from the guest client, so it calls the guest base
     * URL.
     */
    fun <T> create(service: Class<T>, guest: Boolean = false, listener: ZSSDKProgressListener? = null): T = (retrofit ?: (if (guest) buildGuestApiClient(listener) else buildSignApiClient(listener)).also { retrofit = it }).create(service)

    fun getSignApiService():ZSSDKRestService{
        return signApiService ?: run {
            // Built with no listener, so responses from this service are not wrapped for progress.
            val retrofit = retrofit ?: buildSignApiClient().also { retrofit = it }
            retrofit.create(ZSSDKRestService::class.java).also { signApiService = it }
        }
    }

    /**
     * Always builds a separate client rather than using the shared one, so its listener and id
     * never affect create or getSignApiService.
     */
    fun getSignDownloadApiService(listener : ZSSDKProgressListener? = null,
                                  uploadId: String? = null): ZSSDKRestService{
        return signDownloadApiService ?: run {
            val retrofit = buildSignApiClient(listener,uploadId)
            retrofit.create(ZSSDKRestService::class.java).also { signDownloadApiService = it }
        }
    }

    /**
     * The first call's listener and id apply to every later upload through this service. Example:
     * a later call with a different uploadId still gets the service built for the first id, until
     * clearUploadNetwork or clearAllNetwork runs.
     */
    fun getUploadGuestApiService(listener : ZSSDKUploadProgressListener? = null,
                                 uploadId: String): ZSSDKRestService{
        return uploadGuestApiService ?: run {
            // The upload id is required here and reaches the request body of each upload this
            // service makes.
            val retrofit = buildUploadGuestApiClient(listener,uploadId)
            retrofit.create(ZSSDKRestService::class.java).also { uploadGuestApiService = it }
        }
    }

    /**
     * Same caching rule as the guest upload getter, but against the sign base URL.
     */
    fun getUploadSignApiService(listener : ZSSDKUploadProgressListener? = null,
                                uploadId: String): ZSSDKRestService{
        return uploadSignApiService ?: run {
            val retrofit = buildUploadSignApiClient(listener,uploadId)
            retrofit.create(ZSSDKRestService::class.java).also { uploadSignApiService = it }
        }
    }

    /**
     * Drops the plain sign and guest services and the shared client. Download and upload services
     * stay cached.
     */
    fun clearNetwork(){
        signApiService = null
        guestApiService = null
        retrofit = null
    }

    /**
     * Also drops the shared client, so the next user of it rebuilds it. Plain sign and
     * guest services stay cached.
     */
    fun  clearDownloadNetwork(){
        retrofit = null
        signDownloadApiService = null
        guestDownloadApiService = null
    }

    /**
     * Also drops the shared client, so the next create, or getSignApiService once its own cache is
     * empty, rebuilds against the current base URL.
     */
    fun clearUploadNetwork(){
        retrofit = null
        uploadSignApiService = null
        uploadGuestApiService = null
    }

    /**
     * Resets every cache. Each getter and create then builds a new client on its next call, using
     * the arguments it receives at that point.
     */
    fun clearAllNetwork(){
        retrofit = null
        signApiService = null
        guestApiService = null
        signDownloadApiService = null
        guestDownloadApiService = null
        uploadSignApiService = null
        uploadGuestApiService = null
    }

}
