package com.zoho.notebook_api_kit.network

import android.annotation.SuppressLint
import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.data_classes.ResourceRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.DomainType
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ResourceResponse
import com.zoho.notebook_api_kit.response.ResourceStatusResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class ResourceNetworkImpl() {

    @SuppressLint("SuspiciousIndentation")
    suspend fun createSharedResource(
        request: ResourceRequest,
        success: (suspend (SuccessResponse<ResourceResponse>) -> Unit)
    ) {
        try {

            var call: String? = null
            // The body is encoded before the base URL is resolved, so a serialization failure and
            // a missing URL both end in the catch block below.
            val requestBody: String = Json.encodeToString(ResourceRequest.serializer(), request)
            call = getDomainSpecificBaseUrl(DomainType.BASE, "api/v1/")
                ?: throw IllegalArgumentException("Base URL cannot be null")

            val response = BaseApiHelper.post(
                this,
                call!!,
                QueryConfigurator()
                    .getFileMetaDataReference(fileReference = FileReference(null, false)) {
                        // Both are left null, so this JSON post carries no flags and no progress
                        // callback.
                        this.flags = null
                        this.onProgress = null
                    },
                body = requestBody
            )

            // Time between sending the request and receiving the response
            val totalTimeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // Encrypted responses have to be read through getBodyDecrypted; only plain responses
            // go through Ktor's body().
            val body: ResourceResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted()
            } else {
                response.body()
            }

            // Reported as completed at 100 because the whole response has already arrived.
            success(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    totalTimeTaken,
                    true,
                    100
                )
            )

        } catch (e: Exception) {
            // Errors go only to handleError; success is not called on failure.
            NetworkUtil.handleError(e, null)
        }
    }

    @SuppressLint("SuspiciousIndentation")
    suspend fun deleteResource(
        notebookId: String?,
        notecardId: String?,
        resourceID: String?,
        success: (suspend (SuccessResponse<ResourceStatusResponse>) -> Unit)
    ) {
        try {

            // A null id is written into the path as the text "null".
            val response = BaseApiHelper.delete(
                this,
                "notebooks/$notebookId/notecards/$notecardId/resources/$resourceID",
                QueryConfigurator()
            )

            // Time between sending the request and receiving the response
            val totalTimeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            val body: ResourceStatusResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted()
            } else {
                response.body()
            }

            success(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    totalTimeTaken,
                    true,
                    100
                )
            )

        } catch (e: Exception) {
            NetworkUtil.handleError(e, null)
        }

    }

}
