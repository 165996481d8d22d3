package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteCardStatusResponse
import com.zoho.notebook_api_kit.response.WriterResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.HttpMethod
import responsemeta.ResponseInfoMapper

/**
 * NoteCard API Network Implementation
 * 
 * Implementation of NoteCardNetwork using BaseApiHelper
 * Handles HTTP requests and response callbacks for notecard-related operations
 */
class NoteCardNetworkImpl : NoteCardNetwork() {
    
    override suspend fun saveOffLineSharedNote(
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequest(
                "share/notecards/null/saveoffline",
                null,
                null,
                requestHttpMethod = { HttpMethod.Post }
            )
            
            // Ktor timestamps are in milliseconds, so a request at 1000 and a response at 1250
            // give a responseTime of 250.
            val responseTime=response.responseTime.timestamp-response.requestTime.timestamp
            // Decryption runs inside the try, so a body that fails to decrypt or decode reaches
            // onError, never onSuccess.
            val responseBody = response.getBodyDecrypted<NoteCardStatusResponse>()
            
            onSuccess(SuccessResponse(
                body = responseBody,
                status = response.status.value,
                headers = response.headers,
                meta = ResponseInfoMapper.mapResponseMeta(response),
                responseTime = responseTime,
                success = true,
                100
            )) 
        } catch (exception: Exception) {
            // onSuccess is called inside the try, so an exception it throws also lands here and
            // onError runs after onSuccess has started.
            NetworkUtil.handleException(exception,onError)
        }
    }
    
    /**
     * Same flow as saveOffLineSharedNote, but a GET whose body is read as a WriterResponse.
     */
    override suspend fun saveToWriter(
        onSuccess: suspend (SuccessResponse<WriterResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequest(
                "notebooks/null/notecards/null/zohowriter",
                null,
                null,
                requestHttpMethod = { HttpMethod.Get }
            )
            
            val responseTime=response.responseTime.timestamp-response.requestTime.timestamp
            val responseBody = response.getBodyDecrypted<WriterResponse>()
            
            onSuccess(
                SuccessResponse(
                body = responseBody,
                status = response.status.value,
                headers = response.headers,
                meta = ResponseInfoMapper.mapResponseMeta(response),
                responseTime = responseTime,
                success = true,
                100
            )) 
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception,onError)
        }
    }
}
