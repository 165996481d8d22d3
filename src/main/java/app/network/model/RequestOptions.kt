package app.network.model

import io.ktor.http.HttpMethod

/** Ktor HTTP methods the clients set. */
object RequestOptions {
    @JvmField val post: HttpMethod = HttpMethod.Post
}
