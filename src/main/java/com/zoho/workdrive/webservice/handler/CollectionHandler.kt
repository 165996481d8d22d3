/*
 * Resolves a shared collection link into collection details, registers an external visitor's data
 * entry, and uploads files into that collection. getCollectionFromUrl must run first. It derives a
 * regional base URL from the link's top-level domain and sets collectionId and isExternal. For
 * external links it also fetches the link data, which parseResult reads into the object's fields
 * and a cookie string. registerExternalUser then sends that cookie and linkId and appends a
 * data-entry mark to the cookie, and uploadFile sends either the cookie or an OAuth token to
 * uploadUrl depending on isExternal. All state lives in this singleton, so resolving a new link
 * overwrites what an earlier one left.
 */
package com.zoho.workdrive.webservice.handler

import androidx.lifecycle.MutableLiveData

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.api.ApiHandler
import com.zoho.workdrive.webservice.api.FCMApiListener
import com.zoho.workdrive.webservice.api.FCMAsyncTask
import com.zoho.workdrive.webservice.api.ModelHandler
import com.zoho.workdrive.webservice.api.endpointservice.CollectionEndPointService
import com.zoho.workdrive.webservice.data.RegisterDataEntry
import com.zoho.workdrive.webservice.data.RequestField
import com.zoho.workdrive.webservice.data.attributes.RegisterAttributes
import com.zoho.workdrive.webservice.data.model.CollectionsExternalData
import com.zoho.workdrive.webservice.data.model.RegisterData
import com.zoho.workdrive.webservice.data.request.RegisterRequest
import com.zoho.workdrive.webservice.data.response.RegisterResponse
import com.zoho.workdrive.webservice.data.response.Response
import com.zoho.workdrive.webservice.utils.CodeSnippet
import com.zoho.workdrive.webservice.utils.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

import org.json.JSONException
import org.json.JSONObject

import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.UUID

object CollectionHandler {

    private val tag: String = "CollectionHandler"
    /**
     * Set by getCollectionFromUrl; reading it before that call, as buildRegisterUrl does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mExternalShareBaseURL: String
    /**
     * Filled by parseResult and combined into the access cookie; keys absent from a later response
     * keep the values from an earlier link.
     */
    private var linkId: String? = null
    private var userId: String? = null
    private var resourceId: String? = null
    private var userName: String? = null
    private var linkUserData: String? = null
    /**
     * Set from the link's path only for paths under /collection/, and copied onto each posted
     * result.
     */
    private var collectionId: String? = null
    private var mAllowDownload: Boolean = false
    /**
     * Built by collectionsCallback and extended by registerExternalUser; it stays null until an
     * external link has been parsed, and the !! uses in uploadFile and registerExternalUser need
     * it set.
     */
    private var cookieWithPassword: String? = null
    /**
     * True selects the cookie upload and the public upload hosts; false selects the token upload
     * and hosts built from the access token.
     */
    private var isExternal = false
    private const val dataEntry = "dataentry"
    private const val data_entered = "data_entered"
    private var nameFromUserData: String? = null
    /**
     * Lowercased before matching in both getCollectionFromUrl and uploadUrl, so "EU" and "eu" pick
     * the same host.
     */
    private lateinit var mTopLevelDomain: String
    private val expandedUrl: String? = null

    private fun buildRegisterUrl(): String {
        return "$mExternalShareBaseURL/api/v1/register"
    }

    /**
     * Reads each key only when it is present. Link identity goes into the object's fields and
     * upload rules into a new CollectionsExternalData, and both are handed to the listener along
     * with the cookie.
     */
    private fun parseResult(
        result: String?,
        listener: (String, CollectionsExternalData) -> Unit
    ) {

        if (result != null) {
            val externalShareActivityObj = CollectionsExternalData()
            try {
                val jObject = JSONObject(result)
                var isExpired = false

                // A missing IS_EXPIRED leaves isExpired false and the result's isExpired at its
                // default.
                if (jObject.has("IS_EXPIRED")) {
                    isExpired = jObject.getBoolean("IS_EXPIRED")
                    externalShareActivityObj.isExpired = isExpired
                }

                if (isExpired) {
                    externalShareActivityObj.isExpired = isExpired
                }
                if (jObject.has("EXPANDED_URL")) {
                    jObject.getString("EXPANDED_URL")
                }
                if (jObject.has("RESOURCE_ID")) {
                    resourceId = jObject.getString("RESOURCE_ID")
                }
                if (jObject.has("USER_ID")) {
                    userId = jObject.getString("USER_ID")
                }
                if (jObject.has("LINK_ID")) {
                    linkId = jObject.getString("LINK_ID")
                }
                if (jObject.has("LINK_USER_DATA")) {
                    linkUserData = jObject.getString("LINK_USER_DATA")
                }
                if (jObject.has("ALLOW_DOWNLOAD")) {
                    mAllowDownload = jObject.getBoolean("ALLOW_DOWNLOAD")
                }
                if (jObject.has("DOWNLOAD_URL")) {
                    jObject.getString("DOWNLOAD_URL")
                }
                if (jObject.has("USER_NAME")) {
                    userName = jObject.getString("USER_NAME")
                }
                // getString returns the array's JSON text, which Jackson then maps to RequestField
                // objects.
                if (jObject.has("REQUEST_FIELDS")) {
                    val str = jObject.getString("REQUEST_FIELDS")
                    val mapper = ObjectMapper()
                    val requestFields: List<RequestField> =
                        mapper.readValue(str, object : TypeReference<List<RequestField>>() {})
                    externalShareActivityObj.requestField = requestFields
                }
                if (jObject.has("NOTIFY_UPLOAD")) {
                    externalShareActivityObj.notifyUpload = jObject.getBoolean("NOTIFY_UPLOAD")
                }
                if (jObject.has("UPLOAD_LIMIT_PER_USER")) {
                    externalShareActivityObj.uploadLimitPerUser = jObject.getInt("UPLOAD_LIMIT_PER_USER")
                }
                if (jObject.has("UPLOAD_FILE_SIZE_LIMIT")) {
                    externalShareActivityObj.uploadFileSizeLimit = jObject.getString("UPLOAD_FILE_SIZE_LIMIT")
                }
                // Read with getLong, so byte counts beyond Int range are kept.
                if (jObject.has("UPLOAD_FILE_SIZE_LIMIT_IN_BYTES")) {
                    externalShareActivityObj.uploadFileSizeLimitInBytes = jObject.getLong(
                        "UPLOAD_FILE_SIZE_LIMIT_IN_BYTES"
                    )
                }
                if (jObject.has("UPLOADER_NOTE")) {
                    externalShareActivityObj.uploaderNote = jObject.getString("UPLOADER_NOTE")
                }
                if (jObject.has("STATUS")) {
                    externalShareActivityObj.status = jObject.getInt("STATUS")
                }
                if (jObject.has("COLLECTION_NAME")) {
                    externalShareActivityObj.collectionName = jObject.getString("COLLECTION_NAME")
                }
                if (jObject.has("CREATOR")) {
                    externalShareActivityObj.creatorName = jObject.getString("CREATOR")
                }

                // Cookie that grants access to the external collection link
                val email = linkId + "_user_uuid=" + userId + ";" +
                        "resid=" + resourceId + ";" +
                        resourceId + "=" + linkId + ";"

                // The listener runs only when every read above succeeds. On a JSONException or a
                // null result it never runs, and collectionsCallback posts a failure instead.
                listener(email, externalShareActivityObj)
            } catch (e: JSONException) {
                // A key of the wrong type, such as a non-boolean ALLOW_DOWNLOAD, lands here;
                // fields assigned before that key keep their new values.
                Logger.log(1, "-----Check ExternalShareActivity parseResult JSONException:$e", "")
            }
        } else {
            Logger.log(1, "-----Check ExternalShareActivity parseResult NULL------", "")
        }
    }

    /**
     * Sends one multipart upload to uploadUrl for the given collection and returns whatever the
     * endpoint call returns. It relies on getCollectionFromUrl having set isExternal and
     * mTopLevelDomain, and for external links cookieWithPassword.
     */
    fun uploadFile(
        fileRequestBody: MultipartBody,
        collectionId: String, fileName: String,
        fileExtenstion: String, fileLength: String
    ) = run {
        // The token is kept only if getOAuthToken calls back before the request is built;
        // otherwise the empty string is sent.
        var oAuthToken: String? = ""
        WorkDriveSdk.getWorkDriveSdkHelper()?.getOAuthToken { token ->
            oAuthToken = token
        }
        // Removing the dashes from a random UUID leaves 32 hex characters, and that value is sent
        // as both upload id headers.
        val tempWdUploadId = UUID.randomUUID().toString().replace("-", "")
        val tempContentSessionId = tempWdUploadId
        // External links send the access cookie and other links send the OAuth token; both calls
        // pass the same collectionId as folder and parent.
        if (isExternal)
            ApiHandler.createService(CollectionEndPointService::class.java)!!.uploadFile(
                uploadUrl,
                fileRequestBody,
                cookieWithPassword!!,
                charSet = "utf-8",
                connection = "Keep-Alive",
                contentLength = fileLength,
                invoker = "Android",
                uploadID = tempContentSessionId,
                xUploadID = tempContentSessionId,
                folderId = collectionId,
                contentType = CodeSnippet.getFileMIMEType(fileExtenstion, fileExtenstion),
                overrideExistingName = "false",
                fileName = fileName,
                parentId = collectionId,
                serviceType = "TeamDrive",
                uploadXStreamMode = "1",
                uploadTo = "myfolders",
                oAuthService = "WD",
                oAuthScope = "files",
                agent = "Android"
            )
        else
            ApiHandler.createService(CollectionEndPointService::class.java)!!.uploadFileWithToken(
                uploadUrl,
                fileRequestBody,
                oAuthToken ?: "",
                charSet = "utf-8",
                connection = "Keep-Alive",
                contentLength = fileLength,
                invoker = "Android",
                uploadID = tempContentSessionId,
                xUploadID = tempContentSessionId,
                folderId = collectionId,
                contentType = CodeSnippet.getFileMIMEType(fileExtenstion, fileExtenstion),
                overrideExistingName = "false",
                fileName = fileName,
                parentId = collectionId,
                serviceType = "TeamDrive",
                uploadXStreamMode = "1",
                uploadTo = "myfolders",
                oAuthService = "WD",
                oAuthScope = "files",
                agent = "Android"
            )
    }

    /**
     * Returns at once with a LiveData that later receives a CollectionsExternalData; a path
     * outside /collection/ posts nothing to it.
     */
    fun getCollectionFromUrl(originalExternalShareUrl: String) = MutableLiveData<Any>().also { collectionLiveData ->
        val url = try {
            URL(originalExternalShareUrl)
        } catch (e: MalformedURLException) {
            // A malformed link posts the failure result and then continues with a null url, so
            // only the domain fallback and base URL choice below still run.
            collectionsCallback(result = null, collectionLiveData)
            null
        }
        mTopLevelDomain = try {
            // Example: host "a.b.eu" splits to [a, b, eu] and yields "eu".
            URL(originalExternalShareUrl).host.split(".").last()
        } catch (e: MalformedURLException) {
            Logger.log(1, "-----Check WorkDriveURL getTopLevelDomainFromURL MalformedURLException:$e", "-----LOG----")
            "com"
        }
        mExternalShareBaseURL = when (mTopLevelDomain.lowercase(Locale.ENGLISH)) {
            "au" -> "https://workdrive.share-au.example"
            "cn" -> "https://workdrive.share-cn.example"
            "eu" -> "https://workdrive.share-eu.example"
            "in" -> "https://workdrive.share-in.example"
            else -> "https://workdrive.share-external.example"
        }
        val path = url?.path
        if (path != null && path.startsWith("/collection/")) {
            collectionId = originalExternalShareUrl.split("/")[4]
            // Any path containing /external takes this branch, not only one that ends with it.
            if (path.contains("/external")) {
                isExternal = true

                val tempExpandedURL = "/links/" + collectionId
                val urlString = "$mExternalShareBaseURL$tempExpandedURL"

                // Passes whatever cookie is already held, which is null for the first link. The
                // result arrives on the listener and every outcome is routed through
                // collectionsCallback.
                FCMAsyncTask(urlString, CollectionHandler.cookieWithPassword).also { task ->
                    task.setFCMApiListener(object : FCMApiListener {
                        override fun onSuccess(result: String?) {
                            if (result != null && result.isNotEmpty()) {
                                collectionsCallback(result, collectionLiveData)
                            } else {
                                Logger.log(1, "-----Check ExternalShareActivity onGetOAuthToken SHORTEN_LINKS NULL------", "")
                                collectionsCallback(result = null, collectionLiveData)
                            }
                        }

                        override fun onResponseError(response: Response) {
                            // The response's code and message are posted in place of parsed data.
                            collectionsCallback(result = null, collectionLiveData, response)
                        }

                        override fun onNullResponse() {
                            Logger.log(1, "-----Check ExternalShareActivity onGetOAuthToken SHORTEN_LINKS onNullResponse NULL------", "")
                            collectionsCallback(result = null, collectionLiveData)
                        }

                        override fun onException() {
                            val localizedMessage = null
                            Logger.log(1, "-----Check ExternalShareActivity onGetOAuthToken SHORTEN_LINKS onException:${localizedMessage.toString()}", "")
                            collectionsCallback(result = null, collectionLiveData)
                        }
                    })
                }.execute()
            } else {
                // Internal links need no fetch, so the result is posted right away with the
                // collection id and enableInternalLink applied.
                isExternal = false
                collectionLiveData.postValue(CollectionsExternalData().apply {
                    enableInternalLink()
                    this.collectionId = CollectionHandler.collectionId
                })
            }
        }
    }

    /**
     * Registers the external user's data entry for the current linkId. If no cookie is held it
     * throws at once, before any request starts.
     */
    fun registerExternalUser(registerDataEntity: RegisterDataEntry) =
        MutableLiveData<RegisterResponse>().also { responseLiveData ->
            val cookie = cookieWithPassword!!

            val requestData = RegisterRequest().apply {
                data = RegisterData().apply {
                    attributes = RegisterAttributes().apply {
                        // Inside apply, dataEntry names the RegisterAttributes property and not
                        // the constant of the same name, because the innermost receiver is
                        // searched first.
                        dataEntry = registerDataEntity
                        collectionLinkId = linkId
                    }
                    setRegisterType()
                }
            }

            // enqueueTask runs the request on Dispatchers.IO, and postValue delivers each result
            // to observers on the main thread.
            GlobalScope.launch {
                val resultModel = ModelHandler<RegisterResponse>().getInstance().enqueueTask(Dispatchers.IO) {
                    ApiHandler.createService(CollectionEndPointService::class.java)!!
                        .register(cookie, buildRegisterUrl(), requestData)
                }
                when (resultModel) {
                    is ModelHandler.NetworkResponse.Success<*> -> {
                        (resultModel.value as RegisterResponse).also { response ->
                            response.data?.let {
                                // Example: id "a-b" appends "dataentry_a_b=data_entered;", so
                                // later cookie uploads carry the entry mark.
                                cookieWithPassword += dataEntry + "_" + it.id!!.replace("-", "_") + "=" + data_entered + ";"
                            }
                            responseLiveData.postValue(response)
                        }
                    }
                    is ModelHandler.NetworkResponse.GenericError -> {
                        // A GenericError with a null error posts nothing, and neither does any
                        // other result kind.
                        resultModel.error?.let { error ->
                            responseLiveData.postValue(RegisterResponse().apply {
                                errors = arrayListOf(error)
                            })
                        }
                    }

                    else -> {
                        null
                    }
                }
            }
        }

    /**
     * With no error, the result is parsed, and code 200 and the collection id are added. With an
     * error, only the code and message from that response are passed on.
     */
    private fun collectionsCallback(
        result: String?,
        collectionLiveData: MutableLiveData<Any>,
        error: Response? = null
    ) {
        if (error == null) {
            // Set only inside the listener, which parseResult calls synchronously, so the check
            // below tells whether parsing succeeded.
            var delivered = false
            parseResult(result) { cookure, externalShareActivityObj ->
                CollectionHandler.cookieWithPassword = cookure
                externalShareActivityObj.collectionId = collectionId
                externalShareActivityObj.code = 200
                collectionLiveData.postValue(externalShareActivityObj)
                delivered = true
            }
            if (!delivered)
                collectionLiveData.postValue(CollectionsExternalData().apply {
                    // A failure without an error response leaves code at its default and sets only
                    // this message.
                    this.message = "Collection lookup failed"
                })
        } else
            collectionLiveData.postValue(CollectionsExternalData().apply {
                this.code = error.code
                this.message = error.message
            })
    }

    /**
     * Upload endpoint read by uploadFile; external links map the same top-level domains as the
     * base URL to public upload hosts.
     */
    val uploadUrl: String
        get() {
            return if (isExternal) {
                when (mTopLevelDomain.lowercase(Locale.ENGLISH)) {
                    "au" -> "https://files.share-au.example/publicupload"
                    "cn" -> "https://files.share-cn.example/publicupload"
                    "eu" -> "https://files.share-eu.example/publicupload"
                    "in" -> "https://files.share-in.example/publicupload"
                    else -> "https://files.share-external.example/publicupload"
                }
            } else {
                // The access token text is placed into the host name, and a token containing
                // either listed marker gets the upload-accl prefix.
                val accessToken = WorkDriveSdk.getWorkDriveSdkHelper()?.getAccessToken()
                // A null or empty token falls back to a fixed upload-accl host.
                if (!accessToken.isNullOrEmpty()) {
                    when {
                        accessToken.contains("drive.example") -> "https://upload-accl." + accessToken + File.separator + "upload"
                        accessToken.contains("drive-in.example") -> "https://upload-accl." + accessToken + File.separator + "upload"
                        else -> "https://upload." + accessToken + File.separator + "upload"
                    }
                } else {
                    "https://upload-accl.drive.example/upload"
                }
            }
        }
}
