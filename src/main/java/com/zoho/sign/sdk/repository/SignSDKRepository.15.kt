package com.zoho.sign.sdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zoho.sign.sdk.creator.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.creator.datatransferobject.asDomainModel
import com.zoho.sign.sdk.creator.datatransferobject.postparam.AddFolderPostParamProvider
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestType
import com.zoho.sign.sdk.creator.entity.asDomainModel
import com.zoho.sign.sdk.database.SignSDKDatabase
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call follows the same order: get the auth token, make the request, check the status, store
 * the result locally, then wrap it for the caller.
 */
class SignSDKRepository(
    private val signSDKDatabase: SignSDKDatabase,
    private val signSDKUtil: SignSDKUtil,
    private val jsonUtil: JsonUtil
) {

    suspend fun fetchRequestFolders(): SignSDKResponseWrapper? {
        // The token fetch, the network call and the database insert all run on the IO dispatcher,
        // so callers can suspend here from the main thread.
        return withContext(Dispatchers.IO) {
            try {
                val status = signSDKUtil.fetchAuthToken()
                // Any token status other than "success" becomes an exception with that status as
                // its message, so no request is sent without a token.
                if (status != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(message = status))
                }
                val networkResponse = NetworkProvider.getSignApiService().getFolders().await()
                // A successful HTTP code is not enough. The body's status must also read
                // "success", or the error body, message and error code become the exception.
                if (!networkResponse.isSuccessful || getStringValue(networkResponse.body()?.status) != "success") {
                    throw jsonUtil.constructSignSDKException(
                        networkResponse.errorBody(),
                        getStringValue(networkResponse.body()?.message),
                        getIntValue(networkResponse.body()?.errorCode)
                    )
                }
                // The rows are stored before the wrapper is built, so the local tables already
                // hold them when the caller gets the result. A missing body returns null instead.
                networkResponse.body()?.let {
                    val requests = it.asDatabaseModel()
                    signSDKDatabase.requestFolderDao.insert(requests)
                } ?: run {
                    return@withContext null
                }
                constructResponseWrapper(networkResponse.body()!!.message, networkResponse.body()!!.asDomainModel())
            } catch (e: java.lang.Exception) {
                // Every exception raised in the block, including those thrown above, passes
                // through constructSignSDKException before it reaches the caller.
                throw (jsonUtil.constructSignSDKException(e))
            }
        }
    }

    suspend fun addFolder(folderName: String): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val status = signSDKUtil.fetchAuthToken()
                if (status != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(message = status))
                }
                val requestBody = AddFolderPostParamProvider.getPostParams(folderName)
                val networkResponse = NetworkProvider.getSignApiService().addFolder(requestBody).await()
                if (!networkResponse.isSuccessful || getStringValue(networkResponse.body()?.status) != "success") {
                    throw jsonUtil.constructSignSDKException(
                        networkResponse.errorBody(),
                        getStringValue(networkResponse.body()?.message),
                        getIntValue(networkResponse.body()?.errorCode)
                    )
                }
                networkResponse.body()?.let {
                    val requests = it.asDatabaseModel()
                    signSDKDatabase.requestFolderDao.insert(requests)
                } ?: run {
                    return@withContext null
                }
                // Only the folders part of the response is mapped for the wrapper.
                constructResponseWrapper(networkResponse.body()!!.message, networkResponse.body()!!.folders.asDomainModel())
            } catch (e: java.lang.Exception) {
                throw (jsonUtil.constructSignSDKException(e))
            }
        }
    }

    /**
     * This reads only the local table. Rows stored by fetchRequestTypes show up here, mapped to
     * domain objects each time the table changes.
     */
    fun loadTypes(): LiveData<List<DomainRequestType>> {
        return Transformations.map(signSDKDatabase.requestTypeDao.getTypeList()) {
            it.asDomainModel()
        }
    }

    suspend fun fetchRequestTypes(): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val status = signSDKUtil.fetchAuthToken()
                if (status != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(message = status))
                }
                val networkResponse = NetworkProvider.getSignApiService().getRequestTypes().await()
                if (!networkResponse.isSuccessful || getStringValue(networkResponse.body()?.status) != "success") {
                    throw jsonUtil.constructSignSDKException(
                        networkResponse.errorBody(),
                        getStringValue(networkResponse.body()?.message),
                        getIntValue(networkResponse.body()?.errorCode)
                    )
                }
                networkResponse.body()?.let {
                    val requests = it.asDatabaseModel()
                    signSDKDatabase.requestTypeDao.insert(requests)
                } ?: run {
                    return@withContext null
                }
                constructResponseWrapper(networkResponse.body()!!.message, networkResponse.body()!!.asDomainModel())
            } catch (e: java.lang.Exception) {
                throw (jsonUtil.constructSignSDKException(e))
            }
        }
    }

}
