/*
 * Handles delete requests: after parsing the body it reads the first "path" parameter and treats
 * it as a document when it contains ".pdf" in any case, and as a folder otherwise. Document paths
 * are split into an optional folder and a name and passed to DataUtil.trashDocument; folder paths
 * have their slashes stripped and go to DataUtil.trashFolder. Whatever message DataUtil returns is
 * sent back as OK text/json.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd

import android.content.Context

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession
import com.zoho.android.documentscanner.wifiShare.protocols.http.NanoHTTPD
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status
import com.zoho.android.documentscanner.wifiShare.util.DataUtil

import java.io.IOException
import java.util.HashMap

class DeleteDispatcher(private val context: Context) : BaseContextDispatcher(context) {
    override fun handle(session: IHTTPSession): Response {
        val files: MutableMap<String, String> = HashMap()

        try {
            session.parseBody(files)
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            return Response.newFixedLengthResponse(
                "Internal Error IO Exception: " + ioe.message
            )
        } catch (re: NanoHTTPD.ResponseException) {
            re.printStackTrace()
            return Response.newFixedLengthResponse(re.status, "text/plain", re.message)
        }

        val paramName = session.parameters["path"]
        val path = paramName?.get(0)
        // A missing or empty path gets an empty body and trashes nothing.
        return if (path.isNullOrEmpty()) {
            Response.newFixedLengthResponse("")
        } else {
            val message: String
            // A path containing ".pdf" points at a document, anything else at a folder
            if (path.contains(".pdf", true)) {
                // For "/Work/Invoice.pdf" the split gives ["", "Work", "Invoice.pdf"], so the
                // folder is "Work" and the name is "Invoice"; "/Invoice.pdf" gives two parts, a
                // null folder and the name "Invoice".
                val folderDocFileNames = path.split("/")
                val folderName =
                    if (folderDocFileNames.size == 3) folderDocFileNames[1] else null
                val docNameSys =
                    (if (folderDocFileNames.size == 3) folderDocFileNames[2] else folderDocFileNames[1]).replace(
                        ".pdf",
                        ""
                    )
                message = DataUtil.trashDocument(folderName, docNameSys)
                // Only the document branch sets the main-screen refresh flag.
                val userPreferences = UserPreferences(DocScanApplication.context)
                userPreferences.saveShouldRefreshMainScreenPreference(true)
            } else {
                val folderName = path.replace("/", "")
                message = DataUtil.trashFolder(folderName)
            }
            Response.newFixedLengthResponse(
                Status.OK,
                "text/json",
                message
            )
        }
    }
}
