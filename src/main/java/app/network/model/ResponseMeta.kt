package app.network.model

import io.ktor.http.ContentType

/** Ktor's content type of a message. */
typealias ResponseMeta = ContentType

/** The content type a response without one is taken to have: any. */
val ContentType.Companion.DEFAULT: ContentType get() = ContentType.Any
