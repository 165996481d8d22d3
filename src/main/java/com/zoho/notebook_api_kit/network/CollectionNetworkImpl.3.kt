package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.PrivateSharedUserResponse
import com.zoho.notebook_api_kit.response.ZNNoteCard
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import responsemeta.mapResponseMeta

/**
 * Each call sends one request, turns the reply into a SuccessResponse and passes any exception to
 * NetworkUtil.handleException instead of throwing it.
 */
class CollectionNetworkImpl {

    //<editor-fold desc="Get Share Details of Collection shared to me">
    suspend fun getShareDetailsOfCollectionSharedToMe(
    ) {
        val onSuccess: (suspend (SuccessResponse<PrivateSharedUserResponse>) -> Unit)? = null
        val onError: (suspend (Exception) -> Unit)? = null

        try {
            // The request body goes out unencrypted (encrypt = false), while decrypt = true asks
            // for the reply to be decrypted before it is read.
            val resp = BaseApiHelper.sendRequestWithBody(
                component = this,
                endpoint = "share/collections/null/sharedetails",
                networkRequestConfig = {
                    this.onUploadProgress = null
                    this.onDownloadProgress = null
                    this.encrypt = false
                    this.decrypt = true
                    this.contentType = null
                    this.responseContentType = null
                    this.cacheConfig = null
                }
            )

            // A reply that is not an HttpResponse fails this cast, and the outer catch handles
            // that failure.
            val httpResponse = resp as HttpResponse
            // Ktor timestamps are in milliseconds, so a request at 1000 and a response at 1250
            // give 250.
            val requestDuration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            // Decrypted replies are parsed with kotlinx Json here. Any other reply is read through
            // Ktor's body conversion.
            val responseBody: PrivateSharedUserResponse = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        // ignoreUnknownKeys lets extra fields in the reply pass without failing
                        // the decode.
                        Json { ignoreUnknownKeys = true }.decodeFromString(serializer<PrivateSharedUserResponse>(), decryptedJson)
                    } catch (e: Exception) {
                        // The message names the target type and keeps the original exception as
                        // the cause.
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${PrivateSharedUserResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> {
                    // A null body fails the cast to the non-null type and ends up in the catch
                    // below.
                    httpResponse.call.bodyNullable(typeInfo<PrivateSharedUserResponse>()) as PrivateSharedUserResponse
                }
            }

            val successResponse: SuccessResponse<PrivateSharedUserResponse> = SuccessResponse(
                responseBody,
                httpResponse.status.value,
                httpResponse.headers,
                mapResponseMeta(httpResponse),
                requestDuration,
                true,
                100
            )

            onSuccess?.invoke(successResponse)

        } catch (e: Exception) {

            // Cast, decode and request failures all reach onError here, so the method itself never
            // throws an Exception.
            NetworkUtil.handleException(
                exception = e,
                onError = onError,
            )
        }
    }


    //</editor-fold>





    //<editor-fold desc="Get Shared Note Group Detail">
    suspend fun getSharedNoteGroupDetail(
    ) {
        val onSuccess: (suspend (SuccessResponse<ZNNoteCard>) -> Unit)? = null
        val onError: (suspend (Exception) -> Unit)? = null

        try {
            val resp = BaseApiHelper.sendRequestWithBody(
                component = this,
                endpoint = "share/collections/null/details",
                networkRequestConfig = {
                    this.onUploadProgress = null
                    this.onDownloadProgress = null
                    this.encrypt = false
                    this.decrypt = true
                    this.contentType = null
                    this.responseContentType = null
                    this.cacheConfig = null
                }
            )

            val httpResponse = resp as HttpResponse
            val requestDuration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            // Same parsing as the collection share details call, but the reply is decoded into
            // ZNNoteCard.
            val responseBody: ZNNoteCard = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString(serializer<ZNNoteCard>(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${ZNNoteCard::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> {
                    httpResponse.call.bodyNullable(typeInfo<ZNNoteCard>()) as ZNNoteCard
                }
            }

            val successResponse: SuccessResponse<ZNNoteCard> = SuccessResponse(
                responseBody,
                httpResponse.status.value,
                httpResponse.headers,
                mapResponseMeta(httpResponse),
                requestDuration,
                true,
                100
            )

            onSuccess?.invoke(successResponse)

        } catch (e: Exception) {

            NetworkUtil.handleException(
                exception = e,
                onError = onError,
            )
        }
    }


    //</editor-fold>





}
