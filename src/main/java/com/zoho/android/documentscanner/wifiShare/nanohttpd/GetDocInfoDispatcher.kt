/*
 * Answers whether the web client may proceed with the document named by the first "path"
 * parameter. After parsing the body it takes the last path segment, strips ".pdf" and looks the
 * document up through DataUtil. Locked or trashed documents get DataUtil's response as OK
 * text/json. Every other case with a path, including one where no document matches, gets a success
 * JSON built from FolderDocResponse.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd

import android.content.Context

import com.google.gson.Gson
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.wifiShare.model.FolderDocResponse
import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession
import com.zoho.android.documentscanner.wifiShare.protocols.http.NanoHTTPD
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status
import com.zoho.android.documentscanner.wifiShare.util.DataUtil

import java.io.IOException
import java.util.HashMap

class GetDocInfoDispatcher(private val context: Context) : BaseContextDispatcher(context) {

    override fun handle(session: IHTTPSession): Response {
        val files: MutableMap<String, String> = HashMap()
        try {
            // Parse failures end the request here: IO errors return their message, and a
            // ResponseException returns its own status.
            session.parseBody(files)
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            return Response.newFixedLengthResponse(
                "Internal Error IO Exception: " + ioe.message
            )
        } catch (re: NanoHTTPD.ResponseException) {
            re.printStackTrace()
            return Response.newFixedLengthResponse(
                re.status, "text/plain", re.message
            )
        }
        if (session.parameters.containsKey("path")) {
            val folderDocFileNames = session.parameters["path"]!![0].split("/")
            // Three parts mean "/folder/name.pdf", so index 2 is the name; otherwise index 1 is
            // used.
            val folderName = if (folderDocFileNames.size == 3) {
                folderDocFileNames[2]
            } else {
                folderDocFileNames[1]
            }
            val document = DataUtil.getDocumentForDocName(folderName.removeSuffix(".pdf"))
            if (document != null && (document.locked || document.trashed)) {
                return Response.newFixedLengthResponse(
                    Status.OK,
                    "text/json",
                    DataUtil.getLockedOrTrashedResponse(document)
                )
            }
            val response = FolderDocResponse()
            response.code = 200
            response.message = "Can proceed with document"
            response.status = "success"
            return Response.newFixedLengthResponse(Status.OK, "text/json", Gson().toJson(response))
        }
        // Without a path parameter the reply is the generic localized error text.
        return Response.newFixedLengthResponse(context.resources.getString(R.string.something_went_wrong))
    }
}
