package app.network.model

import io.ktor.http.ContentType

/** Ktor's application/json content type. */
object JsonContentType {
    @JvmField val VALUE: ContentType = ContentType.Application.Json
    @JvmField val value: ContentType = ContentType.Application.Json
}
