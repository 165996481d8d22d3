package standins

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import org.json.JSONArray
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.apache.pdfbox.rendering.PDFRenderer
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

/**
 * Stand-in for the e-sign service (`https://sign.<base domain>/api/v1/`), a plain stand-in of it
 * for the calls the sign SDK makes on the app's paths: the current user (the signed-in account of
 * the request's token, on the free plan), account creation, user settings, field types, document
 * upload, self-sign request create and get, a request document's PDF and its pages' images (a zip),
 * signing and the profile.
 * What the app sends is kept for the JVM's life and later calls answer from it. Before its
 * account is created a user has no account_id and the account's calls answer 3001 (no
 * organisation), as the SDK reads it.
 * Signing records the signature, initial and stamp images and the field data with the request and
 * marks it completed; the request's PDF becomes the uploaded one with the signature image drawn in
 * each signature field the signer placed on it (its page, from 0, and its place in points from the
 * page's top left), or at the foot of its last page when no field came with the signing (Apache PDFBox).
 */
object SignStandIn : HttpHandler {

    val HOSTS = arrayOf("sign.zoho.com")

    /** The service's JSON type, which the SDK reads an error body's code under. */
    private const val JSON = "application/json;charset=UTF-8"

    class Account(val zuid: String, val email: String) {
        var accountId: String? = null
        var orgName = ""
        /** profile_details as given: company, job_title, time_zone, date_format and the images. */
        val profile = JSONObject()
    }

    class Document(val id: String, val name: String, var pdf: ByteArray, val pages: Int)

    class Request(val id: String, val actionId: String, val owner: Account, val name: String, val documents: List<Document>) {
        var status = "draft"
        var signedTime = 0L
        /** The images and field data the signer sent. */
        val signature = ConcurrentHashMap<String, ByteArray>()
        var fields = ""
    }

    val accounts = ConcurrentHashMap<String, Account>()
    private val documents = ConcurrentHashMap<String, Document>()
    val requests = ConcurrentHashMap<String, Request>()
    private val nextId = AtomicLong(31_000_000_001L)

    /** The field types the service offers: name and category. */
    private val FIELD_TYPES = listOf("Signature" to "image", "Initial" to "image", "Stamp" to "image", "Image" to "image",
        "Name" to "textfield", "Email" to "textfield", "Company" to "textfield", "Jobtitle" to "textfield",
        "Textfield" to "textfield", "Date" to "datefield", "CustomDate" to "datefield", "Checkbox" to "checkbox",
        "Radiogroup" to "radiogroup", "Dropdown" to "dropdown", "Attachment" to "attachment")

    override fun handle(exchange: HttpExchange) {
        val (email, zuid) = AccountsStandIn.accountOf(exchange.requestHeaders.getFirst("Authorization")?.substringAfter("Zoho-oauthtoken ", ""))
            ?: return StandIns.reply(exchange, 401, error(9041, "Invalid Oauth token"), JSON)
        val account = accounts.computeIfAbsent(zuid) { Account(zuid, email) }
        val path = exchange.requestURI.path.removePrefix("/api/v1/").trimEnd('/').split('/')
        val route = exchange.requestMethod + " " + path.mapIndexed { i, part -> if (i % 2 == 1 && path[0] == "requests") "{}" else part }.joinToString("/")
        if (account.accountId == null && route != "GET currentuser" && route != "POST accounts") {
            return StandIns.reply(exchange, 400, error(3001, "Organization does not exist"), JSON)
        }
        when (route) {
            "GET currentuser" -> ok(exchange, JSONObject().put("users", user(account)))
            "POST accounts" -> createAccount(exchange, account)
            "GET users/settings" -> ok(exchange, JSONObject().put("settings", JSONObject().put("request_default",
                JSONObject().put("expiration_days", 15).put("predefined_reasons_visible_sign", JSONArray()))))
            "GET fieldtypes" -> ok(exchange, JSONObject().put("field_types", JSONArray(FIELD_TYPES.mapIndexed { i, (name, category) ->
                JSONObject().put("field_type_id", (i + 1).toString()).put("field_type_name", name)
                    .put("field_category", category).put("is_mandatory", category == "image" && name != "Image")
            })))
            "POST documents" -> upload(exchange)
            "POST requests" -> createRequest(exchange, account)
            "GET requests/{}" -> request(exchange, account, path[1]) { ok(exchange, JSONObject().put("requests", details(it))) }
            "GET requests/{}/documents/{}/pdf" -> request(exchange, account, path[1]) { request ->
                request.documents.firstOrNull { it.id == path[3] }?.let { StandIns.reply(exchange, 200, it.pdf, "application/pdf") }
                    ?: StandIns.reply(exchange, 404, error(4004, "Document does not exist"), JSON)
            }
            "GET requests/{}/documents/{}/zip" -> request(exchange, account, path[1]) { request ->
                request.documents.firstOrNull { it.id == path[3] }?.let { StandIns.reply(exchange, 200, pageImages(it.pdf), "application/zip") }
                    ?: StandIns.reply(exchange, 404, error(4004, "Document does not exist"), JSON)
            }
            "POST requests/{}/sign" -> request(exchange, account, path[1]) { sign(exchange, it) }
            "PUT profile" -> updateProfile(exchange, account)
            else -> StandIns.reply(exchange, 404, "")
        }
    }

    private fun createAccount(exchange: HttpExchange, account: Account) {
        if (account.accountId == null) {
            account.orgName = StandIns.params(exchange)["org_name"].orEmpty()
            account.accountId = nextId.getAndIncrement().toString()
        }
        val organisation = JSONObject().put("org_id", account.accountId).put("org_name", account.orgName).put("license_type", "Free")
            .put("is_admin", true).put("is_default", true).put("created_time", System.currentTimeMillis()).put("plan_id", 0).put("plan_name", "Free")
        ok(exchange, JSONObject().put("accounts", JSONObject().put("account_id", account.accountId).put("ZSOID", account.accountId)
            .put("org_name", account.orgName).put("created_time", System.currentTimeMillis())
            .put("organizations", JSONArray().put(organisation)).put("users", JSONArray().put(user(account)))))
    }

    private fun upload(exchange: HttpExchange) {
        val file = parts(exchange)["file"] ?: return StandIns.reply(exchange, 400, error(4001, "No file uploaded"), JSON)
        val document = Document(nextId.getAndIncrement().toString(), file.first, file.second,
            runCatching { Loader.loadPDF(file.second).use { it.numberOfPages } }.getOrDefault(0))
        if (document.pages == 0) return StandIns.reply(exchange, 400, error(4005, "Not a PDF document"), JSON)
        documents[document.id] = document
        ok(exchange, JSONObject().put("documents", JSONObject().put("document_ids", JSONArray().put(document(document, 0)))))
    }

    private fun createRequest(exchange: HttpExchange, account: Account) {
        val data = JSONObject(String(parts(exchange)["data"]?.second ?: ByteArray(0))).getJSONObject("requests")
        val ids = data.getJSONArray("document_ids").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
            .sortedBy { it.optInt("document_order") }.map { it.getString("document_id") }
        val chosen = ids.mapNotNull { documents[it] }
        if (chosen.size != ids.size || chosen.isEmpty()) return StandIns.reply(exchange, 400, error(4004, "Document does not exist"), JSON)
        val request = Request(nextId.getAndIncrement().toString(), nextId.getAndIncrement().toString(), account,
            data.optString("request_name").ifEmpty { chosen.first().name }, chosen)
        requests[request.id] = request
        ok(exchange, JSONObject().put("requests", details(request)))
    }

    /** Signing: the images and field data are kept with the request, which is completed. */
    private fun sign(exchange: HttpExchange, request: Request) {
        if (request.status == "completed") return StandIns.reply(exchange, 400, error(4022, "Document already signed"), JSON)
        val parts = parts(exchange)
        for (name in listOf("signature", "initial", "stamp")) parts[name]?.let { request.signature[name] = it.second }
        request.fields = parts["data"]?.second?.let { String(it) }.orEmpty()
        val places = signaturePlaces(request.fields)
        request.signature["signature"]?.let { image -> request.documents.forEach { document ->
            document.pdf = withSignature(document.pdf, image, places?.filter { it.optString("document_id") == document.id })
        } }
        request.status = "completed"
        request.signedTime = System.currentTimeMillis()
        ok(exchange, JSONObject())
    }

    /**
     * The signature fields among the placed image fields of the signing's actions (as the self-sign
     * data sends them: requests.actions[].fields.image_fields[]), or null when it sent no fields.
     */
    private fun signaturePlaces(data: String): List<JSONObject>? {
        val actions = runCatching { JSONObject(data).getJSONObject("requests").getJSONArray("actions") }.getOrNull() ?: return null
        val signatureTypeId = (FIELD_TYPES.indexOfFirst { it.first == "Signature" } + 1).toString()
        return (0 until actions.length()).flatMap { i ->
            val fields = actions.getJSONObject(i).optJSONObject("fields")?.optJSONArray("image_fields") ?: JSONArray()
            (0 until fields.length()).map { fields.getJSONObject(it) }
        }.filter { it.optString("field_type_id") == signatureTypeId }.takeIf { it.isNotEmpty() }
    }

    /**
     * The PDF with [image] drawn in each of [places] (page, and x, y, width, height from the page's
     * top left), or with none given at the lower right of its last page, a third of the page wide.
     */
    private fun withSignature(pdf: ByteArray, image: ByteArray, places: List<JSONObject>?): ByteArray = Loader.loadPDF(pdf).use { document ->
        val picture = PDImageXObject.createFromByteArray(document, image, "signature")
        fun draw(page: org.apache.pdfbox.pdmodel.PDPage, x: Float, y: Float, width: Float, height: Float) =
            PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, true).use { it.drawImage(picture, x, y, width, height) }
        if (places == null) {
            val page = document.getPage(document.numberOfPages - 1)
            val width = page.mediaBox.width / 3
            draw(page, page.mediaBox.upperRightX - width * 1.1f, page.mediaBox.lowerLeftY + width * 0.1f, width, width * picture.height / picture.width)
        }
        for (place in places.orEmpty()) {
            val page = document.getPage(place.getInt("page_no"))
            val height = place.getDouble("height").toFloat()
            draw(page, page.mediaBox.lowerLeftX + place.getDouble("x_value").toFloat(),
                page.mediaBox.upperRightY - place.getDouble("y_value").toFloat() - height, place.getDouble("width").toFloat(), height)
        }
        ByteArrayOutputStream().also { document.save(it) }.toByteArray()
    }

    /** A zip of the PDF's pages as JPEG images "1.jpg", "2.jpg", … in page order, a point a pixel (PDFBox renders them). */
    private fun pageImages(pdf: ByteArray): ByteArray = Loader.loadPDF(pdf).use { document ->
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for (i in 0 until document.numberOfPages) {
                zip.putNextEntry(ZipEntry("${i + 1}.jpg"))
                ImageIO.write(PDFRenderer(document).renderImage(i), "jpg", zip)
                zip.closeEntry()
            }
        }
        out.toByteArray()
    }

    private fun updateProfile(exchange: HttpExchange, account: Account) {
        val parts = parts(exchange)
        parts["data"]?.let { data ->
            val details = JSONObject(String(data.second)).optJSONObject("profile_details") ?: JSONObject()
            for (key in details.keys()) account.profile.put(key, details.get(key))
        }
        for (name in listOf("signature", "initial", "stamp")) parts[name]?.let {
            account.profile.put(name, Base64.getEncoder().encodeToString(it.second))
        }
        ok(exchange, JSONObject(), "Profile updated successfully")
    }

    private fun request(exchange: HttpExchange, account: Account, id: String, answer: (Request) -> Unit) =
        requests[id]?.takeIf { it.owner === account }?.let(answer) ?: StandIns.reply(exchange, 404, error(4003, "Request does not exist"), JSON)

    private fun user(account: Account): JSONObject {
        val names = AccountsStandIn.names(account.email)
        val profile = JSONObject(account.profile.toString()).put("first_name", names.firstOrNull().orEmpty())
            .put("last_name", names.drop(1).joinToString(" ")).put("email", account.email)
        return JSONObject().put("user_email", account.email).put("ZUID", account.zuid).put("user_id", account.zuid)
            .put("first_name", names.firstOrNull().orEmpty()).put("last_name", names.drop(1).joinToString(" "))
            .put("license_type", "Free").put("is_owner", account.accountId != null).put("is_admin", account.accountId != null)
            .put("ZSOID", account.accountId.orEmpty()).put("account_id", account.accountId).put("language", "en")
            .put("payment_url", "").put("IAM_photo_url", "").put("photo_url", "").put("logo_url", "").put("branding", "")
            .put("documents_used", requests.values.count { it.owner === account && it.status == "completed" })
            .put("profile_details", profile).put("features", JSONObject().put("attachment_field", false))
    }

    private fun details(request: Request): JSONObject {
        val names = AccountsStandIn.names(request.owner.email)
        val signed = request.status == "completed"
        val action = JSONObject().put("action_id", request.actionId).put("action_type", "SIGN").put("request_id", request.id)
            .put("recipient_email", request.owner.email).put("recipient_name", names.joinToString(" ")).put("signing_order", 1)
            .put("action_status", if (signed) "SIGNED" else "NOACTION").put("allow_signing", !signed).put("fields", JSONArray())
        return JSONObject().put("request_id", request.id).put("request_name", request.name).put("request_status", request.status)
            .put("self_sign", true).put("is_sequential", true).put("owner_id", request.owner.zuid).put("owner_email", request.owner.email)
            .put("owner_first_name", names.firstOrNull().orEmpty()).put("owner_last_name", names.drop(1).joinToString(" "))
            .put("requester_email", request.owner.email).put("requester_name", names.joinToString(" "))
            .put("sign_submitted_time", request.signedTime).put("action_time", request.signedTime)
            .put("document_ids", JSONArray(request.documents.mapIndexed { order, document -> document(document, order) }))
            .put("actions", JSONArray().put(action))
    }

    private fun document(document: Document, order: Int) = JSONObject().put("document_id", document.id)
        .put("document_name", document.name).put("document_size", document.pdf.size).put("total_pages", document.pages)
        .put("document_order", order.toString())

    private fun ok(exchange: HttpExchange, body: JSONObject, message: String = "") =
        StandIns.reply(exchange, 200, body.put("code", 0).put("status", "success").put("message", message).toString(), JSON)

    private fun error(code: Int, message: String) = JSONObject().put("code", code).put("status", "failure").put("message", message).toString()

    /** A multipart body's parts by name: the file name (or "") and the bytes. */
    private fun parts(exchange: HttpExchange): Map<String, Pair<String, ByteArray>> =
        standins.parts(exchange).associate { it.name to ((it.fileName ?: "") to it.bytes) }
}
