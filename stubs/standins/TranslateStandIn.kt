package standins

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import org.json.JSONObject

/**
 * Stand-in for the translation service the app asks for a signed-in user (`oauth/querytranslate`
 * on `gadgets.<base domain>/api/google/translate/v1/`). No served package translates, so it
 * answers the request's text marked with the target language ("[de] text"); it translates to the
 * ISO 639-1 languages (LANGUAGES, which the backend stand-in lists as the translation languages). A
 * request without an OAuth token is refused, as is one without a target language or with another one.
 */
object TranslateStandIn : HttpHandler {

    val HOSTS = arrayOf("gadgets.zoho.com")

    /** The languages it translates to, by code. */
    val LANGUAGES: List<String> = java.util.Locale.getISOLanguages().toList()

    override fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod + " " + exchange.requestURI.path != "POST /api/google/translate/v1/oauth/querytranslate")
            return StandIns.reply(exchange, 404, "")
        if (exchange.requestHeaders.getFirst("Authorization")?.startsWith("Zoho-oauthtoken ") != true)
            return StandIns.reply(exchange, 401, """{"code":"401","status":"failure","message":"Invalid OAuth token"}""")
        val params = StandIns.params(exchange)
        val target = params["target"]
        if (target.isNullOrEmpty() || target !in LANGUAGES)
            return StandIns.reply(exchange, 400, """{"code":"400","status":"failure","message":"No target language"}""")
        val text = exchange.requestBody.readBytes().decodeToString()
        val translated = JSONObject().put("translatedText", "[$target] $text").put("detectedSourceLanguage", params["source"])
        StandIns.reply(exchange, 200, JSONObject().put("code", "200").put("status", "success").put("response", translated).toString())
    }
}
