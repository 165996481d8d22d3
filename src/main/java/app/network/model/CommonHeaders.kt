package app.network.model

import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

/** Ktor's header names (HttpHeaders) and the empty header set. */
object CommonHeaders {
    @JvmField val headers: HttpHeaders = HttpHeaders
    @JvmField val EMPTY: Headers = Headers.Empty
}
