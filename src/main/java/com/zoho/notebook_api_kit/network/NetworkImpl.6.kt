package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.MigrationStatusResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.HttpMethod
import responsemeta.meta

internal class NetworkImpl : BaseApiHelper() {

    /**
     * Both callbacks run inside the try, so an exception thrown by onSuccess itself is caught and
     * passed to onError through NetworkUtil.handleException.
     */
    suspend inline fun getEvernoteMigrationStatus(
        crossinline onSuccess: suspend (SuccessResponse<MigrationStatusResponse>) -> Unit,
        crossinline onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequest<MigrationStatusResponse, Unit>(
                path = "migrate/evernote/status",
                preProcessing = { method = HttpMethod.Get }
            )

            // Ktor timestamps are in milliseconds. A request at 1000 with a response at 1250 gives
            // 250.
            val time = response.responseTime.timestamp - response.requestTime.timestamp
            val data = response.getBodyDecrypted<MigrationStatusResponse>()
            val status = response.status.value
            val headers = response.headers
            val responseMeta = response.meta()
            onSuccess(SuccessResponse( data, status, headers, responseMeta,time, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * This mirrors the Evernote status call except for the path, so changes to one likely belong
     * in both.
     */
    suspend inline fun getGoogleKeepMigrationStatus(
        crossinline onSuccess: suspend (SuccessResponse<MigrationStatusResponse>) -> Unit,
        crossinline onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequest<MigrationStatusResponse, Unit>(
                path = "migrate/keep/status",
                preProcessing = { method = HttpMethod.Get }
            )

            val time = response.responseTime.timestamp - response.requestTime.timestamp
            val data = response.getBodyDecrypted<MigrationStatusResponse>()
            val status = response.status.value
            val headers = response.headers
            val responseMeta = response.meta()
            onSuccess(SuccessResponse( data, status, headers, responseMeta,time, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
