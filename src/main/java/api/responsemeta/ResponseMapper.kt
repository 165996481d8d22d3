package api.responsemeta

import io.ktor.http.ContentType
import io.ktor.http.HttpMessage
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.contentType

/** Ktor: reads the Content-Type of a response and sets the one of a request. */
object ResponseMapper {
    @JvmStatic
    fun mapResponseMeta(message: HttpMessage): ContentType? = message.contentType()

    @JvmStatic
    fun applyJsonContentType(builder: HttpMessageBuilder, type: ContentType) = builder.contentType(type)
}
