package api.responsemeta

import io.ktor.http.ContentType
import io.ktor.http.HttpMessage
import io.ktor.http.contentType

/** Ktor: the Content-Type of a response, or null when it has none. */
object ResponseInfoMapper {
    @JvmStatic
    fun mapResponseMeta(message: HttpMessage): ContentType? = message.contentType()
}
