package com.zoho.sign.sdk.repository

import android.graphics.Bitmap
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.database.asDomainModel
import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.CloudProviderDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.OthersSignDataPostParamProvider
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository over the network services, the local database and preferences. Every suspend call
 * returns Any, which is either a Success or a Failure. Authenticated calls first check
 * fetchAuthToken, which gives "success" or an error text that is passed on as the failure message.
 */
class ZSSDKRepository private constructor(
    // Dependencies
    private val zssdkDatabase: ZSSDKDatabase,
    private val zssdkUtil: ZSSDKUtil,
    private val zssdkDataPreferences: ZSSDKDataPreferences,
) {

    /**
     * Guest endpoint, so no auth token is fetched first.
     */
    suspend fun sendVerifyCode(
        email: String,
        resend: Boolean
    ): Any {
        val guestApiService = NetworkProvider.getGuestApiService()
        val requestResult =
            guestApiService.sendGuestVerifyCode(
                email,
                resend
            )
        if (requestResult.isSuccessful) {
            // HTTP success with no body still counts as a Failure. In that branch every
            // body-derived argument below is null.
            requestResult.body()?.let { response ->
                return Success("success", message = response.message.getStringOrDefault(""))
            } ?: kotlin.run {
                val failMessage =
                    requestResult.raw().formatResponseMessage("message(...)", requestResult.body()?.message)

                return Failure(
                    requestResult.raw().createFailureException(
                        requestResult.body()?.errorCode,
                        this,
                        requestResult.errorBody(),
                        failMessage
                    )
                )
            }
        } else {
            val failMessage =
                requestResult.raw().formatResponseMessage("message(...)", requestResult.body()?.message)
            return Failure(
                requestResult.raw().createFailureException(
                    requestResult.body()?.errorCode,
                    this,
                    requestResult.errorBody(),
                    failMessage
                )
            )
        }
    }

    suspend fun downloadVersionDocumentAsPdf(
        requestId: String,
        versionId: String,
        documentId: String,
        zssdkProgressListener: ZSSDKProgressListener,
    ): Any {
        // The download network is cleared before the download service is requested with this
        // call's listener and documentId. Keep this order.
        NetworkProvider.clearDownloadNetwork()
        val authFetchResult = zssdkUtil.fetchAuthToken()
        // Any result other than "success" is treated as the error text and returned unchanged at
        // the end of this method.
        if (authFetchResult == "success") {
            val zssdkSignDownloadApiService = NetworkProvider.getSignDownloadApiService(zssdkProgressListener, documentId)
            val requestResult = zssdkSignDownloadApiService.downloadRequestVersionPdf(
                requestId, versionId, null
            )

            if (requestResult.isSuccessful) {
                requestResult.body()?.let { data ->
                    val pair = zssdkUtil.downloadDocumentPdf(requestId, documentId, versionId, data)
                    return if (pair.second == "success") {
                        val file = pair.first
                        Success(Pair(documentId, file))
                    } else {
                        // A failed save uses error code 21, with the text from pair.second as the
                        // message.
                        Failure(ZSSDKFailureException(21,
                            (pair.second as String)))
                    }
                } ?: run {
                    return Failure(toFailureException(requestResult.errorBody(), requestResult.message(), requestResult.code()))
                }
            } else {
                return Failure(toFailureException(requestResult.errorBody(), requestResult.message(), requestResult.code()))
            }
        } else {
            return Failure(ZSSDKFailureException(errorMessage = authFetchResult))
        }
    }

    suspend fun fetchAccountSettings(): Any {
        val authFetchResult = zssdkUtil.fetchAuthToken()
        if (authFetchResult == "success") {
            val signApiService = NetworkProvider.getSignApiService()
            // The client callback's redirectUri is passed as the base URL for this request.
            val baseUrl = zssdkUtil.clientCallback.redirectUri
            val requestResult =
                signApiService.getUserSettings(baseUrl)
            if (requestResult.isSuccessful) {
                // Both HTTP success and a body status of "success" are required. A null body makes
                // this comparison false.
                if (requestResult.body()?.status == "success") {
                    requestResult.body()?.let {
                        val userSettings = it.asDatabaseModel()
                        // Settings are stored before the Success is returned, so the local copy
                        // matches what the caller receives.
                        zssdkDatabase.getUserSettingsDao().insert(userSettings)
                        return Success(
                            userSettings.asDomainModel(),
                            message = it.message.getStringOrDefault("")
                        )
                    }
                    val failMessage =
                        requestResult.raw().formatResponseMessage("message(...)", requestResult.body()?.message)

                    return Failure(
                        requestResult.raw().createFailureException(
                            requestResult.body()?.errorCode,
                            this,
                            requestResult.errorBody(),
                            failMessage
                        )
                    )
                }
                val failMessage =
                    requestResult.raw().formatResponseMessage("message(...)", requestResult.body()?.message)

                return Failure(
                    requestResult.raw().createFailureException(
                        requestResult.body()?.errorCode,
                        this,
                        requestResult.errorBody(),
                        failMessage
                    )
                )
            } else {
                val failMessage =
                    requestResult.raw().formatResponseMessage("message(...)", requestResult.body()?.message)
                return Failure(
                    requestResult.raw().createFailureException(
                        requestResult.body()?.errorCode,
                        this,
                        requestResult.errorBody(),
                        failMessage
                    )
                )
            }
        } else {
            return Failure(ZSSDKFailureException(errorMessage = authFetchResult))
        }
    }

    /**
     * Runs on the IO dispatcher. The profile comes from the local user table, but a valid auth
     * token is still required first.
     */
    suspend fun getUserProfileDetails(): Any = withContext(Dispatchers.IO) {
        val authFetchResult = zssdkUtil.fetchAuthToken()
        if (authFetchResult == "success") {
            val currentUserResult = zssdkDatabase.userDao.getSingleUser()
            currentUserResult?.let {
                return@withContext Success(it.asDomainModel(), message = "")
            }
            // A valid token with no stored user gives ZSSDK_USER_DETAILS_ERROR.
            return@withContext Failure(ZSSDKFailureException(errorCode = ZSSDK_USER_DETAILS_ERROR))
        }
        return@withContext Failure(ZSSDKFailureException(errorMessage = authFetchResult))
    }

    /**
     * Unlike downloadVersionDocumentAsPdf, this takes no progress listener, saves no file and uses
     * the regular sign service. The PDF comes back in memory as bytes.
     */
    suspend fun downloadVersionDocumentsAsPdf(
        requestId: String,
        versionId: String,
        documentId: String,
    ): Any =
        withContext(Dispatchers.IO) {
            NetworkProvider.clearNetwork()
            val authFetchResult = zssdkUtil.fetchAuthToken()
            if (authFetchResult == "success") {
                val zssdkSignApiService = NetworkProvider.getSignApiService()
                val requestResult = zssdkSignApiService.downloadRequestVersionPdf(
                    requestId, versionId, null
                )
                if (requestResult.isSuccessful) {
                    requestResult.body()?.let { data ->
                        return@withContext Success(Pair(documentId, data.bytes()))
                    } ?: kotlin.run {
                        return@withContext Failure(
                            toFailureException(
                                requestResult.errorBody(),
                                requestResult.message(),
                                requestResult.code()
                            )
                        )
                    }
                } else {
                    return@withContext Failure(
                        toFailureException(
                            requestResult.errorBody(),
                            requestResult.message(),
                            requestResult.code()
                        )
                    )
                }
            } else {
                return@withContext Failure(ZSSDKFailureException(errorMessage = authFetchResult))
            }
        }

    /**
     * Guest signing does not fetch an auth token. It sends field values, up to three images and
     * optional cloud provider data as one request.
     */
    suspend fun guestDocumentSigning(
        requestId: String,
        actionId: String,
        fields: List<ZSSDKField>,
        signBitmap: Bitmap?,
        initialsBitmap: Bitmap?,
        stampBitmap: Bitmap?,
        cloudProviderId: Int,
        cloudProviderUser: String,
        cloudProviderToken: String
    ): Any {
        NetworkProvider.clearNetwork()
        val postParams = OthersSignDataPostParamProvider.getPostParams(fields)

        // A cloudProviderId of -1 means no cloud provider. The cloud parameters are then sent as
        // null and user and token are ignored.
        val cloudProviderPostParams = if (cloudProviderId == -1) {
            null
        } else {
            CloudProviderDataPostParamProvider.getPostParams(
                cloudProviderId, cloudProviderUser, cloudProviderToken
            )
        }

        val zssdkGuestApiService = NetworkProvider.getGuestApiService()
        // Each image gets its own part name ("signature", "initial", "stamp"). The bitmaps may be
        // null, and the same helper handles that case.
        val signBitmapPart = zssdkUtil.createBitmapPart(signBitmap, "signature")
        val initialsBitmapPart = zssdkUtil.createBitmapPart(initialsBitmap, "initial")
        val stampBitmapPart = zssdkUtil.createBitmapPart(stampBitmap, "stamp")

        val requestResult = zssdkGuestApiService.signGuestRequestActionSuspend(
            requestId, actionId, postParams, signBitmapPart, initialsBitmapPart, stampBitmapPart,
            cloudProviderPostParams
        )

        if (requestResult.isSuccessful) {
            // A missing status defaults to "" and is treated as a failure.
            if (requestResult.body()?.status.getStringOrDefault("") == "success") {
                requestResult.body()?.let {
                    // On success the server message is returned both as the data and as the
                    // message.
                    return Success(
                        it.message.getStringOrDefault(""),
                        message = it.message.getStringOrDefault("")
                    )
                }
                val failMessage =
                    requestResult.raw().formatResponseMessage("message(...)", requestResult.body()?.message)

                return Failure(
                    requestResult.raw().createFailureException(
                        requestResult.body()?.errorCode,
                        this,
                        requestResult.errorBody(),
                        failMessage
                    )
                )
            } else {
                val failMessage =
                    requestResult.raw().formatResponseMessage("message(...)", requestResult.body()?.message)
                return Failure(
                    requestResult.raw().createFailureException(
                        requestResult.body()?.errorCode,
                        this,
                        requestResult.errorBody(),
                        failMessage
                    )
                )
            }
        } else {
            val failMessage =
                requestResult.raw().formatResponseMessage("message(...)", requestResult.body()?.message)
            return Failure(
                requestResult.raw().createFailureException(
                    requestResult.body()?.errorCode,
                    this,
                    requestResult.errorBody(),
                    failMessage
                )
            )
        }
    }

    /**
     * Guest endpoint. No auth token is fetched, but the network is cleared first, as in
     * guestDocumentSigning.
     */
    suspend fun fetchAllowedCloudProviders(
        requestId: String,
        actionId: String
    ): Any {
        NetworkProvider.clearNetwork()

        val zssdkGuestApiService = NetworkProvider.getGuestApiService()
        val requestResult = zssdkGuestApiService.getGuestAllowedCloudProviders(
            requestId, actionId
        )

        if (requestResult.isSuccessful) {
            // The if/else gives the Failure cases. The Success inside let returns directly from
            // the function.
            return if (requestResult.body()?.status.getStringOrDefault("") == "success") {
                requestResult.body()?.let {
                    return Success(it.asDomainModel(), message = it.message.getStringOrDefault(""))
                }
                val failMessage =
                    requestResult.raw().formatResponseMessage("message(...)", requestResult.body()?.message)
                Failure(
                    requestResult.raw().createFailureException(
                        requestResult.body()?.errorCode,
                        this,
                        requestResult.errorBody(),
                        failMessage
                    )
                )
            } else {
                val failMessage =
                    requestResult.raw().formatResponseMessage("message(...)", requestResult.body()?.message)
                Failure(
                    requestResult.raw().createFailureException(
                        requestResult.body()?.errorCode,
                        this,
                        requestResult.errorBody(),
                        failMessage
                    )
                )
            }
        } else {
            val failMessage =
                requestResult.raw().formatResponseMessage("message(...)", requestResult.body()?.message)

            return Failure(
                requestResult.raw().createFailureException(
                    requestResult.body()?.errorCode,
                    this,
                    requestResult.errorBody(),
                    failMessage
                )
            )
        }
    }

    suspend fun getUsers(queryParam: String): Any =
        withContext(Dispatchers.IO) {
            val authFetchResult = zssdkUtil.fetchAuthToken()

            if (authFetchResult == "success") {
                val zssdkOrganizationDao = zssdkDatabase.organizationDao
                val currentOrganizationResult = zssdkOrganizationDao.getCurrentOrganization()
                // The search is scoped to the current organization's id.
                currentOrganizationResult?.let { currentOrganization ->
                    return@withContext search(currentOrganization.organizationId, queryParam)
                }
                // Having no current organization is a Success with null data, not a Failure, so
                // callers must handle null.
                return@withContext Success(null, message = "")
            } else {
                return@withContext Failure(ZSSDKFailureException(errorMessage = authFetchResult))
            }
        }

    /**
     * The setters below only pass values through to preferences and make no network or database
     * call.
     */
    fun setAppThemeMode(mode: Int) {
        zssdkDataPreferences.setAppThemeMode(mode)
    }

    fun setCreateAccountAsFreePlan(enable: Boolean) {
        zssdkDataPreferences.setCreateAccountAsFreePlan(enable)
    }

    fun setDownloadId(id: Long) {
        zssdkDataPreferences.setDownloadId(id)
    }

}
