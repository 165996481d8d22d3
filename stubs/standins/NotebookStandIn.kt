package standins

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for the notes server (`notebook.<dc>/api/v1/`) as the notes SDK calls it: each account
 * (the one of the request's access token) has the notebooks made through it, the first with
 * is_default the default one (until then its profile's default notebook id is "default"), and the
 * note cards saved into them, a file card keeping its attachment's name, type and bytes. Notebooks
 * are listed newest first. Everything is kept for the JVM's life.
 */
object NotebookStandIn : HttpHandler {

    val HOSTS = arrayOf("notebook.zoho.com")

    class Notebook(val id: String, val owner: String, val name: String, val isDefault: Boolean, val created: Long)

    /** A note card in a notebook: its name, type, and the attachment's name, type and bytes. */
    class Card(val id: String, val notebook: String, val name: String, val noteType: String, val fileName: String?, val fileType: String?, val bytes: ByteArray)

    val notebooks = ConcurrentHashMap<String, Notebook>()
    val cards = ConcurrentHashMap<String, Card>()
    private val ids = AtomicLong(1)

    override fun handle(exchange: HttpExchange) {
        val email = AccountsStandIn.emailOf(exchange)
        if (email == null) {
            StandIns.reply(exchange, 401, error(1009, "Invalid ticket"))
            return
        }
        val mine = notebooks.values.filter { it.owner == email }.sortedByDescending { it.created }
        when (exchange.requestMethod + " " + exchange.requestURI.path.removePrefix("/api/v1/")) {
            "GET userprofile" -> StandIns.reply(exchange, 200, JSONObject().put("code", 200).put("status", "success").put("email", email)
                .put("zuid", AccountsStandIn.zuidOf(email)).put("default_notebook_id", mine.lastOrNull { it.isDefault }?.id ?: "default").toString())
            "GET notebooks" -> {
                val params = StandIns.params(exchange)
                val page = mine.drop(params["offset"]?.toIntOrNull() ?: 0).take(params["limit"]?.toIntOrNull() ?: mine.size)
                StandIns.reply(exchange, 200, JSONObject().put("code", 200).put("status", "success")
                    .put("notebooks", JSONArray(page.map { json(it) })).toString())
            }
            "POST notebooks" -> {
                val asked = JSONObject(StandIns.params(exchange)["JSONString"] ?: "{}")
                val name = asked.optString("name")
                if (name.isEmpty()) StandIns.reply(exchange, 400, error(1004, "Empty value not allowed"))
                else {
                    val notebook = Notebook("nb" + ids.getAndIncrement(), email, name, asked.optBoolean("is_default"), System.nanoTime())
                    notebooks[notebook.id] = notebook
                    StandIns.reply(exchange, 201, json(notebook).put("code", 201).put("status", "success").toString())
                }
            }
            "POST cards/resource" -> {
                val parts = parts(exchange)
                val asked = JSONObject(parts.firstOrNull { it.name == "JSONString" }?.text ?: "{}")
                val attachment = parts.firstOrNull { it.name == "attachment" }
                val notebook = if (asked.has("notebook_id")) notebooks[asked.getString("notebook_id")]?.takeIf { it.owner == email }
                    else mine.lastOrNull { it.isDefault }
                if (notebook == null) StandIns.reply(exchange, 400, error(1080, "Invalid notebook id"))
                else if (attachment == null) StandIns.reply(exchange, 400, error(1004, "Empty value not allowed"))
                else {
                    val card = Card("nc" + ids.getAndIncrement(), notebook.id, asked.optString("notecard_name").ifEmpty { asked.optString("name") },
                        asked.optString("note_type", "note/file"), attachment.fileName, attachment.type, attachment.bytes)
                    cards[card.id] = card
                    StandIns.reply(exchange, 201, JSONObject().put("code", 201).put("status", "success").put("notecard_id", card.id)
                        .put("name", card.name).put("notebook_id", notebook.id).toString())
                }
            }
            else -> StandIns.reply(exchange, 404, error(10, "Not found"))
        }
    }

    private fun json(notebook: Notebook) = JSONObject().put("notebook_id", notebook.id).put("name", notebook.name).put("is_default", notebook.isDefault)

    private fun error(code: Int, message: String) = JSONObject().put("code", code).put("status", "failure").put("message", message).toString()
}
