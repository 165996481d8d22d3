package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.data_classes.EmailIdRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.repo.UserProfileRepository
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.ZNUserPassword
import com.zoho.notebook_api_kit.util.NetworkUtil
import dependencies.ApiDependencies
import encoding.JsonEncoder
import io.ktor.client.call.body
import api.responsemeta.ResponseMapper

internal class UserProfileNetworkImpl(config: ZNApiConfig,dependencies: ApiDependencies) : BaseApiHelper(config,dependencies) ,
    UserProfileRepository {

    override suspend fun blockUser(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: suspend (NetworkResponse) -> Unit
    ) {
        try {
            // The request body is built, but no request is sent; the call always fails.
            EmailIdRequest()
            throw NullPointerException()
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun createUserPassword(
        password: ZNUserPassword,
        onSuccess: suspend (SuccessResponse<ZNUserPassword>) -> Unit,
        onFailure: suspend (NetworkResponse) -> Unit
    ) {
        try {
            // The password object is serialized to JSON here, so it becomes the request body
            // unchanged.
            val body = JsonEncoder.encode(ZNUserPassword.serializer(), password)

            val requestConfig = RequestConfigurator(
                body = body
            )

            val client = sendRequest("userprofile/password", null, null, requestConfig)
            // This is the round-trip time in milliseconds, from request send to response receipt.
            // For example, stamps of 1500 and 1620 give 120.
            val httpTimeMs = client.responseTime.timestamp - client.requestTime.timestamp

            // Decrypted responses must go through getBodyDecrypted, because reading them with
            // body() would parse the unreadable payload and fail.
            val result: ZNUserPassword = if (client is DecryptedHttpResponse) {
                client.getBodyDecrypted<ZNUserPassword>()
            } else {
                client.body<ZNUserPassword>()
            }
            val statusCode = client.status.value
            val headers = client.headers
            val meta = ResponseMapper.mapResponseMeta(client)
            onSuccess(SuccessResponse(result, statusCode, headers, meta, httpTimeMs, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

}
