package com.zoho.sign.sdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.creator.entity.asDomainModel
import com.zoho.sign.sdk.database.SignSDKDatabase
import com.zoho.sign.sdk.database.SignSDKInMemoryDatabase
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.datatransferobject.NetworkContactResponse
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.queryparam.NetworkHostContactResponse
import com.zoho.sign.sdk.network.datatransferobject.queryparam.UserContactsQueryParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.asDomainModel
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspending network calls that delete a document, verify a host, and fetch
// sign users or contacts, plus the loader that maps request folders to LiveData.
class SignSDKRepository(
    private val signSDKDatabase: SignSDKDatabase,
    internal val signSDKInMemoryDatabase: SignSDKInMemoryDatabase,
    internal val signSDKUtil: SignSDKUtil,
    internal val jsonUtil: JsonUtil
) {


    suspend fun deleteDocument(documentId: String): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                // fetchAuthToken returns "success" or an error text, which becomes the exception's
                // networkErrorMessage.
                val response: String = signSDKUtil.fetchAuthToken()
                if (response != "success") {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(
                            networkErrorMessage = response
                        )
                    )
                }

                val deleteDocumentResponse =
                    NetworkProvider.getSignApiService().deleteDocument(documentId).await()
                // Both the HTTP result and the body's own status must report success; a 2xx reply
                // whose status differs is treated as an error.
                if (deleteDocumentResponse.isSuccessful && deleteDocumentResponse.body()?.status.getStringValue() == "success") {
                    // A successful status with a missing body returns null instead of throwing, so
                    // callers must handle null as well as exceptions.
                    val successResponse = deleteDocumentResponse.body() ?: return@withContext null
                    // The cached document is removed only after the server confirms the deletion,
                    // so a failed call leaves the in-memory copy intact.
                    signSDKInMemoryDatabase.documentDao.deleteById(documentId)
                    return@withContext constructResponseWrapper(successResponse.message)
                } else throw jsonUtil.constructSignSDKException(
                    deleteDocumentResponse.errorBody(),
                    deleteDocumentResponse.body()?.message.getStringValue(),
                    deleteDocumentResponse.body()?.errorCode.getIntValue()
                )
            } catch (exception: Exception) {
                // Every failure, including the exceptions thrown above, is passed through
                // constructSignSDKException again before it reaches the caller.
                throw jsonUtil.constructSignSDKException(exception)
            }
        }
    }

    suspend fun verifyHost(email: String): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            // The qualified this is needed because, inside withContext, a bare this refers to the
            // CoroutineScope.
            verifyHostRequest(email, this@SignSDKRepository)
        }
    }

    suspend fun getSignUsers(searchKeyword: String): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO){
            try {
                val response: String = signSDKUtil.fetchAuthToken()
                if (response != "success") {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(
                            networkErrorMessage = response
                        )
                    )
                }

                // The search keyword reaches the API only through these query parameters.
                val queryParams: String = UserContactsQueryParamProvider.getQueryParams(searchKeyword)

                val usersResponse = NetworkProvider.getSignApiService().getSignUsers(queryParams = queryParams).await()
                if (usersResponse.isSuccessful && usersResponse.body()?.status.getStringValue() == "success") {
                    val successResponse = usersResponse.body() ?: return@withContext null
                    return@withContext constructResponseWrapper(successResponse.message,successResponse.asDomainModel())
                } else throw jsonUtil.constructSignSDKException(
                    usersResponse.errorBody(),
                    usersResponse.body()?.message.getStringValue(),
                    usersResponse.body()?.errorCode.getIntValue()
                )
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }
    }

    /**
     * Same flow as getSignUsers but calls the getUsers endpoint.
     */
    suspend fun getUsers(searchKeyword: String): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO){
            try {
                val response: String = signSDKUtil.fetchAuthToken()
                if (response != "success") {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(
                            networkErrorMessage = response
                        )
                    )
                }

                val queryParams: String = UserContactsQueryParamProvider.getQueryParams(searchKeyword)

                val usersResponse = NetworkProvider.getSignApiService().getUsers(queryParams = queryParams).await()
                if (usersResponse.isSuccessful && usersResponse.body()?.status.getStringValue() == "success") {
                    val successResponse = usersResponse.body() ?: return@withContext null
                    return@withContext constructResponseWrapper(successResponse.message,successResponse.asDomainModel())
                } else throw jsonUtil.constructSignSDKException(
                    usersResponse.errorBody(),
                    usersResponse.body()?.message.getStringValue(),
                    usersResponse.body()?.errorCode.getIntValue()
                )
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }
    }

    fun loadFolders(): LiveData<List<DomainRequestFolder>> {
        // The mapping runs on the main thread each time the folder list emits, and only while the
        // result is observed.
        return Transformations.map(signSDKDatabase.requestFolderDao.getFolderList()) {
            it.asDomainModel()
        }
    }
}
