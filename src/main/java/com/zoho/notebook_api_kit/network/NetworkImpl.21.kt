package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.MicsLogRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.MigrationStatusResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class  NetworkImpl : BaseApiHelper {

    suspend fun sendMicsLog(
        logs: List<MicsLogRequest>,
        onSuccess: suspend (response: SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (exception: Exception) -> Unit
    ) {
        // Encoding happens before the request and is not routed to onError
        val body = Json.encodeToString(
            ListSerializer(MicsLogRequest.serializer()), logs
        )
        try {
            val response: HttpResponse =
                sendRequestWithBody("internal/mics") {
                    setBody(body)
                }
            // Elapsed time is response timestamp minus request timestamp in milliseconds, e.g.
            // 1250 - 1000 gives 250.
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // A DecryptedHttpResponse body is read through getBodyDecrypted, and any other
            // response is deserialized directly.
            val networkResponse: NetworkResponse = when (response) {
                is DecryptedHttpResponse -> {
                    response.getBodyDecrypted<NetworkResponse>()
                }
                else -> {
                    response.body<NetworkResponse>()
                }
            }
            // isSuccess is always true here because this line is reached only when sending and
            // decoding threw nothing.
            onSuccess(SuccessResponse(
                body = networkResponse,
                statusCode = response.status.value,
                headers = response.headers,
                meta = response.responseMeta(),
                timeElapsed = responseTime,
                isSuccess = true,
                100
            ))
        } catch (e: Exception) {
            // Failures in the request, in decoding, or thrown by onSuccess itself all end up here
            // and go to onError.
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Same flow as sendMicsLog, but the request carries no body.
     */
    suspend fun startMigration(
        onSuccess: suspend (response: SuccessResponse<MigrationStatusResponse>) -> Unit,
        onError: suspend (exception: Exception) -> Unit
    ) {
        try {
            val response: HttpResponse =
                sendRequest("migrate/init") {
                }
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val networkResponse: MigrationStatusResponse = when(response) {
                is DecryptedHttpResponse -> {
                    response.getBodyDecrypted<MigrationStatusResponse>()
                }
                else -> {
                    response.body<MigrationStatusResponse>()
                }
            }
            // Any exception thrown by onSuccess is caught below and passed to onError.
            onSuccess(SuccessResponse(
                body = networkResponse,
                statusCode = response.status.value,
                headers = response.headers,
                meta = response.responseMeta(),
                timeElapsed = responseTime,
                isSuccess = true,
                100
            ))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

}
