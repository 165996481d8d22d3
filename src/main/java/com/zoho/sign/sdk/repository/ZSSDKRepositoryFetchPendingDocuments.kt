/*
 * Fetches received requests for one status, replaces the locally cached received documents with
 * them, and returns the response message. The steps are: check the auth token, build a query
 * string from the start index and sort settings, call the endpoint, then rewrite the
 * received-document table. Any failure, whether from HTTP, the body status or the database, leaves
 * invoke through constructSignSDKException.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.editor.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.editor.datatransferobject.queryparam.FetchPendingDocsPostParamProvider

internal class ZSSDKRepositoryFetchPendingDocuments(
    val repository: ZSSDKRepository,
    val startIndex: String,
    val sortOrder: String,
    val sortColumn: String,
    val requestStatus: String
) {

    suspend operator fun invoke(): ZSSDKResponseWrapper? {
        return try {
            val authResp = repository.zssdkUtil.fetchAuthToken()
            if (authResp != "success") {
                throw repository.jsonUtil.constructSignSDKException(ZSSDKFailureException(errorMessage = authResp))
            }
            // Only the start index and sort settings go into this string, while requestStatus is
            // sent as a separate argument.
            val queryParams: String =
                FetchPendingDocsPostParamProvider.getQueryParams(
                    startIndex,
                    sortOrder,
                    sortColumn
                )
            val responseWrapper = NetworkProvider.getSignApiService().getReceivedRequests(
                queryParams,
                requestStatus,
                repository.zssdkUtil.clientCallback.getRedirectUri()
            ).await()
            val response = responseWrapper.raw()
            // Success needs both an HTTP success and a body status of exactly "success". A null
            // body or status defaults to "" and so counts as a failure.
            if (response.isSuccessful && responseWrapper.body()?.status
                    .getStringOrDefault("") == "success"
            ) {
                // A null body makes invoke return null, and the database is not touched.
                responseWrapper.body()?.let {
                    // Cached received documents are replaced by the fetched ones
                    repository.zssdkDatabase.getReceivedDocumentDao().delete()
                    repository.zssdkDatabase.getReceivedDocumentDao().insertDocuments(it.asDatabaseModel())
                    // The wrapper holds only the message, with "" when it is null, and null as its
                    // second argument.
                    ZSSDKResponseWrapper(it.message.getStringOrDefault(""), null)
                }
            } else {
                // The message is the body's message when it is not blank, and otherwise the HTTP
                // message. The code comes from the HTTP status combined with the body's errorCode
                // through getIntOrDefault.
                throw repository.jsonUtil.constructSignSDKException(
                    errorBody = responseWrapper.errorBody(),
                    responseWrapper.body()?.message.nonBlankOrDefault(response.message),
                    response.code.getIntOrDefault(responseWrapper.body()?.errorCode)
                )
            }
        } catch (e: Exception) {
            // Exceptions from the DAO calls and from the error branch above are converted here as
            // well.
            throw (repository.jsonUtil.constructSignSDKException(e))
        }
    }
}
