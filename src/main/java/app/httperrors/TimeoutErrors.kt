// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.httperrors

import app.http.RequestData
import io.ktor.client.plugins.ConnectTimeoutException
import io.ktor.client.plugins.SocketTimeoutException

/** Ktor: the timeout errors of a request. */
object TimeoutErrors {
    fun connectTimeout(request: RequestData, cause: Throwable): Throwable = ConnectTimeoutException(request, cause)

    fun socketTimeout(request: RequestData, cause: Throwable): Throwable = SocketTimeoutException(request, cause)
}
