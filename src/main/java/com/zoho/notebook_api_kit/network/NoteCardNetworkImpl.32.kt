package com.zoho.notebook_api_kit.network

import Rc.a_2
import com.zoho.notebook_api_kit.data_classes.NoteCardSharingRequest
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.NoteCardSharingResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import ee.d_2
import api.responsemeta.E2_2
import api.jsonfactory.H6_2
import io.ktor.client.request.setBody
import kotlin.reflect.typeOf

/**
 * Both calls follow the same path: send a PUT, time it, decode the body, then hand a
 * SuccessResponse to onSuccess. Any Exception goes to NetworkUtil.handleException instead.
 */
internal class NoteCardNetworkImpl: NoteCardNetwork() {

    override suspend fun updatePublicShareLinkByCoOwner(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception, suspend (SuccessResponse<NetworkResponse>) -> Unit) -> Unit
    ) {
        // Catching Exception also catches CancellationException and anything thrown inside
        // onSuccess, so both are routed to handleException too.
        try {
            val requestJson = d_2.d.b(NoteCardSharingRequest.serializer(), null)
            val httpResponse = put("share/notecards/${null}/share/public") { setBody(requestJson) }

            val endTime = httpResponse.e()
            val startTime = httpResponse.d()
            // Elapsed time is end minus start, e.g. 1500 - 1200 gives 300.
            val totalTime = endTime.i - startTime.i

//            handle success response
            val responseData = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        // Unknown keys are ignored so extra fields in a decrypted payload do not
                        // fail decoding.
                        H6_2.a { ignoreUnknownKeys = true }.a(
                            NetworkResponse.serializer(),
                            decryptedJson
                        )
                    } catch (e: Exception) {
                        // This is rethrown with the target type's name and caught by the outer
                        // catch, so it reaches onError through handleException.
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> httpResponse.b().a(
                    a_2(NetworkResponse::class, runCatching { typeOf<NetworkResponse>() }.getOrNull())
                ) as NetworkResponse
            }

            onSuccess(
                SuccessResponse(
                    responseData,
                    httpResponse.f().a,
                    httpResponse.a(),
                    E2_2.c(httpResponse),
                    totalTime,
                    true,
                    100
                )
            )

        } catch (ex: Exception) {
            // handleException receives onError, which takes the exception together with this
            // call's success callback.
            NetworkUtil.handleException(ex, onError)

        }
    }

    override suspend fun updateShareOptionsNote(
        onSuccess: suspend (SuccessResponse<NoteCardSharingResponse>) -> Unit,
        onError: suspend (Exception, suspend (SuccessResponse<NoteCardSharingResponse>) -> Unit) -> Unit
    ) {
        try {
            // Unlike the public-link update, no request body is set here.
            val httpResponse = put("notebooks/${null}/notecards/${null}/share") { }

            val endTime = httpResponse.e()
            val startTime = httpResponse.d()
            val totalTime = endTime.i - startTime.i

//            handle success response
            val responseData = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        H6_2.a { ignoreUnknownKeys = true }.a(
                            NoteCardSharingResponse.serializer(),
                            decryptedJson
                        )
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${NoteCardSharingResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> httpResponse.b().a(
                    a_2(NoteCardSharingResponse::class, runCatching { typeOf<NoteCardSharingResponse>() }.getOrNull())
                ) as NoteCardSharingResponse
            }

            onSuccess(
                SuccessResponse(
                    responseData,
                    httpResponse.f().a,
                    httpResponse.a(),
                    E2_2.c(httpResponse),
                    totalTime,
                    true,
                    100
                )
            )

        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)

        }
    }
}
