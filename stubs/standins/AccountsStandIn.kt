package standins

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import org.json.JSONObject
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for the accounts (sign-in) server, a plain sign-in service: its page signs in whatever
 * e-mail it is given, with no password, and redirects to the request's redirect_uri with a
 * one-time code; the token endpoint trades that code (or a refresh token) for tokens; user info
 * answers the account of an access token. Accounts, codes and tokens are kept for the JVM's life,
 * so an e-mail signs in to the same account (same ZUID) each time. It keeps no photos. Its account
 * page (home), opened with an access token, shows the account's name and e-mail and a sign-out
 * that ends the page's session and redirects to the app with status=signed_out.
 */
object AccountsStandIn : HttpHandler {

    val HOSTS = arrayOf("accounts.zoho.com")

    private class Account(val zuid: String, val email: String)

    private class Grant(val email: String, val clientId: String?, val redirectUri: String)

    private val accounts = ConcurrentHashMap<String, Account>()
    private val codes = ConcurrentHashMap<String, Grant>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val nextZuid = AtomicLong(60_000_001L)
    private val sessions = ConcurrentHashMap<String, String>()

    override fun handle(exchange: HttpExchange) {
        val params = StandIns.params(exchange)
        val server = "https://" + exchange.requestHeaders.getFirst("Host")!!.substringBefore(':')
        when (exchange.requestMethod + " " + exchange.requestURI.path) {
            "GET /oauth/v2/auth" -> signInPage(exchange, params)
            "POST /oauth/v2/auth" -> signIn(exchange, params, server)
            "POST /oauth/v2/token" -> token(exchange, params)
            "POST /oauth/v2/token/revoke" -> {
                params["token"]?.let { refresh -> refreshTokens.remove(refresh) }
                StandIns.reply(exchange, 200, """{"status":"success"}""")
            }
            "GET /oauth/user/info" -> userInfo(exchange)
            "GET /home" -> accountPage(exchange, params)
            "POST /home/signout" -> signOut(exchange, params)
            else -> StandIns.reply(exchange, 404, "")
        }
    }

    /** The sign-in page: a form that takes an e-mail and carries the request's parameters on. */
    private fun signInPage(exchange: HttpExchange, params: Map<String, String>) {
        val hidden = params.filterKeys { it != "email" }.entries.joinToString("") { (key, value) ->
            """<input type="hidden" name="${html(key)}" value="${html(value)}">"""
        }
        StandIns.reply(exchange, 200, """<html><body><form method="post" action="/oauth/v2/auth">$hidden""" +
            """<input type="email" name="email"><button type="submit">Sign in</button></form></body></html>""", "text/html")
    }

    private fun signIn(exchange: HttpExchange, params: Map<String, String>, server: String) {
        val email = params["email"]?.trim()?.lowercase()
        val redirect = params["redirect_uri"]
        if (email.isNullOrEmpty() || !email.contains('@') || redirect.isNullOrEmpty()) {
            StandIns.reply(exchange, 400, "An e-mail address and a redirect_uri are needed", "text/plain")
            return
        }
        accounts.computeIfAbsent(email) { Account(nextZuid.getAndIncrement().toString(), email) }
        val code = UUID.randomUUID().toString()
        codes[code] = Grant(email, params["client_id"], redirect)
        val location = redirect + (if (redirect.contains('?')) "&" else "?") + "code=" + code + "&location=us" +
            "&accounts-server=" + URLEncoder.encode(server, "UTF-8")
        exchange.responseHeaders.set("Location", location)
        StandIns.reply(exchange, 302, "")
    }

    /** The account of the request's access token: its name, e-mail and a sign-out form (a session of its own). */
    private fun accountPage(exchange: HttpExchange, params: Map<String, String>) {
        val email = emailOf(exchange)
        if (email == null || params["redirect_uri"].isNullOrEmpty()) {
            StandIns.reply(exchange, 401, "Sign in to see your account", "text/plain")
            return
        }
        val session = UUID.randomUUID().toString()
        sessions[session] = email
        StandIns.reply(exchange, 200, """<html><body><p>${html(names(email).joinToString(" "))}</p><p>${html(email)}</p>""" +
            """<form method="post" action="/home/signout"><input type="hidden" name="session" value="$session">""" +
            """<input type="hidden" name="redirect_uri" value="${html(params["redirect_uri"]!!)}">""" +
            """<button type="submit">Sign out</button></form></body></html>""", "text/html")
    }

    private fun signOut(exchange: HttpExchange, params: Map<String, String>) {
        val redirect = params["redirect_uri"]
        if (sessions.remove(params["session"] ?: "") == null || redirect.isNullOrEmpty()) {
            StandIns.reply(exchange, 400, "No such session", "text/plain")
            return
        }
        exchange.responseHeaders.set("Location", redirect + (if (redirect.contains('?')) "&" else "?") + "status=signed_out")
        StandIns.reply(exchange, 302, "")
    }

    private fun token(exchange: HttpExchange, params: Map<String, String>) {
        val email = when (params["grant_type"]) {
            "authorization_code" -> codes.remove(params["code"] ?: "")
                ?.takeIf { it.redirectUri == params["redirect_uri"] && it.clientId == params["client_id"] }?.email
            "refresh_token" -> refreshTokens[params["refresh_token"] ?: ""]
            else -> null
        }
        if (email == null) {
            StandIns.reply(exchange, 200, """{"error":"invalid_code"}""")
            return
        }
        val reply = JSONObject().put("access_token", UUID.randomUUID().toString()).put("expires_in", 3600)
            .put("token_type", "Bearer").put("api_domain", "https://www.zohoapis.com")
        accessTokens[reply.getString("access_token")] = email
        if (params["grant_type"] == "authorization_code") {
            reply.put("refresh_token", UUID.randomUUID().toString())
            refreshTokens[reply.getString("refresh_token")] = email
        }
        StandIns.reply(exchange, 200, reply.toString())
    }

    /** The account of the request's access token, with names made from its e-mail. */
    private fun userInfo(exchange: HttpExchange) {
        val token = exchange.requestHeaders.getFirst("Authorization")?.substringAfter("Zoho-oauthtoken ", "")
        val account = accessTokens[token ?: ""]?.let { accounts[it] }
        if (account == null) {
            StandIns.reply(exchange, 401, """{"error":"invalid_oauthtoken"}""")
            return
        }
        val names = names(account.email)
        StandIns.reply(exchange, 200, JSONObject().put("ZUID", account.zuid).put("Email", account.email)
            .put("Display_Name", names.joinToString(" ")).put("First_Name", names.firstOrNull() ?: "")
            .put("Last_Name", names.drop(1).joinToString(" ")).toString())
    }

    /** The e-mail and ZUID of the account an access token was issued to, for the other stand-ins' stores. */
    fun accountOf(accessToken: String?): Pair<String, String>? =
        accessTokens[accessToken ?: ""]?.let { accounts[it] }?.let { it.email to it.zuid }

    /** The e-mail of the account whose access token the request carries, or null (the suite's services' stand-ins ask it). */
    fun emailOf(exchange: HttpExchange): String? =
        accountOf(exchange.requestHeaders.getFirst("Authorization")?.substringAfter("Zoho-oauthtoken ", ""))?.first

    fun zuidOf(email: String): String? = accounts[email]?.zuid

    /** The names an account's e-mail gives: its local part's words, capitalised. */
    fun names(email: String) = email.substringBefore('@').split('.', '_', '-').filter { it.isNotEmpty() }
        .map { part -> part.replaceFirstChar { it.uppercase() } }

    private fun html(text: String) = text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
}
