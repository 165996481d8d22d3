package com.zoho.notebook_api_kit.network

import jsonfactory.JsonFactory
import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.ZNApiConfig
import dependencies.ApiDependencies
import com.zoho.notebook_api_kit.di.BaseApiHelper
import encoding.JsonEncoder
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.repo.TagNetworkRepository
import com.zoho.notebook_api_kit.response.AssociateNoteWithTagModel
import com.zoho.notebook_api_kit.response.TagIdsResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import typeinfo.TypeInfo
import kotlin.reflect.typeOf

internal class TagNetworkImpl(
    config: ZNApiConfig,
    dependencies: ApiDependencies
) : BaseApiHelper(config, dependencies),
    TagNetworkRepository {

    override suspend fun associateNoteWithTags(callback: suspend (SuccessResponse<TagIdsResponse>) -> Unit) {
        val params = AssociateNoteWithTagModel(0)
        // Encoding runs before the try, so a serialization failure here reaches the caller instead
        // of the callback.
        val serializedRequest = JsonEncoder.encode(AssociateNoteWithTagModel.serializer(), params)
        try {
            val response = executeRequest ("notebooks/null/notecards/null/tags", requestConfigurator = {
                post(serializedRequest)
            })

            // Elapsed time is end minus start, e.g. 1250 - 1000 = 250 in the timestamps' unit.
            val totalTime = response.endTime().timestamp - response.startTime().timestamp
            val result = if (response is DecryptedHttpResponse) {
                val decryptedJsonBody = ""
                try {
                    // Unknown keys in the body are skipped instead of failing the decode.
                    JsonFactory.createJson { ignoreUnknownKeys = true }
                        .decode(TagIdsResponse.serializer(), decryptedJsonBody)
                } catch (e: Exception) {
                    // Wraps the decode failure with the target type name and keeps the cause; the
                    // outer catch then hands it to handleException.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${TagIdsResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // The reified type may be unavailable at runtime; the class alone is used then
                val type = try {
                    typeOf<TagIdsResponse>()
                } catch (e: Throwable) {
                    null
                }
                // If the converter yields another type, the cast throws ClassCastException, which
                // the outer catch routes to the callback.
                response.converter().convert(TypeInfo(TagIdsResponse::class, type)) as TagIdsResponse
            }
            val code = response.statusInfo().code
            val headers = response.headers()
            val responseMeta = ResponseMapper.mapResponseMeta(response)
            // The callback runs inside the try, so an exception thrown by the callback itself is
            // also passed to handleException, and the callback may be invoked a second time.
            callback.invoke(SuccessResponse(result, code, headers, responseMeta, totalTime, true, 100))
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, callback)
        }
    }

    /**
     * Same flow as associateNoteWithTags, but posts to the shared-notecard tag path.
     */
    override suspend fun associateTagWithNoteSharedToMe(
        callback: suspend (SuccessResponse<TagIdsResponse>) -> Unit
    ) {
        val params = AssociateNoteWithTagModel(0)
        val serializedRequest = JsonEncoder.encode(AssociateNoteWithTagModel.serializer(), params)
        try {
            val response = executeRequest("share/notecards/null/tags", requestConfigurator = {
                post(serializedRequest)
            })

            val totalTime = response.endTime().timestamp - response.startTime().timestamp
            val result = if (response is DecryptedHttpResponse) {
                val decryptedJsonBody = ""
                try {
                    JsonFactory.createJson { ignoreUnknownKeys = true }
                        .decode(TagIdsResponse.serializer(), decryptedJsonBody)
                } catch (e: Exception) {
                    // Same wrapping as above; the outer catch forwards it to handleException.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${TagIdsResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // The reified type may be unavailable at runtime; the class alone is used then
                val type = try {
                    typeOf<TagIdsResponse>()
                } catch (e: Throwable) {
                    null
                }
                response.converter()
                    .convert(TypeInfo(TagIdsResponse::class, type)) as TagIdsResponse
            }
            val code = response.statusInfo().code
            val headers = response.headers()
            val responseMeta = ResponseMapper.mapResponseMeta(response)
            callback.invoke(SuccessResponse(result, code, headers, responseMeta, totalTime, true, 100))
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, callback)
        }
    }
}
