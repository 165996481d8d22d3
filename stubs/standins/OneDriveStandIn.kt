/*
 * Resolves each path against one in-memory item map, scoped by the token after the Authorization
 * scheme. The id root is a folder that never has an item of its own.
 */
package standins

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for OneDrive's API (`api.onedrive.com/v1.0/drive…`) as the OneDrive SDK calls it for
 * the app: the drive with its owner (the account), an item with its children (`?expand=children…`),
 * a folder made under a folder (`POST …/children`) and a file put into a folder by name (`PUT …/{folder}:/{name}:/content`,
 * which replaces a file of that name). Each account (the bearer token of the request; Microsoft
 * sign-in is a service) has its own drive, `root` its top folder; items are kept with their bytes
 * for the JVM's life.
 */
object OneDriveStandIn : HttpHandler {

    val HOSTS = arrayOf("api.onedrive.com")

    class DriveItem(val id: String, val owner: String, val name: String, val parent: String, val isFolder: Boolean, val bytes: ByteArray = ByteArray(0))

    val items = ConcurrentHashMap<String, DriveItem>()
    private val ids = AtomicLong(1)

    override fun handle(exchange: HttpExchange) {
        val owner = exchange.requestHeaders.getFirst("Authorization")?.substringAfter(' ', "")
        if (owner.isNullOrEmpty()) {
            error(exchange, 401, "unauthenticated", "Must be authenticated to use '/drive' syntax")
            return
        }
        val path = exchange.requestURI.rawPath.removePrefix("/v1.0/drive/items/")
        // An item by id, "root", or "{folder}:/{name}:" (a name under a folder).
        fun folder(id: String) = if (id == "root") "root" else items[id]?.takeIf { it.owner == owner && it.isFolder }?.id
        when {
            exchange.requestMethod == "GET" && path == "/v1.0/drive" ->
                StandIns.reply(exchange, 200, JSONObject().put("id", owner).put("owner", JSONObject().put("user", JSONObject().put("displayName", owner))).toString())
            exchange.requestMethod == "GET" && !path.contains('/') -> {
                val id = folder(decode(path))
                val file = items[decode(path)]?.takeIf { it.owner == owner }
                when {
                    // All children come back in one reply, sorted by name, with no paging link
                    // such as OneDrive gives for large folders.
                    id != null -> StandIns.reply(exchange, 200, json(id, owner, if (id == "root") "root" else items[id]!!.name, true, 0).put("children",
                        JSONArray(items.values.filter { it.owner == owner && it.parent == id }.sortedBy { it.name }.map { json(it) })).toString())
                    file != null -> StandIns.reply(exchange, 200, json(file).toString())
                    else -> error(exchange, 404, "itemNotFound", "Item does not exist")
                }
            }
            exchange.requestMethod == "POST" && path.endsWith("/children") -> {
                val parent = folder(decode(path.removeSuffix("/children")))
                val body = JSONObject(String(exchange.requestBody.readBytes()))
                val name = body.optString("name")
                when {
                    parent == null -> error(exchange, 404, "itemNotFound", "Item does not exist")
                    name.isBlank() || !body.has("folder") -> error(exchange, 400, "invalidRequest", "Invalid request")
                    items.values.any { it.owner == owner && it.parent == parent && it.name.equals(name, true) } ->
                        error(exchange, 409, "nameAlreadyExists", "An item with the same name already exists under the parent")
                    else -> StandIns.reply(exchange, 201, json(add(DriveItem(nextId(), owner, name, parent, true))).toString())
                }
            }
            exchange.requestMethod == "PUT" && path.endsWith(":/content") && path.contains(":/") -> {
                val parent = folder(decode(path.substringBefore(":/")))
                val name = decode(path.substringAfter(":/").removeSuffix(":/content"))
                val bytes = exchange.requestBody.readBytes()
                val old = items.values.firstOrNull { it.owner == owner && it.parent == parent && it.name.equals(name, true) }
                when {
                    parent == null -> error(exchange, 404, "itemNotFound", "Item does not exist")
                    name.isBlank() || name.contains('/') -> error(exchange, 400, "invalidRequest", "Invalid name")
                    old?.isFolder == true -> error(exchange, 409, "nameAlreadyExists", "A folder with the same name already exists")
                    else -> StandIns.reply(exchange, if (old == null) 201 else 200,
                        json(add(DriveItem(old?.id ?: nextId(), owner, name, parent, false, bytes))).toString())
                }
            }
            else -> error(exchange, 400, "invalidRequest", "Unsupported request")
        }
    }

    private fun nextId() = "ITEM!" + ids.getAndIncrement()

    private fun add(item: DriveItem) = item.also { items[it.id] = it }

    private fun decode(part: String) = URLDecoder.decode(part.replace("+", "%2B"), "UTF-8")

    private fun json(item: DriveItem) = json(item.id, item.owner, item.name, item.isFolder, item.bytes.size)

    private fun json(id: String, owner: String, name: String, isFolder: Boolean, size: Int): JSONObject {
        val json = JSONObject().put("id", id).put("name", name).put("size", size)
        // Every file reports application/octet-stream, unlike OneDrive, which gives the file's own
        // type.
        return if (isFolder) json.put("folder", JSONObject().put("childCount", items.values.count { it.owner == owner && it.parent == id }))
        else json.put("file", JSONObject().put("mimeType", "application/octet-stream"))
    }

    private fun error(exchange: HttpExchange, status: Int, code: String, message: String) =
        StandIns.reply(exchange, status, JSONObject().put("error", JSONObject().put("code", code).put("message", message)).toString())
}
