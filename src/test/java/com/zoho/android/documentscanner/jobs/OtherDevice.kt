package com.zoho.android.documentscanner.jobs

import android.net.Uri
import com.zoho.android.documentscanner.activities.browserSignsIn
import org.json.JSONObject
import standins.StandIns
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection

// Another device of the same account (a tablet): it signs in on the accounts page and makes its own
// calls to the backend with its token and its device id, so its changes reach this app only by sync.
class OtherDevice(email: String) {

    private val token: String

    init {
        StandIns.start()
        val redirect = "tablet://signin"
        val code = browserSignsIn(Uri.parse("https://accounts.zoho.com/oauth/v2/auth?client_id=tablet&response_type=code&redirect_uri=$redirect"), email)
            .getQueryParameter("code")
        token = JSONObject(post("https://accounts.zoho.com/oauth/v2/token", null,
            "grant_type=authorization_code&client_id=tablet&redirect_uri=$redirect&code=$code")).getString("access_token")
    }

    // A new document of this device, of a type with its smart data if given; its id on the backend.
    fun newDocument(name: String, type: String = "document", smartData: JSONObject? = null): String =
        JSONObject(post("https://scanner.zoho.com/api/v1/document", token,
            "JSONString=" + URLEncoder.encode(JSONObject().put("name", name).put("document_type", type).putOpt("smart_data", smartData).toString(), "UTF-8")))
            .getString("document_id")

    // A new page of one of its documents, its photo the original image.
    fun newPage(documentId: String, photo: java.io.File) {
        val part = { name: String, file: String, body: ByteArray -> "--page\r\nContent-Disposition: form-data; name=\"$name\"$file\r\n\r\n".toByteArray() + body + "\r\n".toByteArray() }
        post("https://scanner.zoho.com/api/v1/document/$documentId/page", token, "", "multipart/form-data; boundary=page",
            part("JSONString", "", "{}".toByteArray()) + part("attachment", "; filename=\"${photo.name}\"", photo.readBytes()) + "--page--\r\n".toByteArray())
    }

    private fun post(url: String, token: String?, form: String, type: String = "application/x-www-form-urlencoded", body: ByteArray = form.toByteArray()): String {
        val post = URL(url).openConnection() as HttpsURLConnection
        post.doOutput = true
        post.setRequestProperty("Content-Type", type)
        post.setRequestProperty("X-ZOHO-Request-From", "tablet")
        token?.let { post.setRequestProperty("Authorization", "Zoho-oauthtoken $it") }
        post.outputStream.use { it.write(body) }
        return post.inputStream.use { it.readBytes().decodeToString() }
    }
}
