/*
 * Keeps a single lazily created RestClient whose Retrofit service is built by init from the
 * connection parameters. init computes the base URL and adds a User-Agent header when one is
 * given. It also registers Gson for request and response bodies. Each call to init replaces the
 * service with a new one.
 */
package com.zoho.notebook.sdk

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the Retrofit service of the notebook API, built by [init] for the user's data centre:
 * `https://[urlPrefix.]notebook.<baseDomain>/api/v1/` (prenotebook / notebookapi for the PRE and
 * LOCAL modes). [apiCall] is null until then.
 */
class RestClient private constructor() {

    private var api: APICalls? = null

    fun getBaseUrl(params: RestClientParams): String {
        val domain = when (params.mode) {
            ApiModeConstants.API_MODE_PRE -> APIConstants.DomainConstants.PRE_DOMAIN
            ApiModeConstants.API_MODE_LOCAL -> APIConstants.DomainConstants.LOCAL_DOMAIN
            else -> APIConstants.DomainConstants.DOMAIN
        }
        // The prefix is used only when isPrefixed is true and urlPrefix is non-empty. For example,
        // "x" becomes "x." in front of the domain; otherwise nothing is inserted.
        val prefix = if (params.isPrefixed && !params.urlPrefix.isNullOrEmpty()) params.urlPrefix + APIConstants.OperatorConstants.DOT else ""
        return APIConstants.ProtocolConstants.HTTPS + prefix + domain + APIConstants.OperatorConstants.DOT +
            params.baseDomain + "/api/v1/"
    }

    fun init(params: RestClientParams) {
        val baseUrl = getBaseUrl(params)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // header() replaces any User-Agent the request already had. A null userAgent leaves
            // the request unchanged.
            params.userAgent?.let { request.header("User-Agent", it) }
            chain.proceed(request.build())
        }.build()
        api = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(APICalls::class.java)
    }

    fun apiCall(): APICalls? = api

    companion object {
        @JvmField
        var instance: RestClient? = null

        /**
         * Synchronized so that concurrent first calls create one instance. The public instance
         * field can still be assigned directly, outside this lock.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): RestClient = instance ?: RestClient().also { instance = it }
    }
}
