/*
 * Routes each request by path, method override and query, and scopes files by the raw bearer
 * token. A resumable upload's first request stores a session under a generated id, and the content
 * request consumes it to create or update a file.
 */
package standins

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream

/**
 * Stand-in for Google Drive's v3 files API (`www.googleapis.com`) as the Drive client library
 * calls it: list with a `'<parent>' in parents and [trashed = false and ]mimeType = '<type>'` filter, metadata create,
 * resumable media create and update, `alt=media` download and delete. Each Google account (the
 * bearer token of the request; Google sign-in is a service) has its own files, kept with their
 * bytes for the JVM's life.
 */
object GoogleDriveStandIn : HttpHandler {

    val HOSTS = arrayOf("www.googleapis.com")

    class DriveFile(val id: String, val owner: String, var name: String, var mimeType: String?, val parents: List<String>, var bytes: ByteArray = ByteArray(0)) {
        val text get() = String(bytes, Charsets.UTF_8)
    }

    val files = ConcurrentHashMap<String, DriveFile>()
    private class Upload(val owner: String, val fileId: String?, val metadata: JSONObject, val type: String?)
    private val uploads = ConcurrentHashMap<String, Upload>()
    private val ids = AtomicLong(1)

    override fun handle(exchange: HttpExchange) {
        val owner = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (owner.isNullOrEmpty()) {
            StandIns.reply(exchange, 401, """{"error":{"code":401,"message":"Login Required"}}""")
            return
        }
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
        val named = files[path.substringAfterLast('/')]?.takeIf { it.owner == owner && path.startsWith("$api/") }
        when {
            path.startsWith(upload) && query["upload_id"] == null -> {
                // Resumable upload, first step: the metadata; the content follows at Location.
                val session = "u" + ids.getAndIncrement()
                uploads[session] = Upload(owner, path.removePrefix(upload).removePrefix("/").ifEmpty { null },
                    if (body.isEmpty()) JSONObject() else JSONObject(String(body)), exchange.requestHeaders.getFirst("X-Upload-Content-Type"))
                exchange.responseHeaders.add("Location", "https://${exchange.requestHeaders.getFirst("Host")}$upload?upload_id=$session")
                StandIns.reply(exchange, 200, "")
            }
            path.startsWith(upload) -> {
                val session = uploads.remove(query["upload_id"])?.takeIf { it.owner == owner }
                val file = session?.let { if (it.fileId == null) create(owner, it.metadata, it.type ?: exchange.requestHeaders.getFirst("Content-Type"))
                    else files[it.fileId]?.takeIf { f -> f.owner == owner }?.also { f -> it.metadata.optString("name").ifEmpty { null }?.let { n -> f.name = n } } }
                if (file == null) StandIns.reply(exchange, 404, """{"error":{"code":404,"message":"File not found"}}""")
                else {
                    // The session is removed by its first content request, so the whole body
                    // becomes the content at once. Drive, unlike this stub, answers 308 to a
                    // partial chunk and resumes it.
                    file.bytes = body
                    StandIns.reply(exchange, 200, json(file).toString())
                }
            }
            path == api && method == "GET" -> {
                // Only this one q form is understood. Any other query lists every file of the
                // account, and nothing is paged, unlike Drive, which applies its full search
                // syntax.
                val filter = Regex("'([^']*)' in parents and (?:trashed = false and )?mimeType = '([^']*)'").find(query["q"].orEmpty())
                val listed = files.values.filter { it.owner == owner && (filter == null || (filter.groupValues[1] in it.parents && it.mimeType == filter.groupValues[2])) }
                StandIns.reply(exchange, 200, JSONObject().put("files", JSONArray(listed.map { json(it) })).toString())
            }
            path == api && method == "POST" -> StandIns.reply(exchange, 200, json(create(owner, JSONObject(String(body)), null)).toString())
            named != null && method == "DELETE" -> {
                files.remove(named.id)
                StandIns.reply(exchange, 204, "")
            }
            named != null && query["alt"] == "media" -> StandIns.reply(exchange, 200, named.bytes, named.mimeType ?: "application/octet-stream")
            else -> StandIns.reply(exchange, 404, """{"error":{"code":404,"message":"$method $path"}}""")
        }
    }

    private fun create(owner: String, metadata: JSONObject, mediaType: String?): DriveFile {
        val parents = metadata.optJSONArray("parents")?.let { p -> (0 until p.length()).map { p.getString(it) } } ?: listOf("root")
        return DriveFile("f" + ids.getAndIncrement(), owner, metadata.getString("name"), metadata.optString("mimeType").ifEmpty { mediaType }, parents)
            .also { files[it.id] = it }
    }

    private fun json(file: DriveFile) = JSONObject().put("id", file.id).put("name", file.name).put("mimeType", file.mimeType)
        .put("parents", JSONArray(file.parents))
}
