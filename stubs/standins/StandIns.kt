package standins

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * Stand-in for the servers the app talks to, which can't be had here: one HTTPS listener on
 * 127.0.0.1:443 that hands each request to the stand-in of its Host header; a host or path no
 * stand-in serves answers 404. The app reaches it by its own URLs: the hosts file beside this one
 * (-Djdk.net.hosts.file) names every server host as this machine, and the certificate of
 * standins.p12 (-Dstandins.keystore) is the one of truststore.p12 (-Djavax.net.ssl.trustStore).
 * It starts once per JVM: in the README's start (StartApp) and in the tests that need a server.
 * Robolectric loads these classes once per sandbox, so the hosts' table lives in the JVM's
 * properties: the listener bound first serves the stand-ins of the sandbox that started last.
 */
object StandIns {

    @Suppress("UNCHECKED_CAST")
    private val byHost = System.getProperties().computeIfAbsent("standins.hosts") {
        ConcurrentHashMap<String, HttpHandler>()
    } as MutableMap<String, HttpHandler>

    /** Every request the listener took, as "METHOD host/path", for a run to look at. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val requests = System.getProperties().computeIfAbsent("standins.requests") {
        java.util.concurrent.CopyOnWriteArrayList<String>()
    } as MutableList<String>

    @JvmStatic
    @Synchronized
    fun start() {
        serve(AccountsStandIn, *AccountsStandIn.HOSTS)
        serve(OrgServicesStandIn, *OrgServicesStandIn.HOSTS)
        serve(SignStandIn, *SignStandIn.HOSTS)
        serve(ScannerBackendStandIn, *ScannerBackendStandIn.HOSTS)
        serve(TranslateStandIn, *TranslateStandIn.HOSTS)
        serve(WorkDriveStandIn, *WorkDriveStandIn.HOSTS)
        serve(NotebookStandIn, *NotebookStandIn.HOSTS)
        serve(ExpenseStandIn, *ExpenseStandIn.HOSTS)
        serve(SheetStandIn, *SheetStandIn.HOSTS)
        serve(GoogleDriveStandIn, *GoogleDriveStandIn.HOSTS)
        serve(OneDriveStandIn, *OneDriveStandIn.HOSTS)
        serve(DropboxStandIn, *DropboxStandIn.HOSTS)
        if (System.getProperties().putIfAbsent("standins.listener", "127.0.0.1:443") != null) return
        val keys = KeyStore.getInstance("PKCS12")
        val password = "changeit".toCharArray()
        File(System.getProperty("standins.keystore", "stubs/standins/standins.p12")).inputStream().use { keys.load(it, password) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers
        val tls = SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
        // One listener serves every host and every app the JVM starts, whose clients keep their
        // connections open; past the JDK server's default of 200 idle ones it closes each connection
        // after its answer, and a client's next request on it fails (end of file from server).
        System.setProperty("sun.net.httpserver.maxIdleConnections", "100000")
        HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            executor = Executors.newCachedThreadPool { Thread(it, "stand-in").apply { isDaemon = true } }
            createContext("/") { exchange ->
                val host = exchange.requestHeaders.getFirst("Host")?.substringBefore(':')?.lowercase()
                requests.add(exchange.requestMethod + " " + host + exchange.requestURI.path)
                try {
                    byHost[host]?.handle(exchange) ?: reply(exchange, 404, "")
                } catch (e: Exception) {
                    reply(exchange, 500, e.toString())
                }
            }
            start()
        }
    }

    /** Puts a stand-in on the listener for its hosts. */
    @JvmStatic
    fun serve(handler: HttpHandler, vararg hosts: String) = hosts.forEach { byHost[it] = handler }

    @JvmStatic
    fun reply(exchange: HttpExchange, status: Int, body: String, type: String = "application/json") =
        reply(exchange, status, body.toByteArray(), type)

    @JvmStatic
    fun reply(exchange: HttpExchange, status: Int, body: ByteArray, type: String) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
        exchange.close()
    }

    /** The query's and (for a form post) the body's parameters. */
    @JvmStatic
    fun params(exchange: HttpExchange): Map<String, String> {
        val body = if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true)
            exchange.requestBody.readBytes().decodeToString() else ""
        return listOfNotNull(exchange.requestURI.rawQuery, body).flatMap { it.split('&') }.filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
    }
}
