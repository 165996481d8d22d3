/*
 * Answers WorkDrive's calls from memory, and each account's organisation, member id and private
 * space take their ids from one counter that every item also draws from ("org1", "member2", "ps3",
 * then "f4" for the first folder or file), so the ids depend on the order of first use in the JVM.
 * Every folder it lists or makes reports is_locked false and both upload capabilities true. These
 * are fixed values, whereas WorkDrive reports each folder's actual lock and permissions.
 */
package standins

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for WorkDrive (`workdrive.<dc>/api/v1/`, JSON:API) as the app calls it. Each account
 * (the one of the request's access token) is a personal edition: one organisation, the user's
 * member id in it and a private space ("My Folders"), no teams. Folders are made under the private
 * space or a folder of the account; an uploaded file is kept, with its bytes, in the folder it
 * names. Everything is kept for the JVM's life.
 */
object WorkDriveStandIn : HttpHandler {

    val HOSTS = arrayOf("workdrive.zoho.com")

    /** A folder or a file of an account's WorkDrive, in its parent (a folder or the private space). */
    class Item(val id: String, val owner: String, val name: String, val parent: String, val isFolder: Boolean, val bytes: ByteArray)

    private class Account(val org: String, val member: String, val privateSpace: String)

    private val accounts = ConcurrentHashMap<String, Account>()
    val items = ConcurrentHashMap<String, Item>()
    private val ids = AtomicLong(1)

    override fun handle(exchange: HttpExchange) {
        val email = AccountsStandIn.emailOf(exchange)
        if (email == null) {
            StandIns.reply(exchange, 401, errors("F7003"))
            return
        }
        val me = accounts.computeIfAbsent(email) { Account("org" + ids.getAndIncrement(), "member" + ids.getAndIncrement(), "ps" + ids.getAndIncrement()) }
        val mine = { id: String -> id == me.privateSpace || items[id]?.let { it.owner == email && it.isFolder } == true }
        val route = exchange.requestMethod + " " + exchange.requestURI.path.removePrefix("/api/v1/")
        val folders = Regex("GET (?:privatespace|files)/([^/]+)/folders").matchEntire(route)?.groupValues?.get(1)
        when {
            route == "GET users/me" -> StandIns.reply(exchange, 200, JSONObject().put("data", resource(me.member, "users",
                JSONObject().put("edition", "personal").put("email_id", email))).toString())
            route == "GET users/${AccountsStandIn.zuidOf(email)}/organization" -> StandIns.reply(exchange, 200,
                list(listOf(resource(me.org, "organization", JSONObject().put("name", email.substringBefore('@'))))))
            route == "GET users/${AccountsStandIn.zuidOf(email)}/teams" -> StandIns.reply(exchange, 200, list(emptyList()))
            route == "GET organization/${me.org}/currentuser" -> StandIns.reply(exchange, 200,
                JSONObject().put("data", resource(me.member, "users", JSONObject().put("email_id", email))).toString())
            route == "GET users/${me.member}/privatespace" -> StandIns.reply(exchange, 200,
                list(listOf(resource(me.privateSpace, "privatespace", JSONObject().put("name", "My Folders")))))
            folders != null && mine(folders) -> StandIns.reply(exchange, 200,
                list(items.values.filter { it.parent == folders && it.isFolder }.sortedBy { it.name }.map { folder(it) }))
            route == "POST files" -> {
                val attributes = JSONObject(exchange.requestBody.readBytes().decodeToString()).getJSONObject("data").getJSONObject("attributes")
                val parent = attributes.optString("parent_id")
                if (!mine(parent)) StandIns.reply(exchange, 404, errors("R002"))
                else StandIns.reply(exchange, 201, JSONObject().put("data",
                    folder(add(Item("f" + ids.getAndIncrement(), email, attributes.getString("name"), parent, true, ByteArray(0))))).toString())
            }
            route == "POST upload" -> {
                val parts = parts(exchange).associateBy { it.name }
                val parent = parts["parent_id"]?.text.orEmpty()
                val content = parts["content"]
                if (!mine(parent) || content == null) StandIns.reply(exchange, 404, errors("R002"))
                else {
                    val file = add(Item("f" + ids.getAndIncrement(), email, parts["filename"]?.text ?: content.fileName.orEmpty(), parent, false, content.bytes))
                    StandIns.reply(exchange, 200, list(listOf(JSONObject().put("type", "files")
                        .put("attributes", JSONObject().put("resource_id", file.id).put("FileName", file.name).put("parent_id", parent)))))
                }
            }
            else -> StandIns.reply(exchange, 404, errors("R002"))
        }
    }

    private fun add(item: Item) = item.also { items[it.id] = it }

    private fun resource(id: String, type: String, attributes: JSONObject) = JSONObject().put("id", id).put("type", type).put("attributes", attributes)

    private fun folder(item: Item) = resource(item.id, "files", JSONObject().put("name", item.name).put("is_folder", true)
        .put("has_folders", items.values.any { it.parent == item.id && it.isFolder }).put("is_locked", false)
        .put("capabilities", JSONObject().put("can_upload_files", true).put("can_create_files", true)))

    private fun list(data: List<JSONObject>) = JSONObject().put("data", JSONArray(data)).toString()

    private fun errors(id: String) = JSONObject().put("errors", JSONArray().put(JSONObject().put("id", id))).toString()
}
