package app.network.model

import io.ktor.http.Headers

/** The empty header set (Ktor's Headers.Empty) under the names the code uses. */
object JsonBody {
    @JvmField val EMPTY: Headers = Headers.Empty
    @JvmField val DEFAULT: Headers = Headers.Empty
    @JvmField val emptyHeaders: Headers = Headers.Empty
}
