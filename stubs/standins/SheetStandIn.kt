package standins

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import org.json.JSONObject
import org.jsoup.parser.Parser
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for Zoho Sheet (`sheet.zoho.com/sheet/`) as the app calls it: a table posted to
 * `pictureDataToWorkbook.do` (its HTML, URL-encoded once more by the app, in `cellContent`)
 * becomes a workbook of the account of the request's access token, named `documentName`, with the
 * text of each table row's cells; the answer is its resource id. Kept for the JVM's life.
 */
object SheetStandIn : HttpHandler {

    val HOSTS = arrayOf("sheet.zoho.com")

    class Workbook(val id: String, val owner: String, val name: String, val html: String, val rows: List<List<String>>)

    val workbooks = ConcurrentHashMap<String, Workbook>()
    private val ids = AtomicLong(1)

    override fun handle(exchange: HttpExchange) {
        val email = AccountsStandIn.emailOf(exchange)
        if (email == null) {
            StandIns.reply(exchange, 401, JSONObject().put("error_code", 2999).put("error_message", "Invalid OAuth token").toString())
            return
        }
        val params = StandIns.params(exchange)
        val html = params["cellContent"]?.let { URLDecoder.decode(it, "UTF-8") }
        if (exchange.requestMethod != "POST" || exchange.requestURI.path != "/sheet/pictureDataToWorkbook.do" || html.isNullOrEmpty()) {
            StandIns.reply(exchange, 400, JSONObject().put("error_code", 2831).put("error_message", "Invalid request").toString())
            return
        }
        val rows = Regex("(?s)<tr[^>]*>(.*?)</tr>").findAll(html).map { row ->
            Regex("(?s)<t[dh][^>]*>(.*?)</t[dh]>").findAll(row.groupValues[1]).map { Parser.unescapeEntities(it.groupValues[1].replace(Regex("<[^>]*>"), ""), false).trim() }.toList()
        }.toList()
        val workbook = Workbook("wb" + ids.getAndIncrement(), email, params["documentName"].orEmpty(), html, rows)
        workbooks[workbook.id] = workbook
        StandIns.reply(exchange, 200, JSONObject().put("rid", workbook.id).toString())
    }
}
