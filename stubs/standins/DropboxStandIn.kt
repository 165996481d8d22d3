/*
 * Answers the Dropbox SDK's sign-in, token, account, folder and upload calls for the app from maps
 * kept in memory, where accounts are keyed by e-mail and tokens point back to those e-mails.
 */
package standins

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for Dropbox's servers as the Dropbox SDK calls them for the app: the web sign-in
 * (`www.dropbox.com/1/connect`), a plain sign-in service whose page signs in any e-mail it is given
 * and redirects to the app (`db-<app key>://1/connect`) with a one-time code; the token endpoint
 * (`api.dropboxapi.com/oauth2/token`: that code with its PKCE verifier, or a refresh token); token
 * revocation; the current account; listing and creating folders; and uploads
 * (`content.dropboxapi.com/2/files/upload`). Each account (e-mail) keeps its folders and files, with
 * their bytes, for the JVM's life.
 */
object DropboxStandIn : HttpHandler {

    val HOSTS = arrayOf("www.dropbox.com", "api.dropboxapi.com", "content.dropboxapi.com")

    class Account(val uid: String, val email: String) {
        /** Folders and files by lower-cased path. */
        val entries = ConcurrentHashMap<String, Entry>()
    }

    class Entry(val id: String, val path: String, val isFolder: Boolean, val bytes: ByteArray = ByteArray(0), val modified: Date = Date()) {
        val name get() = path.substringAfterLast('/')
    }

    private class Grant(val email: String, val appKey: String?, val challenge: String?)

    val accounts = ConcurrentHashMap<String, Account>()
    private val codes = ConcurrentHashMap<String, Grant>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    /** Access tokens: the account's e-mail and the refresh token of the sign-in that issued them. */
    private val accessTokens = ConcurrentHashMap<String, Pair<String, String>>()
    private val ids = AtomicLong(1)

    override fun handle(exchange: HttpExchange) {
        val host = exchange.requestHeaders.getFirst("Host")!!.substringBefore(':')
        val path = exchange.requestURI.path
        when {
            host == "www.dropbox.com" && path == "/1/connect" && exchange.requestMethod == "GET" -> signInPage(exchange, StandIns.params(exchange))
            host == "www.dropbox.com" && path == "/1/connect" && exchange.requestMethod == "POST" -> signIn(exchange, StandIns.params(exchange))
            host == "api.dropboxapi.com" && path == "/oauth2/token" -> token(exchange, StandIns.params(exchange))
            path.startsWith("/2/") -> api(exchange, path)
            else -> StandIns.reply(exchange, 404, "")
        }
    }

    /** The sign-in page: a form that takes an e-mail and carries the request's parameters on. */
    private fun signInPage(exchange: HttpExchange, params: Map<String, String>) {
        val hidden = params.filterKeys { it != "email" }.entries.joinToString("") { (key, value) ->
            """<input type="hidden" name="${html(key)}" value="${html(value)}">"""
        }
        StandIns.reply(exchange, 200, """<html><body><form method="post" action="/1/connect">$hidden""" +
            """<input type="email" name="email"><button type="submit">Sign in</button></form></body></html>""", "text/html")
    }

    /** Signs the e-mail in and sends the browser back to the app with a code for the PKCE challenge. */
    private fun signIn(exchange: HttpExchange, params: Map<String, String>) {
        val email = params["email"]?.trim()?.lowercase()
        val appKey = params["k"]
        val extra = params["extra_query_params"].orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        if (email.isNullOrEmpty() || !email.contains('@') || appKey.isNullOrEmpty() || params["state"].isNullOrEmpty()) {
            StandIns.reply(exchange, 400, "An e-mail address, an app key and a state are needed", "text/plain")
            return
        }
        val account = accounts.computeIfAbsent(email) { Account(ids.getAndIncrement().toString(), email) }
        val code = UUID.randomUUID().toString()
        codes[code] = Grant(email, appKey, extra["code_challenge"])
        exchange.responseHeaders.set("Location", "db-$appKey://1/connect?oauth_token=oauth2code%3A&oauth_token_secret=$code" +
            "&uid=${account.uid}&state=" + URLEncoder.encode(params["state"], "UTF-8"))
        StandIns.reply(exchange, 302, "")
    }

    private fun token(exchange: HttpExchange, params: Map<String, String>) {
        val refresh = if (params["grant_type"] == "refresh_token") params["refresh_token"] else UUID.randomUUID().toString()
        val email = when (params["grant_type"]) {
            "authorization_code" -> codes.remove(params["code"] ?: "")
                ?.takeIf { it.appKey == params["client_id"] && (it.challenge == null || it.challenge == challenge(params["code_verifier"].orEmpty())) }?.email
            "refresh_token" -> refreshTokens[refresh ?: ""]
            else -> null
        }
        if (email == null || refresh == null) {
            StandIns.reply(exchange, 400, """{"error":"invalid_grant","error_description":"code doesn't exist or has expired"}""")
            return
        }
        val account = accounts[email]!!
        // Tokens issued here never expire and are never checked for age, though expires_in gives
        // four hours as Dropbox's do; Dropbox rejects an access token once it has expired.
        val reply = JSONObject().put("access_token", "sl." + UUID.randomUUID()).put("token_type", "bearer").put("expires_in", 14400)
        accessTokens[reply.getString("access_token")] = email to refresh
        if (params["grant_type"] == "authorization_code") {
            reply.put("refresh_token", refresh).put("uid", account.uid).put("account_id", accountId(account))
            refreshTokens[refresh] = email
        }
        StandIns.reply(exchange, 200, reply.toString())
    }

    /** The API calls, as the bearer token's account. */
    private fun api(exchange: HttpExchange, path: String) {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val grant = accessTokens[token ?: ""]
        val account = grant?.let { accounts[it.first] }
        if (grant == null || account == null) {
            StandIns.reply(exchange, 401, """{"error_summary":"invalid_access_token/","error":{".tag":"invalid_access_token"}}""")
            return
        }
        val body = exchange.requestBody.readBytes()
        val arg = if (path == "/2/files/upload") JSONObject(exchange.requestHeaders.getFirst("Dropbox-API-Arg"))
            else body.decodeToString().let { if (it.startsWith("{")) JSONObject(it) else JSONObject() }
        val target = arg.optString("path").trimEnd('/')
        when (path) {
            "/2/users/get_current_account" -> StandIns.reply(exchange, 200, currentAccount(account).toString())
            "/2/auth/token/revoke" -> {
                // The token and the sign-in it came from: its refresh token and the tokens issued with it.
                accessTokens.values.removeAll { it.second == grant.second }
                refreshTokens.remove(grant.second)
                StandIns.reply(exchange, 200, "null")
            }
            "/2/files/list_folder" -> {
                if (target.isNotEmpty() && account.entries[target.lowercase()]?.isFolder != true) {
                    pathError(exchange, JSONObject().put(".tag", "not_found"))
                    return
                }
                val children = account.entries.values.filter { it.path.substringBeforeLast('/').equals(target, ignoreCase = true) }
                // The whole folder comes in one reply with has_more false. The cursor is accepted
                // by no call here, so list_folder/continue gets 404. A recursive argument is
                // ignored. Dropbox instead pages long listings, honours the cursor and lists
                // subfolders on request.
                StandIns.reply(exchange, 200, JSONObject().put("entries", JSONArray(children.sortedBy { it.path }.map { json(it) }))
                    .put("cursor", UUID.randomUUID().toString()).put("has_more", false).toString())
            }
            "/2/files/create_folder_v2" -> {
                // Any entry already at the path, file or folder, gives a conflict tagged folder,
                // and missing parent folders are not made. Dropbox tags a conflict with a file as
                // file and creates the missing parents.
                if (account.entries.containsKey(target.lowercase())) {
                    pathError(exchange, JSONObject().put(".tag", "conflict").put("conflict", JSONObject().put(".tag", "folder")))
                    return
                }
                val folder = Entry("id:" + ids.getAndIncrement(), displayPath(account, target), true)
                account.entries[target.lowercase()] = folder
                StandIns.reply(exchange, 200, JSONObject().put("metadata", json(folder)).toString())
            }
            "/2/files/upload" -> {
                // The app uploads in overwrite mode: a file of the same path is replaced.
                val existing = account.entries[target.lowercase()]?.takeIf { !it.isFolder }
                // An upload onto a folder's path replaces that folder with the file here, where
                // Dropbox answers with a conflict. The file metadata also lacks the content_hash
                // that Dropbox returns.
                val file = Entry(existing?.id ?: ("id:" + ids.getAndIncrement()), existing?.path ?: displayPath(account, target), false, body)
                account.entries[target.lowercase()] = file
                StandIns.reply(exchange, 200, json(file).toString())
            }
            else -> StandIns.reply(exchange, 404, "")
        }
    }

    private fun pathError(exchange: HttpExchange, error: JSONObject) = StandIns.reply(exchange, 409, JSONObject()
        .put("error_summary", "path/" + error.getString(".tag") + "/").put("error", JSONObject().put(".tag", "path").put("path", error)).toString())

    private fun currentAccount(account: Account): JSONObject {
        val names = AccountsStandIn.names(account.email)
        val display = names.joinToString(" ").ifEmpty { account.email }
        return JSONObject().put("account_id", accountId(account))
            .put("name", JSONObject().put("given_name", names.firstOrNull().orEmpty()).put("surname", names.drop(1).joinToString(" "))
                .put("familiar_name", names.firstOrNull().orEmpty()).put("display_name", display)
                .put("abbreviated_name", names.joinToString("") { it.take(1) }))
            .put("email", account.email).put("email_verified", true).put("disabled", false).put("locale", "en")
            .put("referral_link", "https://www.dropbox.com/referrals/" + account.uid).put("is_paired", false)
            .put("account_type", JSONObject().put(".tag", "basic"))
            .put("root_info", JSONObject().put(".tag", "user").put("root_namespace_id", account.uid).put("home_namespace_id", account.uid))
    }

    private fun json(entry: Entry): JSONObject {
        val json = JSONObject().put(".tag", if (entry.isFolder) "folder" else "file").put("name", entry.name).put("id", entry.id)
            .put("path_lower", entry.path.lowercase()).put("path_display", entry.path)
        if (!entry.isFolder) {
            val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(entry.modified)
            json.put("client_modified", time).put("server_modified", time).put("size", entry.bytes.size)
                .put("rev", "%09x".format(entry.modified.time))
        }
        return json
    }

    /** A new entry's path as shown: its folder's as that was made (paths are matched in lower case). */
    private fun displayPath(account: Account, path: String) =
        (account.entries[path.substringBeforeLast('/').lowercase()]?.path ?: path.substringBeforeLast('/')) + "/" + path.substringAfterLast('/')

    /** Dropbox's account ids are 40 characters. */
    private fun accountId(account: Account) = "dbid:" + account.uid.padStart(35, '0')

    private fun challenge(verifier: String) = Base64.getUrlEncoder().withoutPadding()
        .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))

    private fun html(text: String) = text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
}
