package standins

import com.sun.net.httpserver.HttpExchange

/** One part of a multipart/form-data request body (a helper of the stand-ins that take uploads). */
class Part(val name: String, val fileName: String?, val type: String?, val bytes: ByteArray) {
    val text get() = bytes.decodeToString()
}

/** The parts of the request's multipart body, in order; none when it is not multipart. */
fun parts(exchange: HttpExchange): List<Part> {
    val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
    if (boundary.isNullOrEmpty()) return emptyList()
    val body = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1)
    return body.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { chunk ->
        val headers = chunk.removePrefix("\r\n").substringBefore("\r\n\r\n")
        val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
        Part(Regex("""[; ]name="([^"]*)"""").find(disposition)?.groupValues?.get(1).orEmpty(),
            Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1),
            headers.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim(),
            chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
    }
}
