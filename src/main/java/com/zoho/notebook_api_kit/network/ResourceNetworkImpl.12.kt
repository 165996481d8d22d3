package com.zoho.notebook_api_kit.network

import api.jsonfactory.JsonFactory
import api.responsemeta.mapResponseMeta
import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.DecryptedJsonConfig
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.UploadIdRequest
import com.zoho.notebook_api_kit.response.UploadIdResponse
import com.zoho.notebook_api_kit.response.UploadResourceResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import encoding.JsonEncoder
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import typeinfo.TypeInfo

class ResourceNetworkImpl : BaseApiHelper {
  /**
   * Requests an upload ID.
   *
   * This suspending function serializes the request, sends it to the `uds/uploadid` endpoint
   * and passes the parsed [UploadIdResponse] to [success]; failures are handed to [NetworkUtil].
   */
  suspend fun uploadId(
    success: suspend (SuccessResponse<UploadIdResponse>) -> Unit,
    error: suspend (Exception) -> Unit
  ) {
    val uploadIdRequest: UploadIdRequest? = null
    val content: String = JsonEncoder.encodeToString(UploadIdRequest.serializer(), uploadIdRequest)
    try {
      sendRequest(
            url = "uds/uploadid",
            body = PayloadBuilder(content, 7)
          )
        .let { response ->

          val requestTime = (response.responseTime().timestamp - response.requestTime().timestamp)
          // Encrypted replies are decoded with DecryptedJsonConfig; any other reply goes through
          // the body converter with the type info built below.
          val uploadResponse: UploadIdResponse = if (response is DecryptedHttpResponse) {
            val decryptedBody = ""
            try {
              JsonFactory.createJson(DecryptedJsonConfig)
                .decode(
                  UploadIdResponse.serializer(),
                  decryptedBody
                )
            } catch (e: Exception) {
              // Rethrown with the target type name so the outer catch passes it to NetworkUtil
              // like any other failure.
              throw IllegalArgumentException(
                "Failed to deserialize decrypted JSON to ${UploadIdResponse::class.simpleName}: ${e.message}",
                e
              )
            }
          } else {
            // If typeOf throws, TypeInfo is built with only the class and a null KType.
            val kotlinType: KType? = try {
              typeOf<UploadIdResponse>()
            } catch (e: Throwable) {
              null
            }
            val typeInfo = TypeInfo(UploadIdResponse::class, kotlinType)
            response.body().convert(typeInfo) as UploadIdResponse
          }
          // The HTTP status code value is what fills responseURL.
          val responseURL = response.status().value
          val responseHeaders = response.headers()
          val responseMeta = response.mapResponseMeta()
          // The reply arrives in one piece, so success is called once with isFinished true and
          // progress 100.
          success(
            SuccessResponse(
              body = uploadResponse,
              responseURL = responseURL,
              headers = responseHeaders,
              responseMeta = responseMeta,
              requestTime = requestTime,
              isFinished = true,
              progress = 100
            )
          )
        }

    } catch (exception: Exception) {
      // This also catches exceptions thrown by the success callback, since it runs inside the try.
      NetworkUtil.handleException(exception, error)
    }
  }

  suspend fun uploadResourceUsingUS(
    success: suspend (SuccessResponse<UploadResourceResponse>) -> Unit,
    error: suspend (Exception) -> Unit
  ) {
    val headers: MutableMap<String, String?> = hashMapOf()
    headers["x-content_type"] = null
    headers["x-streammode"] = null
    headers["x-service"] = null
    headers["x-filename"] = null
    headers["upload-id"] = null
    headers["x-parentid"] = null
    headers["Connection"] = null
    headers["charset"] = null
    headers["author-zuid"] = null
    headers["x-deviceid"] = null
    headers["x-resource_type"] = null
    headers["x-assured-response"] = "false"

    try {
      val uploadHeaders = FileReference(null, false)
      // Always fails here; the exception is passed to the error handler below.
      throw NullPointerException()
    } catch (exception: Exception) {
      NetworkUtil.handleException(exception, error)
    }
  }
}
