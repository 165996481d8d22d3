package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ExportResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.ResponseMapper

class NetworkImpl : BaseApiHelper {
    suspend fun emptyTrash() {
        val error: (suspend Exception.() -> Unit)? = null
        try {
            val requestConfigure = RequestMethodConfigurer(27)
            val response = sendRequest(request = "trash/empty", requestMethod = requestConfigure)
            // Elapsed time between request and response timestamps, e.g. 1000 and 1250 give 250.
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val success: (suspend (SuccessResponse<NetworkResponse>) -> Unit)? = null
            // The whole body is decrypted before this point, so the result is marked completed at
            // 100 percent.
            val successResponse = SuccessResponse(
                data = response.getBodyDecrypted<NetworkResponse>(),
                statusCode = response.status.value,
                headers = response.headers,
                meta = ResponseMapper.mapResponseMeta(response),
                responseTime = responseTime,
                isCompleted = true,
                progress = 100
            )
            success!!.invoke(successResponse)
        } catch (e: Exception) {
            // Any Exception from sending, decrypting or mapping the response ends up here and goes
            // to the error handler.
            NetworkUtil.handleException(e, error)
        }
    }

    suspend fun exportData() {
        val error: (suspend Exception.() -> Unit)? = null
        try {
            val requestConfigure = RequestMethodConfigurer(24)
            val response = sendRequestWithBody(request = "exports/notecards", requestMethod = requestConfigure)
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val success: (suspend (SuccessResponse<ExportResponse>) -> Unit)? = null
            val successResponse = SuccessResponse(
                data = response.getBodyDecrypted<ExportResponse>(),
                statusCode = response.status.value,
                headers = response.headers,
                meta = ResponseMapper.mapResponseMeta(response),
                responseTime = responseTime,
                isCompleted = true,
                progress = 100
            )
            success!!.invoke(successResponse)
        } catch (e: Exception) {
            // Failures from the export request or decrypting its body are handled the same way as
            // in emptyTrash.
            NetworkUtil.handleException(e, error)
        }
    }
}
