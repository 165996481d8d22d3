/*
 * Handles a folder-creation request from the web client: it parses the request body, reads the
 * first "path" parameter and passes it to createFolder. createFolder strips slashes, looks up
 * existing folders through FolderHelper and, when that lookup finds none, builds, stamps and saves
 * a new folder, then sets the main-screen refresh preference. Body parsing runs before the
 * parameters are read, and a parse failure ends the request early with an error response.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd

import android.content.Context

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession
import com.zoho.android.documentscanner.wifiShare.protocols.http.NanoHTTPD
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response

import java.io.IOException
import java.util.Date
import java.util.HashMap

class CreateDispatcher(private val context: Context) : BaseContextDispatcher(context) {
    private var folderHelper: FolderHelper? = null
    override fun handle(session: IHTTPSession): Response {
        val files: MutableMap<String, String> = HashMap()

        try {
            // On IOException the reply carries the exception message with the default status; a
            // ResponseException keeps its own status and is sent as plain text.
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
        val paramName = session.parameters["path"]
        createFolder(paramName?.get(0))
        return Response.newFixedLengthResponse(context.resources.getString(R.string.something_went_wrong))
    }

    // Creates the folder only when no folder with the same name exists yet
    private fun createFolder(folderName: String?) {
        if (!folderName.isNullOrEmpty()) {
            // Every slash is removed, so "/Receipts/" becomes "Receipts"; a lookup that returns
            // null also skips creation.
            val folderNameFiltered = folderName.replace("/", "")
            val similarFolder = getFolderHelper().getFolderWithName(folderNameFiltered)
            if (similarFolder != null && similarFolder.isEmpty()) {
                val folder = FolderHelper.createNewFolder()
                folder.uploadFolderLocalVer = Date()
                folder.folderName = folderNameFiltered
                FolderHelper.saveFolder(folder)
                val userPreferences = UserPreferences(DocScanApplication.context)
                userPreferences.saveShouldRefreshMainScreenPreference(true)
            }
        }
    }

    /**
     * FolderHelper is used here as a singleton object, and the field just caches that reference on
     * the first call.
     */
    fun getFolderHelper(): FolderHelper {
        if (folderHelper == null) {
            folderHelper = FolderHelper
        }
        return folderHelper!!
    }
}
