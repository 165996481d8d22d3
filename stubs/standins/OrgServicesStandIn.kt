package standins

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

/**
 * Stand-in for the two organisation services sign-in asks about the new account, a plain
 * stand-in of those sign-in services: no account here belongs to an organisation of the suite
 * (`one.` answers no active organisation) or has mail accounts (`mail.` lists none), so every
 * account signs in on its own plan.
 */
object OrgServicesStandIn : HttpHandler {

    val HOSTS = arrayOf("one.zoho.com", "mail.zoho.com")

    override fun handle(exchange: HttpExchange) {
        if (exchange.requestHeaders.getFirst("Authorization").isNullOrEmpty()) {
            StandIns.reply(exchange, 401, "")
            return
        }
        when (exchange.requestHeaders.getFirst("Host")!!.substringBefore(':') + exchange.requestURI.path) {
            "one.zoho.com/api/v1/orgs" -> StandIns.reply(exchange, 200,
                """{"resource_name":"orgs","status_code":204,"has_more":false,"modified_time":0}""")
            "mail.zoho.com/api/accounts" -> StandIns.reply(exchange, 200,
                """{"status":{"code":200,"description":"success"},"data":[]}""")
            else -> StandIns.reply(exchange, 404, "")
        }
    }
}
