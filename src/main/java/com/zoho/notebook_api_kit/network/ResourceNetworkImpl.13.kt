package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.DomainType
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.repo.ResourceNetworkRepository
import com.zoho.notebook_api_kit.response.FileRequest
import com.zoho.notebook_api_kit.response.FileResponse
import com.zoho.notebook_api_kit.response.ResourceResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.E2_2
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf

class ResourceNetworkImpl(config: ZNApiConfig, dependencies: mc.c_2) :
    BaseApiHelper(config, dependencies), ResourceNetworkRepository {
    override suspend fun copyResource(
        success: suspend (SuccessResponse<ResourceResponse>) -> Unit
    ) {
        try {
            val url = "notebooks/null/notecards/null/resources/null/opts/copy"

            val response = sendRequest(
                url = url,
                requestBody = null,
                contentType = null
            ) {}

            val elapsedTime = response.e().i - response.d().i
            // Encrypted responses are decoded with getBodyDecrypted; any other response is
            // deserialized directly into ResourceResponse.
            val resourceResponse: ResourceResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted()
            } else {
                // If typeOf fails, the type is passed as null and deserialization relies on the
                // class reference alone.
                val type = runCatching { typeOf<ResourceResponse>() }.getOrNull()
                response.b().a(Rc.a_2(ResourceResponse::class, type)) as ResourceResponse
            }

            success(
                SuccessResponse(
                    data =  resourceResponse,
                    statusCode = response.f().a,
                    headers = response.a(),
                    meta = E2_2.c(response),
                    elapsedTime = elapsedTime,
                    isCompleted = true,
                    progress = 100
                )
            )
        } catch (e: Exception) {
            // Exceptions from the request, body decoding or the callback itself go to
            // handleException and do not propagate to the caller.
            NetworkUtil.handleException(e, null)
        }
    }

    override suspend fun createFiles(
        type: Any,
        success: suspend (SuccessResponse<FileResponse>) -> Unit
    ) {
        ee.d_2.d.b(FileRequest.serializer(), null)
        try {
            // A null base URL becomes an IllegalArgumentException, which the catch below hands to
            // handleException.
            buildUrl(DomainType.BASE, "api/v1/") ?: kotlin.run {
                throw IllegalArgumentException("Base URL cannot be null")
            }
            FileReference(null, false)
            throw NullPointerException()
        } catch (e: Exception) {
            NetworkUtil.handleException(e, null)
        }

    }

    // Reports upload progress to the callback whenever the computed percentage changes.
    private fun uploadProgressListener(
        type: Any,
        success: suspend (SuccessResponse<Any>) -> Unit
    ): oc.c_2 {
        // Mutable box captured by the listener, so the bytes sent at the previous call survive
        // across calls; it starts at 0.
        val previousProgressValue = Ref.LongRef()

        return object : oc.c_2 {

            override suspend fun a(bytesSentTotal: Long, contentLength: Long?) {
                val previous = previousProgressValue.element
                // An unknown content length is passed as 0.
                val totalBytes = contentLength ?: 0L
                val progress = previous.calculateProgress(bytesSentTotal, totalBytes)
                // A result of -1 from calculateProgress skips the callback.
                if (progress != -1) {
                    success(
                        SuccessResponse(
                            data = type,
                            isCompleted = false,
                            progress = progress
                        )
                    )
                }
                // Stored after every call, even when no progress was reported.
                previousProgressValue.element = bytesSentTotal
            }

        }
    }
}
