package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.database.SignSDKInMemoryDatabase
import com.zoho.sign.sdk.editor.datatransferobject.NetworkUploadDocumentResponse
import com.zoho.sign.sdk.editor.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.editor.datatransferobject.asDomainModel
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Repository for uploading documents and keeping the in-memory document list in step with the
 * server.
 */
class SignSDKRepository {
    /**
     * Holds the in-flight upload so cancelUploadDocument can cancel it; both upload methods share
     * this one slot and clear it on every exit path.
     */
    private var uploadDocumentResponse: Deferred<Response<NetworkUploadDocumentResponse>>? = null
    val signSDKInMemoryDatabase: SignSDKInMemoryDatabase
    val signSDKUtil: SignSDKUtil
    val jsonUtil: JsonUtil

    suspend fun deleteUploadDocumentList() {
        withContext(Dispatchers.IO) {
            signSDKInMemoryDatabase.documentDao.delete()
        }
    }

    fun cancelUploadDocument() {
        // Does nothing when no upload is in flight.
        uploadDocumentResponse?.cancel()
        uploadDocumentResponse = null
    }

    suspend fun uploadDocument(
        data: String? = null,
        password: String,
        file: MultipartBody.Part
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val fetchAuthTokenWrapper = signSDKUtil.fetchAuthToken()
                // fetchAuthToken returns "success" or an error text, and that text becomes the
                // exception message.
                if (fetchAuthTokenWrapper != "success") {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(
                            message = fetchAuthTokenWrapper
                        )
                    )
                }
                uploadDocumentResponse =
                    NetworkProvider.getSignApiService().uploadDocument(data, password, file)
                // If cancelUploadDocument runs meanwhile, this await throws a cancellation
                // exception, which the catch below rethrows through constructSignSDKException.
                val response = uploadDocumentResponse!!.await()
                // Failure covers both a non-2xx HTTP status and a 2xx reply whose body status is
                // not "success".
                if (response.isSuccessful.not() || response.body()?.status.getStringValue()
                        .equals("success").not()
                ) {
                    uploadDocumentResponse = null
                    throw jsonUtil.constructSignSDKException(
                        response.errorBody(),
                        response.body()?.message.getStringValue(),
                        response.body()?.errorCode.getIntValue()
                    )
                } else {
                    // A successful reply with no body returns null rather than throwing.
                    response.body()?.let { body ->
                        uploadDocumentResponse = null
                        signSDKInMemoryDatabase.documentDao.insert(
                            body.asDatabaseModel(
                                true
                            )
                        )
                        return@withContext constructResponseWrapper(
                            body.message,
                            body.asDomainModel()
                        )
                    } ?: run {
                        return@withContext null
                    }
                }
            } catch (e: Exception) {
                // Any exception, including one raised just above, is rethrown through
                // constructSignSDKException.
                uploadDocumentResponse = null
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun replaceAndDeleteDocument(
        data: String? = null,
        password: String,
        file: MultipartBody.Part,
        deleteDocumentId: String
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val fetchAuthTokenWrapper = signSDKUtil.fetchAuthToken()
                if (fetchAuthTokenWrapper != "success") {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(
                            message = fetchAuthTokenWrapper
                        )
                    )
                }
                uploadDocumentResponse =
                    NetworkProvider.getSignApiService().uploadDocument(data, password, file)
                val response = uploadDocumentResponse!!.await()
                if (response.isSuccessful.not() || response.body()?.status.getStringValue()
                        .equals("success").not()
                ) {
                    uploadDocumentResponse = null
                    throw jsonUtil.constructSignSDKException(
                        response.errorBody(),
                        response.body()?.message.getStringValue(),
                        response.body()?.errorCode.getIntValue()
                    )
                } else {
                    response.body()?.let { body ->
                        uploadDocumentResponse = null
                        // The delete is sent only after the upload succeeded. If it fails, the
                        // uploaded document is not written to the in-memory list.
                        val deleteDocumentResponse =
                            NetworkProvider.getSignApiService()
                                .deleteDocument(deleteDocumentId).await()
                        if (deleteDocumentResponse.isSuccessful.not()
                            || deleteDocumentResponse.body()?.status.getStringValue()
                                .equals("success").not()
                        ) {
                            throw jsonUtil.constructSignSDKException(
                                deleteDocumentResponse.errorBody(),
                                deleteDocumentResponse.body()?.message.getStringValue(),
                                deleteDocumentResponse.body()?.errorCode.getIntValue()
                            )
                        } else {
                            deleteDocumentResponse.body()?.let { deleteSuccessbody ->
                                val list =
                                    signSDKInMemoryDatabase.documentDao.loadAllDocuments()
                                        .toMutableList()
                                // Only the first stored document with a matching id is replaced.
                                val filterList = list.filter {
                                    it.documentId.equals(deleteDocumentId)
                                }
                                // The uploaded document takes the place of the deleted one in the list
                                if (filterList.isNotEmpty()) {
                                    val deleteDocument = filterList[0]
                                    val index =
                                        list.indexOf(deleteDocument)
                                    // Inserting before removing keeps the position: [A, B, C] with
                                    // B deleted becomes [A, N, B, C], then [A, N, C].
                                    list.add(index, body.asDatabaseModel(true))
                                    list.remove(deleteDocument)
                                }
                                signSDKInMemoryDatabase.documentDao.deleteById(
                                    deleteDocumentId
                                )
                                // Writes back the whole reordered list, so the uploaded document
                                // keeps the deleted one's position.
                                signSDKInMemoryDatabase.documentDao.insertList(
                                    list
                                )
                                // Only the delete message is returned, with no document model.
                                return@withContext constructResponseWrapper(
                                    deleteSuccessbody.message
                                )
                            } ?: run {
                                return@withContext null
                            }
                        }
                    } ?: run {
                        return@withContext null
                    }
                }
            } catch (e: Exception) {
                uploadDocumentResponse = null
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

}
