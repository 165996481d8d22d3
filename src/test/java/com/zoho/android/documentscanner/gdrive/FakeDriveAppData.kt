package com.zoho.android.documentscanner.gdrive

import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream

/**
 * A local stand-in of Google Drive's v3 files API as the Drive client library calls it (list with
 * a q filter, metadata create, resumable media create/update, alt=media download, delete), holding
 * the files in memory. Tests hand GoogleDriveManager the library's own Drive client on this
 * server's address, in the place where the manager keeps the client it builds after sign-in.
 */
class FakeDriveAppData : AutoCloseable {
    class DriveFile(val id: String, var name: String, var mimeType: String?, val parents: List<String>, var bytes: ByteArray = ByteArray(0)) {
        val text get() = String(bytes, Charsets.UTF_8)
    }

    val files = ConcurrentHashMap<String, DriveFile>()
    private val uploads = ConcurrentHashMap<String, Triple<String?, JsonObject, String?>>()
    private val ids = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val base get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    /** The Drive client the app builds, pointed at this server. */
    fun client(): Drive = Drive.Builder(NetHttpTransport(), GsonFactory(), null)
        .setRootUrl(base).setApplicationName("test").build()

    fun put(name: String, mimeType: String?, parent: String): DriveFile = put(name, mimeType, listOf(parent))

    private fun put(name: String, mimeType: String?, parents: List<String>): DriveFile =
        DriveFile("f${ids.incrementAndGet()}", name, mimeType, parents).also { files[it.id] = it }

    fun named(name: String, parent: String): DriveFile? = files.values.singleOrNull { it.name == name && parent in it.parents }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestHeaders.getFirst("X-HTTP-Method-Override") ?: exchange.requestMethod
        // Media downloads come under /download/ (alt=media).
        val path = exchange.requestURI.path.removePrefix("/download")
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val body = exchange.requestBody.readBytes().let {
            if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(it.inputStream()).readBytes() else it
        }
        val upload = "/upload/drive/v3/files"
        val api = "/drive/v3/files"
        when {
            path.startsWith(upload) && query["upload_id"] == null -> {
                // Resumable upload, first step: the metadata; the content follows at Location.
                val session = "u${ids.incrementAndGet()}"
                val metadata = if (body.isEmpty()) JsonObject() else Gson().fromJson(String(body), JsonObject::class.java)
                uploads[session] = Triple(path.removePrefix(upload).removePrefix("/").ifEmpty { null }, metadata,
                    exchange.requestHeaders.getFirst("X-Upload-Content-Type"))
                exchange.responseHeaders.add("Location", "${base}upload/drive/v3/files?upload_id=$session")
                reply(exchange, 200, "")
            }
            path.startsWith(upload) -> {
                val (id, metadata, type) = uploads.remove(query["upload_id"])!!
                val file = if (id == null) fileFrom(metadata, type ?: exchange.requestHeaders.getFirst("Content-Type"))
                else files.getValue(id).also { f -> metadata.get("name")?.let { f.name = it.asString } }
                file.bytes = body
                reply(exchange, 200, json(file))
            }
            path == api && method == "GET" -> {
                val filter = Regex("'([^']*)' in parents and mimeType = '([^']*)'").find(query["q"].orEmpty())
                val listed = files.values.filter { filter == null || (filter.groupValues[1] in it.parents && it.mimeType == filter.groupValues[2]) }
                reply(exchange, 200, """{"files":[${listed.joinToString(",") { json(it) }}]}""")
            }
            path == api && method == "POST" -> reply(exchange, 200, json(fileFrom(Gson().fromJson(String(body), JsonObject::class.java), null)))
            path.startsWith("$api/") && method == "DELETE" -> {
                files.remove(path.removePrefix("$api/"))
                reply(exchange, 204, null)
            }
            path.startsWith("$api/") && query["alt"] == "media" -> {
                val file = files[path.removePrefix("$api/")]
                if (file == null) reply(exchange, 404, "{}") else reply(exchange, 200, file.bytes)
            }
            else -> reply(exchange, 400, """{"error":"$method $path"}""")
        }
    }

    private fun fileFrom(metadata: JsonObject, mediaType: String?): DriveFile = put(
        metadata.get("name").asString,
        metadata.get("mimeType")?.asString ?: mediaType,
        metadata.getAsJsonArray("parents")?.map { it.asString } ?: listOf("root"),
    )

    private fun json(file: DriveFile) = Gson().toJson(mapOf("id" to file.id, "name" to file.name, "mimeType" to file.mimeType, "parents" to file.parents))

    private fun reply(exchange: HttpExchange, code: Int, body: Any?) {
        val bytes = when (body) { is ByteArray -> body; is String -> body.toByteArray(); else -> null }
        if (body is String) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes == null || bytes.isEmpty()) -1 else bytes.size.toLong())
        bytes?.takeIf { it.isNotEmpty() }?.let { exchange.responseBody.write(it) }
    }
}
