/*
 * Handles move and rename requests from the web client. It parses the request body, reads oldPath
 * and newPath, then either moves or renames a PDF document or renames a folder through DataUtil.
 * Afterwards it flags the app's main screen for refresh and returns the resulting listing JSON.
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

class MoveDispatcher(private var context: Context) : BaseContextDispatcher(context) {

    override fun handle(session: IHTTPSession): Response {
        val files = HashMap<String, String>()
        try {
            // Parsing the body first lets form fields from a POST appear in session.parameters. An
            // IO failure returns a plain error text, and a ResponseException returns its own
            // status and message.
            session.parseBody(files)
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            return Response.newFixedLengthResponse("Internal Error IO Exception: " + ioe.message)
        } catch (re: NanoHTTPD.ResponseException) {
            re.printStackTrace()
            return Response.newFixedLengthResponse(re.status, NanoHTTPD.MIME_PLAINTEXT, re.message)
        }

        val oldPath: String? = session.parameters["oldPath"]?.get(0)
        val newPath: String? = session.parameters["newPath"]?.get(0)

        // When either path is missing, an empty response body is returned and nothing is changed.
        if(oldPath.isNullOrEmpty() || newPath.isNullOrEmpty()) {
            return Response.newFixedLengthResponse("")
        }
        var fileListing: String

        // A request counts as a document operation only when both paths contain ".pdf", ignoring
        // case. Anything else is treated as a folder rename.
        if (oldPath.contains(".pdf", true) && newPath.contains(".pdf", true)) {
            // "/Folder/Doc.pdf" splits into ["", "Folder", "Doc.pdf"] (size 3), giving folder
            // "Folder" and name "Doc.pdf". "/Doc.pdf" splits into ["", "Doc.pdf"], so the folder
            // stays null and the name is at index 1.
            val oldPathList = oldPath.split("/")
            var oldFolderName: String? = null
            if (oldPathList.size == 3) oldFolderName = oldPathList[1]
            val key = if (oldPathList.size == 3) oldPathList[2] else oldPathList[1]

            val newPathList = newPath.split("/")
            var newFolderName: String? = null
            if (newPathList.size == 3) newFolderName = newPathList[1]
            val value = if (newPathList.size == 3) newPathList[2] else newPathList[1]

            // replace is case-sensitive, so only a lowercase ".pdf" is removed, even though the
            // check above ignores case.
            val keyValue = key.replace(".pdf", "")
            val valueValue = value.replace(".pdf", "")

            // Same document name means a move into another folder, otherwise a rename
            fileListing = if (keyValue == valueValue) {
                // A move passes only the destination folder (null for the top level) and the
                // document name.
                DataUtil.moveDocument(newFolderName, valueValue)
            } else {
                DataUtil.renameDocument(keyValue, valueValue)
            }
            val userPref = UserPreferences(DocScanApplication.context)
            userPref.saveShouldRefreshMainScreenPreference(true)
        } else {
            // Folder renames pass both full paths unchanged.
            fileListing = DataUtil.renameFolder(oldPath, newPath)
            val userPref = UserPreferences(DocScanApplication.context)
            userPref.saveShouldRefreshMainScreenPreference(true)

        }

        return Response.newFixedLengthResponse(Status.OK, "text/json", fileListing)
    }
}
