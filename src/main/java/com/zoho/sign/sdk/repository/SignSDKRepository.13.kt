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

class SignSDKRepository(
    private val signSDKInMemoryDatabase: SignSDKInMemoryDatabase,
    private val signSDKUtil: SignSDKUtil,
    private val jsonUtil: JsonUtil
) {

    /**
     * Holds the in-flight upload call for both replace methods. Every exit path resets it to null.
     */
    private var uploadDocumentResponse: Deferred<Response<NetworkUploadDocumentResponse>>? =
        null

    suspend fun replaceDocument(
        requestId: String,
        documentId: String,
        data: String?,
        password: String?,
        file: MultipartBody.Part,
        deleteReplace: Boolean
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                // fetchAuthToken returns "success" or an error message, and that message becomes
                // the exception text.
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                uploadDocumentResponse = NetworkProvider.getSignApiService().replaceDocument(
                    requestId, documentId, data, password, file, deleteReplace
                )
                val response = uploadDocumentResponse!!.await()
                // Both the HTTP status and the body's own status must report success.
                if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                    response.body()?.let {
                        uploadDocumentResponse = null
                        // Put the replaced document at the position of the old entry
                        val documents = ArrayList(signSDKInMemoryDatabase.getDocumentDao().loadAllDocuments())
                        val matchingDocuments = documents.filter { document -> document.documentId == documentId }
                        if (matchingDocuments.isNotEmpty()) {
                            // The new entry is inserted before the old one, then the old one is
                            // removed, so it ends up at the old index. For [A, B, C] replacing B:
                            // add at 1 gives [A, B', B, C], then remove B gives [A, B', C].
                            documents.add(documents.indexOf(matchingDocuments[0]), it.asDatabaseModel())
                            documents.remove(matchingDocuments[0])
                        }
                        // Deletes the old row, then writes the whole reordered list back. If no
                        // cached entry matched documentId, the list is written back unchanged and
                        // the new document is not added.
                        signSDKInMemoryDatabase.getDocumentDao().deleteById(documentId)
                        signSDKInMemoryDatabase.getDocumentDao().insertList(documents)
                        return@withContext constructResponseWrapper(
                            message = it.message,
                            data = it.asDomainModel()
                        )
                    }
                } else {
                    uploadDocumentResponse = null
                    throw jsonUtil.constructSignSDKException(
                        errorBody = response.errorBody(),
                        errorMessage = response.body()?.message.getStringValue(),
                        errorCode = response.body()?.errorCode.getIntValue()
                    )
                }
                // Reached only when the response succeeded but had no body.
                return@withContext null
            } catch (e: Exception) {
                uploadDocumentResponse = null
                // Exceptions thrown above also pass through here and are wrapped again.
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * data and deleteReplace default to null and false, unlike replaceDocument, where they must be
     * passed.
     */
    suspend fun replaceTemplateDocument(
        templateId: String,
        documentId: String,
        data: String? = null,
        password: String?,
        file: MultipartBody.Part,
        deleteReplace: Boolean = false
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                uploadDocumentResponse =
                    NetworkProvider.getSignApiService().replaceTemplateDocument(
                        templateId, documentId, data, password, file, deleteReplace
                    )
                val response = uploadDocumentResponse!!.await()
                if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                    response.body()?.let {
                        uploadDocumentResponse = null
                        // Put the replaced document at the position of the old entry
                        val documents = ArrayList(signSDKInMemoryDatabase.getDocumentDao().loadAllDocuments())
                        val matchingDocuments = documents.filter { document -> document.documentId == documentId }
                        if (matchingDocuments.isNotEmpty()) {
                            // Same insert-then-remove as replaceDocument, so the new entry takes
                            // the old one's index.
                            documents.add(documents.indexOf(matchingDocuments[0]), it.asDatabaseModel())
                            documents.remove(matchingDocuments[0])
                        }
                        signSDKInMemoryDatabase.getDocumentDao().deleteById(documentId)
                        signSDKInMemoryDatabase.getDocumentDao().insertList(documents)
                        return@withContext constructResponseWrapper(
                            message = it.message,
                            data = it.asDomainModel()
                        )
                    }
                } else {
                    uploadDocumentResponse = null
                    throw jsonUtil.constructSignSDKException(
                        errorBody = response.errorBody(),
                        errorMessage = response.body()?.message.getStringValue(),
                        errorCode = response.body()?.errorCode.getIntValue()
                    )
                }
                return@withContext null
            } catch (e: Exception) {
                uploadDocumentResponse = null
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun deleteAllDocuments(): SignSDKResponseWrapper {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                val documents = loadAllUploadedDocuments()
                // Documents are deleted one at a time. A failed delete leaves its cached row in
                // place, and the method still returns "success". An exception stops the loop, and
                // deletions already made stay done.
                for (document in documents) {
                    val response = NetworkProvider.getSignApiService()
                        .deleteDocument(document).await()
                    if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                        response.body()?.let {
                            signSDKInMemoryDatabase.getDocumentDao().deleteById(document)
                        }
                    }
                }
                return@withContext constructResponseWrapper("success")
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }
}
