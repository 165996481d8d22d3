/*
 * Each account gets one organisation id from the shared counter on its first authorised request of
 * any kind. An upload must name that organisation or none, and must carry a part named receipt.
 * The expense and its document each then take a further id from the same counter.
 */
package standins

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for Zoho Expense (`expense.<dc>/api/v1/`) as the app calls it: each account (the one of
 * the request's access token) has one organisation, its default, made on its first call; a receipt
 * uploaded to `expenses` becomes an expense of the organisation the request names (or the
 * default), keeping the receipt's name, type and bytes. Everything is kept for the JVM's life.
 */
object ExpenseStandIn : HttpHandler {

    val HOSTS = arrayOf("expense.zoho.com")

    class Expense(val id: String, val organization: String, val documentId: String, val fileName: String, val fileType: String?, val bytes: ByteArray)

    private val organizations = ConcurrentHashMap<String, String>()
    val expenses = ConcurrentHashMap<String, Expense>()
    private val ids = AtomicLong(1)

    override fun handle(exchange: HttpExchange) {
        val email = AccountsStandIn.emailOf(exchange)
        if (email == null) {
            StandIns.reply(exchange, 401, JSONObject().put("code", 57).put("message", "You are not authorized to perform this operation").toString())
            return
        }
        val organization = organizations.computeIfAbsent(email) { (ids.getAndIncrement() + 70_000_000L).toString() }
        when (exchange.requestMethod + " " + exchange.requestURI.path.removePrefix("/api/v1/")) {
            "GET organizations" -> StandIns.reply(exchange, 200, JSONObject().put("code", 0).put("message", "success")
                .put("organizations", JSONArray().put(JSONObject().put("organization_id", organization).put("name", email.substringBefore('@'))
                    .put("contact_name", email).put("country", "").put("is_default_org", true))).toString())
            "POST expenses" -> {
                val receipt = parts(exchange).firstOrNull { it.name == "receipt" }
                val named = exchange.requestHeaders.getFirst("X-com-zoho-expense-organizationid") ?: organization
                if (named != organization) StandIns.reply(exchange, 400, JSONObject().put("code", 6041).put("message", "Invalid organization").toString())
                else if (receipt == null) StandIns.reply(exchange, 400, JSONObject().put("code", 4).put("message", "Receipt is required").toString())
                else {
                    val expense = Expense("e" + ids.getAndIncrement(), organization, "d" + ids.getAndIncrement(), receipt.fileName.orEmpty(), receipt.type, receipt.bytes)
                    expenses[expense.id] = expense
                    StandIns.reply(exchange, 201, JSONObject().put("code", 0).put("message", "The expense has been created.")
                        .put("expenses", JSONArray().put(JSONObject().put("expense_id", expense.id).put("documents", JSONArray().put(
                            JSONObject().put("file_name", expense.fileName).put("file_type", expense.fileType.orEmpty().substringAfter('/'))
                                .put("file_size_formatted", "${expense.bytes.size} bytes").put("document_id", expense.documentId))))).toString())
                }
            }
            else -> StandIns.reply(exchange, 404, JSONObject().put("code", 5).put("message", "Invalid URL Passed").toString())
        }
    }
}
