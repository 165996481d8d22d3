package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Results and failures reach the caller only through the supplied callbacks, never as a return
 * value.
 */
internal class NoteCardNetworkImpl : BaseApiHelper() {
   suspend fun searchNotes(
      onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
      onError: suspend (ErrorResponse) -> Unit
   ) {
      try {
         val response = get("search/notecards") {
            contentType(ContentType.Application.Json)
         }
         // Elapsed time in milliseconds from request to response. For example, sent at 1000 and
         // received at 1250 gives 250.
         val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
         val result: NoteCardListResponse = if (response is DecryptedHttpResponse) {
            val jsonString = ""
            try {
               // ignoreUnknownKeys lets fields the response class does not declare pass without
               // failing the decode.
               val json = Json { ignoreUnknownKeys = true }
               json.decodeFromString(NoteCardListResponse.serializer(), jsonString)
            } catch (e: Exception) {
               // Wrapping keeps the parser's message and cause. The outer catch then passes this
               // to NetworkUtil.handleException like any other failure.
               throw IllegalArgumentException(
                  "Failed to deserialize decrypted JSON to " +
                     NoteCardListResponse::class.simpleName + ": " + e.message,
                  e
               )
            }
         } else {
            // The client deserializes plain responses, taking the target type from the declared
            // type of result.
            response.body()
         }
         // This call sits inside the try, so an exception thrown by onSuccess itself is also
         // caught below and handed to the error path.
         onSuccess(
            SuccessResponse(
               result,
               response.status.value,
               response.headers,
               response.contentType(),
               responseTime,
               true,
               100
            )
         )
      } catch (e: Exception) {
         // Delegate to NetworkUtil for exception handling
         NetworkUtil.handleException(e, onError)
      }
   }

   suspend fun shareNote(
      notebookId: String,
      notecardId: String,
      request: ShareUserListRequest,
      onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
      onError: suspend (ErrorResponse) -> Unit
   ) {
      try {
         val body = Json.encodeToString(ShareUserListRequest.serializer(), request)
         val response = post("notebooks/$notebookId/notecards/$notecardId/share/private/users") {
            setBody(body)
         }
         val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
         val result: UserListResponse = if (response is DecryptedHttpResponse) {
            val jsonString = ""
            try {
               val json = Json { ignoreUnknownKeys = true }
               json.decodeFromString(UserListResponse.serializer(), jsonString)
            } catch (e: Exception) {
               throw IllegalArgumentException(
                  "Failed to deserialize decrypted JSON to " +
                     UserListResponse::class.simpleName + ": " + e.message,
                  e
               )
            }
         } else {
            response.body()
         }
         onSuccess(
            SuccessResponse(
               result,
               response.status.value,
               response.headers,
               response.contentType(),
               responseTime,
               true,
               100
            )
         )
      } catch (e: Exception) {
         // Delegate to NetworkUtil for exception handling
         NetworkUtil.handleException(e, onError)
      }
   }
}
