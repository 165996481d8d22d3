package standins

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for the app's own backend, `https://scanner.<base domain>/api/v1/` (and the guests'
 * fixed host): a small working replacement of the calls the app makes (sync/requestHelper/SyncApi),
 * written from those calls and what their listeners read. Each account (the e-mail of the request's
 * `Authorization: Zoho-oauthtoken` token, from the accounts stand-in) has its own store of folders,
 * documents, pages with their image files, tags and their associations, reminders, preferences,
 * devices and the sync events its changes make; later calls answer from it. A page's recognised
 * text is kept with it, and a document's smart data (a business card's details) as the device that made
 * the document gave it. An event is not handed
 * back to the device that made it (`X-ZOHO-Request-From`). The plans on sale are the free and paid
 * plans of the app's bundled templates; an account's own plan is always the free one.
 * The config of the AI features says which of them this stand-in serves. The OCR languages are those
 * the machine's tesseract reads, the translation languages those the translation stand-in translates
 * to. Each account has one CRM organisation (made on its first call) with the Leads and Contacts
 * modules; a document's business card pushed into one of them is kept as a record of it.
 */
object ScannerBackendStandIn : HttpHandler {

    val HOSTS = arrayOf("scanner.zoho.com", "scanner.company.example")

    private const val API = "/api/v1/"
    private const val FREE_PLAN = "com.zoho.scanner.essential"
    private const val ROOT = "-1"

    /** One account's store; the maps hold the resources as the API answers them. */
    class Account(val email: String, val zuid: String) {
        val folders = LinkedHashMap<String, JSONObject>()
        val documents = LinkedHashMap<String, JSONObject>()
        val pages = LinkedHashMap<String, JSONObject>()
        /** Page id -> image type (as uploaded) -> the image file. */
        val images = HashMap<String, MutableMap<String, ByteArray>>()
        val tags = LinkedHashMap<String, JSONObject>()
        /** Document id -> its tags' ids. */
        val tagged = HashMap<String, MutableSet<String>>()
        val reminders = LinkedHashMap<String, JSONObject>()
        val workflows = LinkedHashMap<String, JSONObject>()
        val actions = LinkedHashMap<String, JSONObject>()
        val integrations = LinkedHashMap<String, JSONObject>()
        /** The app lock's password as the app sent it, with this server's salt; empty when none is set. */
        val password = JSONObject()
        val preference = JSONObject()
        val devices = LinkedHashMap<String, JSONObject>()
        val events = ArrayList<JSONObject>()
    }

    private val accounts = ConcurrentHashMap<String, Account>()
    private val nextId = AtomicLong(3_000_000_000_001L)
    private var lastTime = 0L

    /** The store of an account, for a run to look at. */
    fun account(email: String): Account? = accounts[email]

    private class Request(val exchange: HttpExchange, val method: String, val path: List<String>, val query: Map<String, String>) {
        val parts: Map<String, ByteArray> by lazy { multipart(exchange) }
        val form: Map<String, String> by lazy { StandIns.params(exchange) }

        /** The JSON payload: a form field or a multipart part named JSONString. */
        fun json(): JSONObject = JSONObject(form["JSONString"] ?: parts["JSONString"]?.decodeToString() ?: "{}")
    }

    override fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        if (!uri.path.startsWith(API)) return StandIns.reply(exchange, 404, "")
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val request = Request(exchange, exchange.requestMethod, uri.path.removePrefix(API).trim('/').split('/'), query)
        val guestReply = guestCall(request)
        if (guestReply != null) return send(exchange, guestReply)
        val token = exchange.requestHeaders.getFirst("Authorization")?.substringAfter("Zoho-oauthtoken ", "")
        val (email, zuid) = AccountsStandIn.accountOf(token)
            ?: return StandIns.reply(exchange, 401, """{"code":401,"status":"failure","message":"invalid_oauthtoken"}""")
        val account = accounts.computeIfAbsent(email) { Account(email, zuid) }
        val device = exchange.requestHeaders.getFirst("X-ZOHO-Request-From")
        val reply = synchronized(account) { call(account, device, request) }
        if (reply == null) StandIns.reply(exchange, 404, """{"code":404,"status":"failure","message":"not found"}""") else send(exchange, reply)
    }

    private fun send(exchange: HttpExchange, reply: Any) = when (reply) {
        is ByteArray -> StandIns.reply(exchange, 200, reply, "image/jpeg")
        else -> StandIns.reply(exchange, 200, (reply as JSONObject).put("code", 200).put("status", "success").toString())
    }

    /** The calls made with no account: the features' config, the plans on sale, the AI and OCR services. */
    private fun guestCall(r: Request): Any? = when (r.method + " " + r.path.joinToString("/")) {
        "GET config/features" -> JSONObject().put("features", JSONObject().put("scanner_ai", JSONObject()
            .put("document_summary", JSONObject().put("enabled", true).put("service_available", true))
            .put("document_detect", JSONObject().put("enabled", true).put("service_available", true))
            .put("business_card", JSONObject().put("enabled", false).put("service_available", false))))
        "GET payment/plans/supported" -> planTemplate(r.query["source"])?.getString("scanner_plan_id")?.let { plan ->
            val terms = if (plan == FREE_PLAN) emptyList() else listOf("monthly", "yearly")
            JSONObject().put("plan_details", JSONArray().put(JSONObject().put("scanner_plan_id", plan).put("supported_plans",
                JSONArray(terms.map { JSONObject().put("plan_platform_id", "$plan.$it").put("title", it) }))))
        }
        "GET payment/plans/details" -> listOf("FREE", "PAID").mapNotNull { planTemplate(it) }.firstOrNull { it.getString("scanner_plan_id") == r.query["scanner_plan_id"] }
        "POST ocr/text" -> r.parts["attachment"]?.let { image ->
            recognise(image, r.query["lang_code"])?.let { JSONObject().put("details", JSONArray().put(JSONObject().put("content", it))) }
        }
        "POST ai/extractinfo" -> r.parts["attachment"]?.let { image -> recognise(image, null) }?.let { text ->
            when (r.query["action"]) {
                "document_detection" -> JSONObject().put("detected_type", typeOf(text))
                "document_summary" -> JSONObject().put("document_summary",
                    Regex("""(?<=[.!?])\s+""").split(text.replace(Regex("""\s+"""), " ").trim()).take(2).joinToString(" "))
                else -> null
            }
        }
        "GET ocr/languages" -> JSONObject().put("languages", JSONArray(tesseractLanguages().mapNotNull { code ->
            java.util.Locale.getISOLanguages().firstOrNull { java.util.Locale(it).isO3Language == code }?.let { language(it, false) }
        }))
        "GET translate/languages" -> JSONObject().put("languages", JSONArray(TranslateStandIn.LANGUAGES.map { language(it, true) }))
        else -> null
    }

    private fun language(code: String, translatable: Boolean) = JSONObject().put("language_code", code)
        .put("language_name", java.util.Locale(code).getDisplayLanguage(java.util.Locale.ENGLISH)).put("is_translatable", translatable)

    private fun tesseractLanguages() = ProcessBuilder("tesseract", "--list-langs").start().inputStream.bufferedReader().readLines()

    /** The page's text, as Debian's tesseract-ocr reads it in the page's language (English if none or not installed). */
    private fun recognise(image: ByteArray, language: String?): String? {
        val file = java.io.File.createTempFile("page", ".jpg").apply { writeBytes(image) }
        try {
            val wanted = language?.let { runCatching { java.util.Locale(it).isO3Language }.getOrNull() }
            val process = ProcessBuilder("tesseract", file.path, "stdout", "-l", wanted?.takeIf { it in tesseractLanguages() } ?: "eng")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val text = process.inputStream.bufferedReader().readText()
            return if (process.waitFor() == 0) text else null
        } finally {
            file.delete()
        }
    }

    /** A page's type from the words on it. */
    private fun typeOf(text: String): String {
        val words = text.lowercase()
        return when {
            listOf("receipt", "subtotal", "total", "cash", "change due").any { it in words } -> "RECEIPT"
            listOf("date of birth", "identity", "licence", "license", "passport").any { it in words } -> "ID_CARD"
            Regex("""[\w.]+@[\w.]+""").containsMatchIn(words) && words.lines().count { it.isNotBlank() } <= 8 -> "BUSINESS_CARD"
            listOf("signature", "please fill", "applicant").any { it in words } -> "FORM"
            else -> "DOCUMENT"
        }
    }

    /** The plan on sale from a source (FREE or PAID) with its features, as the app bundles them for use offline. */
    private fun planTemplate(source: String?) = source?.let { java.io.File("src/main/assets/InAppPurchaseFiles/${it.lowercase()}_feature_template.json") }
        ?.takeIf { it.isFile }?.let { JSONObject(it.readText()) }

    private fun freePlan() = JSONObject().put("scanner_plan_id", FREE_PLAN).put("source", "FREE").put("plan_name", "Free")
        .put("plan_status", 1).put("platform", "ANDROID")

    private fun call(a: Account, device: String?, r: Request): Any? {
        val p = r.path
        val id = p.getOrNull(1)
        if (p[0] == "crm" || p.getOrNull(2) == "integration") return crmCall(a, r)
        return when (r.method + " " + p[0] + "/" + p.size) {
            "GET user/2" -> when (id) {
                "profile" -> JSONObject().put("zuid", a.zuid).put("name", a.email.substringBefore('@'))
                    .put("user_status", "ACTIVE").put("user_preference", JSONObject(a.preference.toString()))
                "preference" -> JSONObject(a.preference.toString())
                "password" -> JSONObject(a.password.toString()).put("is_enabled", a.password.length() > 0)
                else -> null
            }
            "PUT user/2" -> when (id) {
                "preference" -> r.json().let { prefs ->
                    prefs.keys().forEach { a.preference.put(it, prefs.get(it)) }
                    event(a, device, "USER_PREFERENCE", "0", "UPDATE", a.preference)
                    JSONObject(a.preference.toString())
                }
                "password" -> if (a.password.length() == 0) null else password(a, device, r.json(), "UPDATE")
                else -> null
            }
            "POST user/2" -> if (id == "password") password(a, device, r.json().put("server_salt", newId()).put("is_enabled", true), "CREATE") else null
            "PUT user/3" -> if (id == "password" && p[2] == "setting" && a.password.length() > 0) password(a, device, r.json(), "UPDATE") else null
            "DELETE user/2" -> if (id == "password" && a.password.length() > 0) {
                a.password.keys().asSequence().toList().forEach { a.password.remove(it) }
                event(a, device, "USER_PASSWORD", "0", "DELETE", JSONObject())
                JSONObject()
            } else null
            "POST workflow/1" -> create(a, device, a.workflows, "WORKFLOW", "workflow_id", r.json())
            "GET workflow/1" -> JSONObject().put("workflows", JSONArray(a.workflows.values.toList()))
            "GET workflow/2" -> a.workflows[id]
            "PUT workflow/2" -> update(a, device, a.workflows[id], "WORKFLOW", r.json())
            "DELETE workflow/2" -> a.workflows.remove(id)?.also { event(a, device, "WORKFLOW", id!!, "DELETE", it) }
            "POST workflow/3" -> if (id in a.workflows) create(a, device, a.actions, "WORKFLOW_ACTION", "action_id", r.json().put("workflow_id", id)) else null
            "GET workflow/3" -> if (id in a.workflows) JSONObject().put("actions", JSONArray(a.actions.values.filter { it.getString("workflow_id") == id })) else null
            "GET workflow/4" -> a.actions[p[3]]?.takeIf { it.getString("workflow_id") == id }
            "PUT workflow/4" -> update(a, device, a.actions[p[3]]?.takeIf { it.getString("workflow_id") == id }, "WORKFLOW_ACTION", r.json())
            "DELETE workflow/4" -> a.actions[p[3]]?.takeIf { it.getString("workflow_id") == id }?.also {
                a.actions.remove(p[3])
                event(a, device, "WORKFLOW_ACTION", p[3], "DELETE", it)
            }
            "POST integrations/1" -> create(a, device, a.integrations, "INTEGRATION", "integration_id", r.json())
            "GET integrations/1" -> JSONObject().put("integrations", JSONArray(a.integrations.values.toList()))
            "GET integrations/2" -> a.integrations[id]
            "PUT integrations/2" -> update(a, device, a.integrations[id], "INTEGRATION", r.json())
            "POST device/1" -> JSONObject().put("registration_id", newId()).put("os_type", r.json().optString("os_type", "ANDROID"))
                .put("registration_time", now()).also { a.devices[it.getString("registration_id")] = it }
            "DELETE device/1" -> a.devices.remove(device ?: "")
            "GET payment/3" -> when (p[1] + "/" + p[2]) {
                "subscription/details" -> JSONObject().put("plan_detail", freePlan())
                "feature/consumptions" -> JSONObject().put("feature_consumptions", JSONArray().put(JSONObject()
                    .put("feature_id", "com.zoho.scanner.storage").put("consumptions", JSONArray().put(JSONObject()
                        .put("name", "storage").put("unit", "bytes").put("user_type", "FREE")
                        .put("value", a.images.values.sumOf { files -> files.values.sumOf { it.size.toLong() } }.toString())))))
                else -> null
            }
            "GET syncevent/1" -> syncEvents(a, device, r.query)
            "GET syncevent/2" -> if (id == "state") JSONObject().put("event_received_time", a.events.lastOrNull()?.getLong("event_received_time") ?: now()) else null
            "GET resources/1" -> resources(a, r.query)
            "POST folder/1" -> create(a, device, a.folders, "FOLDER", "folder_id", r.json()).also { it.put("parent_id", it.optString("parent_id", ROOT)) }
            "GET folder/2" -> a.folders[id]
            "PUT folder/2" -> update(a, device, a.folders[id], "FOLDER", r.json())
            "DELETE folder/2" -> status(a, device, a.folders[id], "FOLDER", 51, "TRASH")
            "POST document/1" -> create(a, device, a.documents, "DOCUMENT", "document_id", r.json()).also { it.put("parent_id", it.optString("parent_id", ROOT)) }
            "GET document/2" -> a.documents[id]
            "PUT document/2" -> update(a, device, a.documents[id], "DOCUMENT", r.json())
            "DELETE document/2" -> status(a, device, a.documents[id], "DOCUMENT", 51, "TRASH")
            "PUT document/3" -> a.documents[id]?.let { document ->
                when (p[2]) {
                    "move" -> (r.query["move_to"] ?: ROOT).let { to ->
                        if (to != ROOT && to !in a.folders) null else update(a, device, document, "DOCUMENT", JSONObject().put("parent_id", to))
                    }
                    "tag" -> null
                    else -> null
                }
            }
            "GET document/3" -> a.documents[id]?.let {
                when (p[2]) {
                    "page" -> pagesOf(a, id!!).let { pages -> JSONObject().put("pages", JSONArray(pages)).put("offset", 0).put("limit", 100) }
                    "tag" -> JSONObject().put("tag_ids", JSONArray(a.tagged[id].orEmpty().toList()))
                    "smartdata" -> it.optJSONObject("smart_data")?.let { data -> JSONObject(data.toString()) }
                    else -> null
                }
            }
            "POST document/3" -> if (p[2] == "page") a.documents[id]?.let { addPage(a, device, id!!, r) } else null
            "PUT document/4" -> if (p[2] == "tag") a.documents[id]?.let { tagJoin(a, device, id!!, p[3], r.json()) }
                else a.pages[p[3]]?.takeIf { p[2] == "page" && it.getString("document_id") == id }?.let { update(a, device, it, "PAGE", r.json()) }
            "GET document/4" -> a.pages[p[3]]?.takeIf { p[2] == "page" && it.getString("document_id") == id }
            "DELETE document/4" -> a.pages[p[3]]?.takeIf { p[2] == "page" && it.getString("document_id") == id }?.let { page ->
                a.pages.remove(page.getString("page_id"))
                a.images.remove(page.getString("page_id"))
                event(a, device, "PAGE", page.getString("page_id"), "DELETE", page)
                page.put("resource_status", 61)
            }
            "POST document/4" -> a.pages[p[3]]?.takeIf { p[2] == "page" && it.getString("document_id") == id }?.let { page ->
                val type = r.query["page_image_type"] ?: return@let null
                val file = r.parts["attachment"] ?: return@let null
                a.images.getOrPut(p[3]) { LinkedHashMap() }[type] = file
                page.put("page_image_types", JSONArray(a.images[p[3]]!!.keys.toList())).put("modified_time", now())
                event(a, device, "PAGE_IMAGE", p[3], "UPDATE_CONTENT", JSONObject().put("page_id", p[3]).put("document_id", id))
                page
            }
            "GET document/5" -> if (p[2] == "page" && p[4] == "content") a.images[p[3]]?.get(r.query["page_image_type"]) else null
            "POST tag/1" -> create(a, device, a.tags, "TAG", "tag_id", r.json())
            "GET tag/1" -> JSONObject().put("tags", JSONArray(window(a.tags.values.toList(), r.query)))
            "GET tag/2" -> a.tags[id]
            "DELETE tag/2" -> a.tags.remove(id)?.also { tag ->
                a.tagged.values.forEach { it.remove(id) }
                event(a, device, "TAG", id!!, "DELETE", tag)
            }
            "GET tag/3" -> if (p[2] == "resource" && id in a.tags)
                JSONObject().put("resource_ids", JSONArray(a.tagged.filterValues { id in it }.keys.toList())) else null
            "POST reminder/1" -> r.json().let { reminder ->
                if (reminder.optString("resource_id") !in a.documents) null
                else create(a, device, a.reminders, "REMINDER", "reminder_id", reminder)
            }
            "GET reminder/1" -> JSONObject().put("reminders", JSONArray(window(a.reminders.values.toList(), r.query)))
            "GET reminder/2" -> a.reminders[id]
            "PUT reminder/2" -> update(a, device, a.reminders[id], "REMINDER", r.json())
            "PUT reminder/3" -> if (p[2] == "status") update(a, device, a.reminders[id], "REMINDER", r.json()) else null
            "DELETE reminder/2" -> a.reminders.remove(id)?.also { event(a, device, "REMINDER", id!!, "DELETE", it) }
            "PUT trash/2" -> trash(a, device, p[1], r)
            "POST page/3" -> if (p[2] == "ocr") a.pages[id]?.let { page ->
                val ocr = r.json()
                val time = now()
                page.put("ocr", JSONObject().put("ocr_id", page.optJSONObject("ocr")?.optString("ocr_id") ?: newId()).put("page_id", id)
                    .put("content", ocr.opt("content")).put("ocr_language", ocr.opt("ocr_language"))
                    .put("created_time", page.optJSONObject("ocr")?.optLong("created_time") ?: time).put("modified_time", time))
                event(a, device, "PAGE", id!!, "OCR_UPDATED", JSONObject().put("page_id", id).put("document_id", page.getString("document_id")))
                JSONObject(page.getJSONObject("ocr").toString())
            } else null
            "GET page/3" -> if (p[2] == "ocr") a.pages[id]?.let { JSONObject((it.optJSONObject("ocr") ?: JSONObject().put("page_id", id)).toString()) } else null
            else -> null
        }
    }

    private fun now(): Long = synchronized(this) { maxOf(System.currentTimeMillis(), lastTime + 1).also { lastTime = it } }

    private fun newId() = nextId.getAndIncrement().toString()

    /** A change of the account, kept for the other devices' sync. */
    private fun event(a: Account, device: String?, model: String, resourceId: String, operation: String, properties: JSONObject) {
        val time = now()
        a.events.add(JSONObject().put("event_id", newId()).put("event_received_time", time).put("operation_time", time)
            .put("operation_by", a.zuid).put("operation_name", operation).put("resource_id", resourceId)
            .put("resource_type", model).put("event_properties", properties.toString()).put("origin", device ?: ""))
    }

    private fun syncEvents(a: Account, device: String?, query: Map<String, String>): JSONObject {
        val since = query["last_sync_time"]?.toLongOrNull() ?: 0L
        val offset = query["offset"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: 100
        val newer = a.events.filter { it.getLong("event_received_time") > since }
        val page = newer.drop(offset).take(limit)
        val reply = JSONObject().put("offset", offset).put("limit", limit)
            .put("sync_events", JSONArray(page.filter { it.getString("origin") != (device ?: "") }.map { event ->
                JSONObject(event.toString()).apply { remove("origin") }
            }))
        page.lastOrNull()?.let { reply.put("last_event_received_time", it.getLong("event_received_time")) }
        return reply
    }

    private fun create(a: Account, device: String?, into: MutableMap<String, JSONObject>, model: String, idName: String, json: JSONObject): JSONObject {
        val id = newId()
        val time = now()
        json.put(idName, id).put("resource_status", 1).put("status_modified_time", time)
            .put("created_time", json.optLong("created_time", time)).put("modified_time", json.optLong("modified_time", time))
        into[id] = json
        event(a, device, model, id, "CREATE", json)
        return json
    }

    private fun update(a: Account, device: String?, resource: JSONObject?, model: String, changes: JSONObject): JSONObject? {
        resource ?: return null
        changes.keys().forEach { resource.put(it, changes.get(it)) }
        resource.put("modified_time", changes.optLong("modified_time", now()))
        event(a, device, model, idOf(resource), "UPDATE", resource)
        return resource
    }

    private fun status(a: Account, device: String?, resource: JSONObject?, model: String, status: Int, operation: String): JSONObject? {
        resource ?: return null
        resource.put("resource_status", status).put("status_modified_time", now())
        event(a, device, model, idOf(resource), operation, resource)
        return resource
    }

    private fun idOf(resource: JSONObject) = listOf("page_id", "folder_id", "document_id", "tag_id", "reminder_id", "action_id", "workflow_id", "integration_id")
        .first { resource.has(it) }.let { resource.getString(it) }

    private fun password(a: Account, device: String?, changes: JSONObject, operation: String): JSONObject {
        changes.remove("current_password")
        changes.remove("old_password")
        changes.keys().forEach { a.password.put(it, changes.get(it)) }
        event(a, device, "USER_PASSWORD", "0", operation, JSONObject())
        return JSONObject(a.password.toString())
    }

    private fun <T> window(items: List<T>, query: Map<String, String>): List<T> =
        items.drop(query["offset"]?.toIntOrNull() ?: 0).take(query["limit"]?.toIntOrNull() ?: 100)

    /** Folders or documents, each as a resource of its type. */
    private fun resources(a: Account, query: Map<String, String>): JSONObject? {
        val type = query["resource_type"]
        val items = when (type) {
            "folder" -> a.folders.values.map { JSONObject(it.toString()).put("resource_id", it.getString("folder_id")) }
            "document" -> a.documents.values.map { document ->
                JSONObject(document.toString()).put("resource_id", document.getString("document_id"))
                    .put("is_tagged", a.tagged[document.getString("document_id")].orEmpty().isNotEmpty())
            }
            else -> return null
        }.onEach { it.put("resource_type", type) }
        val limit = query["limit"]?.toIntOrNull() ?: 100
        return JSONObject().put("resources", JSONArray(window(items, query))).put("offset", query["offset"]?.toIntOrNull() ?: 0)
            .put("limit", limit).put("resource_type", type)
    }

    private fun pagesOf(a: Account, documentId: String) =
        a.pages.values.filter { it.getString("document_id") == documentId }.sortedBy { it.getDouble("page_order") }

    /** A new page with its original image; it goes where target_page_index says, else last. */
    private fun addPage(a: Account, device: String?, documentId: String, r: Request): JSONObject? {
        val file = r.parts["attachment"] ?: return null
        val page = r.json()
        val pages = pagesOf(a, documentId)
        val index = page.optLong("target_page_index", pages.size.toLong() + 1).toInt().coerceIn(1, pages.size + 1)
        val before = pages.getOrNull(index - 2)
        val after = pages.getOrNull(index - 1)
        val order = when {
            after == null -> (before?.getDouble("page_order") ?: 0.0) + 1
            else -> ((before?.getDouble("page_order") ?: 0.0) + after.getDouble("page_order")) / 2
        }
        page.put("document_id", documentId).put("page_order", order).put("pre_cursor_page_id", before?.getString("page_id") ?: ROOT)
        page.remove("target_page_index")
        val created = create(a, device, a.pages, "PAGE", "page_id", page)
        a.images[created.getString("page_id")] = linkedMapOf("original" to file)
        created.put("page_image_types", JSONArray(listOf("original")))
        if (after != null) after.put("pre_cursor_page_id", created.getString("page_id"))
        return created
    }

    private fun tagJoin(a: Account, device: String?, documentId: String, action: String, json: JSONObject): JSONObject? {
        val ids = json.optJSONArray("tag_ids")?.let { array -> (0 until array.length()).map { array.getString(it) } } ?: return null
        if (ids.any { it !in a.tags }) return null
        val tags = a.tagged.getOrPut(documentId) { LinkedHashSet() }
        when (action) {
            "associate" -> tags.addAll(ids)
            "deassociate" -> tags.removeAll(ids.toSet())
            else -> return null
        }
        val reply = JSONObject().put("resource_id", documentId).put("tag_ids", JSONArray(ids)).put("associated_time", now())
        event(a, device, "DOCUMENT", documentId, if (action == "associate") "TAG_ASSOCIATE" else "TAG_DEASSOCIATE", reply)
        return reply
    }

    /** The trash: restore or delete the listed resources, or empty what was trashed before a time. */
    private fun trash(a: Account, device: String?, action: String, r: Request): JSONObject? {
        fun find(id: String) = a.documents[id]?.let { it to "DOCUMENT" } ?: a.folders[id]?.let { it to "FOLDER" }
        val ids = when (action) {
            "empty" -> {
                val before = r.query["trashed_before"]?.toLongOrNull() ?: Long.MAX_VALUE
                (a.folders.values + a.documents.values).filter {
                    it.getInt("resource_status") in 51..52 && it.getLong("status_modified_time") <= before
                }.map { idOf(it) }
            }
            "restore", "delete" -> r.json().optJSONArray("resource_ids")?.let { array -> (0 until array.length()).map { array.getString(it) } }
            else -> null
        } ?: return null
        val (done, failed) = ids.partition { find(it) != null }
        done.forEach { id ->
            val (resource, model) = find(id)!!
            if (action == "restore") status(a, device, resource, model, 1, "RESTORE")
            else {
                status(a, device, resource, model, 61, "DELETE")
                if (model == "DOCUMENT") pagesOf(a, id).forEach { a.pages.remove(it.getString("page_id")); a.images.remove(it.getString("page_id")) }
            }
        }
        return JSONObject().put("resource_ids", JSONArray(done)).put("failed_resource_ids", JSONArray(failed))
    }

    /** An account's CRM organisation and the cards pushed into its modules, by integration id. */
    class Crm(val orgId: String) {
        val records = LinkedHashMap<String, JSONObject>()
    }

    private val crms = ConcurrentHashMap<String, Crm>()
    private val CRM_MODULES = listOf("Leads", "Contacts")

    /** The CRM of an account, for a run to look at. */
    fun crm(email: String): Crm? = crms[email]

    /** The organisation, its modules, and a document's card pushed (POST) or pushed again (PUT its integration). */
    private fun crmCall(a: Account, r: Request): JSONObject? {
        val crm = crms.computeIfAbsent(a.email) { Crm(newId()) }
        val p = r.path
        when (r.method + " " + p.joinToString("/")) {
            "GET crm/orgs" -> return JSONObject().put("data", JSONObject().put("organizations", JSONArray().put(JSONObject().put("id", crm.orgId)
                .put("name", a.email.substringBefore('@')).put("default", "true").put("administrator", "true").put("type", "production")
                .put("user_status", "active"))))
            "GET crm/modules" -> return if (r.query["org"] != crm.orgId) null else JSONObject().put("data", JSONObject().put("modules",
                JSONArray(CRM_MODULES.map { JSONObject().put("api_name", it).put("module_name", it).put("status", "visible").put("access_type", "read_write") })))
        }
        if (p[0] != "document" || p[1] !in a.documents) return null
        val id = when {
            r.method == "POST" && p.size == 3 -> newId()
            r.method == "PUT" && p.size == 4 && p[3] in crm.records -> p[3]
            else -> return null
        }
        val push = r.json()
        val service = push.optJSONObject("integration")?.optJSONObject("service_details")
        val card = push.optJSONObject("smart_data")?.optJSONObject("data")
        if (service?.optString("org_id") != crm.orgId || service.optString("module") !in CRM_MODULES || card == null) return null
        val time = now()
        val record = JSONObject().put("integration_id", id).put("resource_id", p[1]).put("integrated_service", "ZOHO_CRM")
            .put("integrated_time", crm.records[id]?.getLong("integrated_time") ?: time).put("integrated_updated_time", time)
            .put("properties", JSONObject().put("org_id", crm.orgId).put("module", service.getString("module")).put("data", card).toString())
        crm.records[id] = record
        return JSONObject(record.toString())
    }

    /** The parts of a multipart/form-data body, by name. */
    private fun multipart(exchange: HttpExchange): Map<String, ByteArray> {
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: return emptyMap()
        if (!type.startsWith("multipart/")) return emptyMap()
        val boundary = ("--" + type.substringAfter("boundary=").trim('"')).toByteArray()
        val body = exchange.requestBody.readBytes()
        val parts = HashMap<String, ByteArray>()
        var start = indexOf(body, boundary, 0)
        while (start >= 0) {
            val headersStart = start + boundary.size + 2
            val headersEnd = indexOf(body, "\r\n\r\n".toByteArray(), headersStart)
            val next = indexOf(body, boundary, headersStart)
            if (headersEnd < 0 || next < 0) break
            val headers = body.copyOfRange(headersStart, headersEnd).decodeToString()
            Regex("""name="([^"]*)"""").find(headers)?.let { parts[it.groupValues[1]] = body.copyOfRange(headersEnd + 4, next - 2) }
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, what: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - what.size) {
            for (j in what.indices) if (data[i + j] != what[j]) continue@outer
            return i
        }
        return -1
    }
}
