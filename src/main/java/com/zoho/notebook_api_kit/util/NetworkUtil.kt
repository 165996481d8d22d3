package com.zoho.notebook_api_kit.util

import io.ktor.client.statement.HttpResponse
import io.ktor.serialization.JsonConvertException
import com.zoho.notebook_api_kit.response.ErrorResponse

internal object NetworkUtil {
  sealed class ResponseException private constructor() {
    data class ErrorException(val errorResponse: ErrorResponse, val response: HttpResponse): Exception()
    {}
    data class NoContentException(val response: HttpResponse): Exception()
    data class EmptyException(val response: HttpResponse): Exception()
  }

  /**
   * Resolves the status code from HTTP response, checking headers first if the default code is not available
   * @param code The default status code (if available)
   * @param response The HTTP response object
   * @return The resolved status code
   */
  fun resolveStatusCode(code: Int?, response: HttpResponse): Int {
    // An explicit code always wins, so an ErrorException whose body already set a code keeps it.
    if (code != null) return code

    if (response.headers.caseInsensitiveName) {
      val headersString = response.headers.entries()
      println("SYNCKIT_LOG response header: $headersString")

      // Non-numeric "code" header text makes toInt throw NumberFormatException out of this method.
      response.headers["code"]?.let {
        return it.toInt()
      }
    }

    // Reached when the header check fails or has no "code" entry.
    return response.status.value
  }

  /**
   * Handles exceptions by setting appropriate logs and creating an ErrorResponse object.
   *
   * @param exception The exception to handle.
   */
  suspend fun handleException(exception: Exception, onError: suspend (ErrorResponse) -> Unit) {
    println("SYNCKIT_LOG handleException: $exception")

    // The three ResponseException branches must stay ahead of the generic branch, since they are
    // also Exceptions.
    when (exception) {
      is ResponseException.ErrorException -> {
        // Keeps the body's fields; code is only filled in when still null.
        val errorResponse = exception.errorResponse.apply {
          code = resolveStatusCode(code, exception.response)
          // Elapsed time is the response time minus the request time of the same response.
          timeTaken = exception.response.responseTime.timestamp - exception.response.requestTime.timestamp
          headers = exception.response.headers
        }
        onError(errorResponse)
      }

      is ResponseException.NoContentException -> {
        val errorResponse = ErrorResponse().apply {
          code = resolveStatusCode(code, exception.response)
          message = "No Content Response"
          timeTaken = exception.response.responseTime.timestamp - exception.response.requestTime.timestamp
          headers = exception.response.headers
        }
        onError(errorResponse)
      }

      is ResponseException.EmptyException -> {
        val errorResponse = ErrorResponse().apply {
          code = resolveStatusCode(code, exception.response)
          message = "Empty Response"
          timeTaken = exception.response.responseTime.timestamp - exception.response.requestTime.timestamp
          headers = exception.response.headers
        }
        onError(errorResponse)
      }

      is JsonConvertException -> {
        val errorResponse = ErrorResponse(exception).apply {
          // 50000, like 60000 and -1, is a local marker outside the HTTP status range.
          code = 50000
          message = "Json Parsing Error"
          // -1 marks that no response exists to time.
          timeTaken = -1L
        }
        onError(errorResponse)
      }

      else -> {
        val errorMsg = exception.toString()
        // Matched on the exception text, case-insensitively, so any exception naming SSLException
        // in its text lands here.
        if (errorMsg.contains("SSLException", ignoreCase = true)) {
          println("SYNCKIT_LOG SSLException detected")
          val errorResponse = ErrorResponse().apply {
            code = HttpStatusCodes.SSL_EXCEPTION
            message = "SSL Exception"
            timeTaken = -1L
          }
          onError(errorResponse)
        } else {
          // Anything else keeps the exception and reports code -1.
          val errorResponse = ErrorResponse(exception).apply {
            code = -1
            timeTaken = -1L
          }
          onError(errorResponse)
        }
      }
    }
  }
}
