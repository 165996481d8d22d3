package com.zoho.notebook_api_kit.di

import Bc.d_2
import Bc.f_2
import Dc.m
import Gc.w_2
import K0.EqualityPolicy
import L0.AuthHeaders
import com.zoho.android.billing.BillingFunction
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.encryption.EDCEncryptionHelper
import com.zoho.notebook_api_kit.extensions.ApiHeaders
import com.zoho.notebook_api_kit.extensions.DomainType
import com.zoho.notebook_api_kit.extensions.ResponseType
import com.zoho.notebook_api_kit.extensions.formatUrl
import com.zoho.notebook_api_kit.extensions.sendRequest
import com.zoho.notebook_api_kit.network.QueryConfigurator

/**
 * Base class for API helpers in the Notebook SyncKit.
 * This is a generic base that provides common functionality for all API helper classes.
 * 
 * It builds the base URLs for the configured domains and executes the HTTP requests.
 * 
 * @property znApiConfig The Z Note SDK configuration containing app-specific settings
 * @property httpClient The HTTP client used for making API requests
 */
internal open class BaseApiHelper(
    private val znApiConfig: ZNApiConfig,
    private val httpClient: mc.c_2,
) {



    private val edcEncryptionHelper: EDCEncryptionHelper? = null

    private val actualEdcHelper: EDCEncryptionHelper? by lazy {
        znApiConfig
        edcEncryptionHelper
    }


    /**
     * Generic method to execute HTTP requests against the configured API domain.
     *
     * @param method The HTTP method to use
     * @param url The URL path appended to the base URL
     * @param updateOption A lambda to customize the request builder
     * @param isEncryption Whether the request is meant to be encrypted
     * @param domainType The domain the request is sent to
     * @param pathUrl The API path appended to the domain
     * @param responseType The expected response serialization format
     * @return The raw HTTP response
     * @throws IllegalArgumentException If oAuth token is null or empty, or no base URL can be built
     */
    suspend fun baseMethod(

        method: w_2, url: String, updateOption: d_2.() -> Unit,
        isEncryption: Boolean, domainType: DomainType, pathUrl : String,responseType: ResponseType
    ): Dc.c_2 {
       znApiConfig
        // The right side still reads the constructor's client; from here on the local httpClient
        // shadows it, so the request runs on the client derived for this responseType.
        val  httpClient = httpClient.k(AppModuleBlock(responseType, 4))
        ensureConfigLoaded()
        val oAuthToken = znApiConfig.getAuthToken()
        val appType = "Notebook-SyncKit"
        val isDebug = false
        // no encryption version is supplied
        val encryptionVersion: String? = null
        ensureConfig()

        znApiConfig
       val apiHeader =  ApiHeaders()

        // The base URL is built before the token is checked, so a missing token and an unsupported
        // domain or mode both end in an IllegalArgumentException before any request is sent.
        val baseUrlDynamic = getBaseUrl(domainType,pathUrl)


        val requestBuilder = d_2()

        // Both null and empty tokens are rejected here; nothing is sent without a token.
        if (oAuthToken.isNullOrEmpty()) {
            throw IllegalArgumentException("oAuth token cannot be null")
        }
        // A null base URL means there is no URL model or the API mode has no entry for this domain
        // in getBaseUrl.
        if (baseUrlDynamic == null) {
            throw IllegalArgumentException("Base URL cannot be null")
        }
        requestBuilder.b = method
        f_2.b(requestBuilder, baseUrlDynamic + url)
        f_2.a(requestBuilder, EqualityPolicy(appType, oAuthToken, apiHeader, encryptionVersion, isDebug))
        // The caller's block runs last, after method, URL and headers are set, so it can override
        // any of them.
        requestBuilder.updateOption()

        // Building m with the builder and client and calling c() sends the request; the raw
        // response is returned unchecked.
        val response = m(
            requestBuilder, httpClient,
        ).c()
        return response
    }
    internal fun ensureConfig() {
        znApiConfig
    }
    
    /**
     * Accesses the Z Note SDK configuration before a request is sent.
     * 
     */
    internal fun ensureConfigLoaded() {
        znApiConfig
    }

    /**
     * Gets the appropriate base URL for a given service type based on the current configuration.
     * 
     * @return The formatted base URL string with region and location placeholders replaced,
     * or null if there is no URL model or the API mode is not supported for the domain
     */
    fun getBaseUrl(domain: DomainType,apiVersion: String
   ): String? {
        val urlData =znApiConfig.getUrlModel() ?: return null
        var domainNameNew : String = urlData.getBaseDomain()
        val isPrefix: Boolean = urlData.isPrefixed()

        var location = urlData.getLocation()

        // An empty base domain falls back to "notes.example"; a non-empty one is used as given.
        domainNameNew = if (domainNameNew.isNotEmpty())
            domainNameNew
        else
            "notes.example"

        // The location only goes into the %region% slot when the URL model is prefixed; otherwise
        // that slot gets an empty string.
        location = if (isPrefix)
            location
        else
            ""

        return when (domain) {
            // Modes not listed here give null, which baseMethod turns into an
            // IllegalArgumentException.
            DomainType.BASE -> when (urlData.getApiMode()) {
                "PRODUCTION" -> "https://%region%notebook.%base-domain%/%version%".formatUrl(
                    location,
                    domainNameNew,
                    apiVersion
                )

                "DEV" -> "https://%region%notebookdev.%base-domain%/%version%".formatUrl(
                    location,
                    domainNameNew,
                    apiVersion
                )

                "PRE" -> "https://%region%prenotebook.%base-domain%/%version%".formatUrl(
                    location,
                    domainNameNew,
                    apiVersion
                )

                "CSEZ" -> "https://%region%csez-dev.%base-domain%/%version%".formatUrl(
                    location,
                    "csez.corp.example",
                    apiVersion
                )

                "LOCAL" -> "https://%region%notebookapi.%base-domain%/%version%".formatUrl(
                    location,
                    domainNameNew,
                    apiVersion
                )

                else -> null
            }

            // UDS templates end in "/" and have no %version% slot, so pathUrl does not appear in
            // these URLs. LOCAL always uses "local-notes.example", whatever the base domain.
            DomainType.UDS -> when (urlData.getApiMode()) {
                "PRODUCTION" -> "https://%region%download.%base-domain%/".formatUrl(
                    location,
                    domainNameNew,
                    apiVersion
                )

                "PRE" -> "https://%region%predownload.%base-domain%/".formatUrl(
                    location,
                    domainNameNew,
                    apiVersion
                )

                "LOCAL" -> "https://%region%download.%base-domain%/".formatUrl(
                    location,
                    "local-notes.example",
                    apiVersion
                )

                else -> null
            }

            // CONTACT accepts four modes with one template; CSEZ and any other mode give null.
            DomainType.CONTACT -> when (urlData.getApiMode()) {
                "PRODUCTION", "DEV", "PRE", "LOCAL" -> "https://%region%contacts.%base-domain%/".formatUrl(
                    location,
                    domainNameNew,
                    apiVersion
                )

                else -> null
            }
        }
    }
    
    /**
     * Executes a GET request.
     * 
     * @param url The URL path to append to the base URL
     * @param responseType The expected response serialization format
     * @param updateOption A lambda to customize the request (headers, parameters, etc.)
     * @return The HTTP response from the request
     */
    internal suspend fun sendGet(   url: String,
                                  isEncryption: Boolean = true,
                                  domainType: DomainType = DomainType.BASE,
                                  pathUrl: String = "api/v1/",
                                  responseType: ResponseType  = ResponseType.JSON,
                                  updateOption: d_2.() -> Unit
    ): Dc.c_2 {
        // The defaults send to the BASE domain under "api/v1/" and expect JSON.
        return baseMethod(
            method = w_2.b,//GET
            url = url,
            updateOption = updateOption,
            isEncryption = isEncryption,
            domainType = domainType,
            pathUrl = pathUrl,
                responseType = responseType)
    }

    /**
     * Executes a DELETE request.
     *
     * @param url The URL path to append to the base URL
     * @param updateOption A lambda to customize the request (headers, parameters, etc.)
     * @return The HTTP response from the request
     */
    internal suspend fun sendDelete(
        url: String, updateOption: d_2.() -> Unit,
    ): Dc.c_2 {
        // DELETE, PATCH and PUT always go to the BASE domain under "api/v1/" and expect JSON.
        return baseMethod(
            method = w_2.f,//DELETE
            url = url,
            updateOption = updateOption, isEncryption =  true,
            domainType = DomainType.BASE,
            pathUrl = "api/v1/",
            responseType = ResponseType.JSON)
    }

    /**
     * Executes a PATCH request.
     *
     * @param url The URL path to append to the base URL
     * @param updateOption A lambda to customize the request (headers, parameters, etc.)
     * @return The HTTP response from the request
     */
    internal suspend fun sendPatch(
        url: String, updateOption: d_2.() -> Unit ): Dc.c_2 {
        return baseMethod(
            method = w_2.e,//PATCH
            url = url,
            updateOption = updateOption,isEncryption =true,
            domainType = DomainType.BASE,
            pathUrl = "api/v1/",
            responseType =ResponseType.JSON)
    }

    /**
     * Unlike sendGet, POST always expects a JSON response; only the domain and path can change.
     */
    internal suspend fun sendPost(
        url: String, isEncryption : Boolean = true, 
        domainType: DomainType = DomainType.BASE, pathUrl : String = "api/v1/", 
        updateOption: d_2.() -> Unit
    ): Dc.c_2 {
        return baseMethod(
            method = w_2.c,//POST
            url = url,
            updateOption = updateOption,isEncryption = isEncryption,
            domainType = domainType,
            pathUrl = pathUrl,
            responseType =ResponseType.JSON)
    }

    internal suspend fun sendPut(
        url: String,  
        updateOption: d_2.() -> Unit
    ): Dc.c_2 {
        return baseMethod(
            method = w_2.d,//PUT
            url = url,
            updateOption = updateOption,isEncryption = true,
            domainType = DomainType.BASE ,
            pathUrl = "api/v1/",
            responseType = ResponseType.JSON)
    }



    /**
     * Helper method for making POST upload/download requests.
     *
     * @param url The full URL of the request
     * @param baseParamsHashMap The parameters sent with the request
     * @param responseType The expected response serialization format
     * @param updateOption A lambda for customizing the request
     * @return The HTTP response from the request
     */
    suspend fun postUploadDownloadMethod(
        url: String,
        baseParamsHashMap: HashMap<String, String>,
        responseType: ResponseType,
        updateOption: d_2.() -> Unit
    ): Dc.c_2 {
        val httpClient = httpClient.k(AppModuleBlock(responseType, 2))
        // Unlike baseMethod, this path does not check the token; it goes to sendRequest as is.
        val oAuthToken = znApiConfig.getAuthToken()
        // no encryption version is supplied
        val encryptionVersion: String? = null
        ensureConfig()
        ensureConfigLoaded()
        // url is passed whole; no base URL or pathUrl is put in front of it here.
        return sendRequest(
            httpClient,
            w_2.c,//POST
            baseParamsHashMap,
            url,
            oAuthToken,
            encryptionVersion,
            updateOption
        )
    }


    /**
     * Helper method for making GET upload/download requests.
     *
     * @param responseType The expected response serialization format
     * @param queryConfigurator A lambda for customizing the request
     * @return The HTTP response from the request
     */
    suspend fun getUploadDownloadMethod(
        responseType: ResponseType,
        queryConfigurator: QueryConfigurator
    ): Dc.c_2 {
        val httpClient = httpClient.k(AppModuleBlock(responseType, 3))
        val oAuthToken = znApiConfig.getAuthToken()
        // no encryption version is supplied
        val encryptionVersion: String? = null
        ensureConfig()
        ensureConfigLoaded()
        // A null URL and an empty parameter map are passed, so queryConfigurator is the only
        // request-specific input.
        return sendRequest(
            httpClient,
            w_2.b,//GET
            HashMap(),
            null,
            oAuthToken,
            encryptionVersion,
            queryConfigurator
        )
    }


    /**
     * Prepares a GET request against a full URL without executing it.
     *
     * @param url The full URL of the request
     * @param responseType The expected response serialization format
     * @param updateOption A lambda for customizing the request
     * @return The prepared request
     * @throws IllegalArgumentException If oAuth token is null or empty, or the URL is empty
     */
    suspend fun prepareGet(
        url: String,
        responseType: ResponseType,
        updateOption: d_2.() -> Unit
    ): m {
        val oAuthToken = znApiConfig.getAuthToken()
        // no encryption version is supplied
        val encryptionVersion: String? = null
        // Both checks run before a client is derived, so bad input fails early.
        if (oAuthToken.isNullOrEmpty()) {
            throw IllegalArgumentException("oAuth token cannot be null")
        }
        if (url.isEmpty()) {
            throw IllegalArgumentException("Base URL cannot be empty")
        }
        val httpClient = httpClient.k(AppModuleBlock(responseType, 1))
        val requestBuilder = d_2()
        // Here the caller's block runs first; the URL, auth headers and GET method set after it
        // replace anything it set for them.
        requestBuilder.updateOption()
        f_2.b(requestBuilder, url)
        f_2.a(requestBuilder, AuthHeaders(this, oAuthToken, encryptionVersion, 19))
        requestBuilder.b = w_2.b
        // The request is prepared but not executed; the caller decides when to send it.
        return m(requestBuilder, httpClient)
    }


    /**
     * Helper method for making PUT upload/download requests.
     *
     * @param url The full URL of the request
     * @param baseParamsHashMap The parameters sent with the request
     * @param responseType The expected response serialization format
     * @param updateOption A lambda for customizing the request
     * @return The HTTP response from the request
     */
    suspend fun putUploadDownloadMethod(
        url: String,
        baseParamsHashMap: HashMap<String, String>,
        responseType: ResponseType,
        updateOption: BillingFunction
    ): Dc.c_2 {
        val httpClient = httpClient.k(AppModuleBlock(responseType, 5))
        val oAuthToken = znApiConfig.getAuthToken()
        // no encryption version is supplied
        val encryptionVersion: String? = null
        ensureConfig()
        ensureConfigLoaded()
        return sendRequest(
            httpClient,
            w_2.d,//PUT
            baseParamsHashMap,
            url,
            oAuthToken,
            encryptionVersion,
            updateOption
        )
    }


}
