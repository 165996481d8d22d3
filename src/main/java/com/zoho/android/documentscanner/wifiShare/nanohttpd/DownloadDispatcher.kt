/*
 * Serves downloads to the web client based on the "path" parameter. The exact path
 * "/WiFiShare.txt" returns a JSON theme configuration built by getConfigJson. Any other path names
 * a PDF whose document record is checked through DataUtil, and locked or trashed documents get
 * DataUtil's response instead of the file. Otherwise getPDFFile opens the file inside the
 * PdfGenerator output directory and the stream is sent chunked; a request with no path falls
 * through to the generic error string.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd

import android.content.Context

import com.google.gson.Gson
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.wifiShare.model.ConfigEntity
import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status
import com.zoho.android.documentscanner.wifiShare.util.DataUtil

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class DownloadDispatcher(private val context: Context) : BaseContextDispatcher(context) {
    override fun handle(session: IHTTPSession): Response {
        // "/WiFiShare.txt" serves the theme configuration instead of a file
        if (session.parameters.containsKey("path")) {
            if (session.parameters["path"]?.get(0)?.equals("/WiFiShare.txt") == true) {
                return Response.newFixedLengthResponse(Status.OK, "text/json", getConfigJson())
            }
        }

        if (session.parameters.containsKey("path")) {
            if (session.parameters["path"]?.get(0)?.equals("/WiFiShare.txt") != true) {
                // The last segment is taken: index 2 for "/Work/Invoice.pdf" and index 1 for
                // "/Invoice.pdf". Despite its name, folderName holds that file segment.
                val folderDocFileNames = session.parameters["path"]!![0].split("/")
                val folderName = if (folderDocFileNames.size == 3) {
                    folderDocFileNames[2]
                } else {
                    folderDocFileNames[1]
                }
                val document = DataUtil.getDocumentForDocName(folderName.removeSuffix(".pdf"))
                if (document != null && (document.trashed || document.locked)) {
                    return Response.newFixedLengthResponse(DataUtil.getLockedOrTrashedResponse(document))
                }
                // A null stream, returned for a missing file or for a name that resolves outside
                // the directory, becomes a 404 with the generic error text.
                val pdf = getPDFFile(folderName)
                    ?: return Response.newFixedLengthResponse(Status.NOT_FOUND, "text/plain", context.resources.getString(R.string.something_went_wrong))
                return Response.newChunkedResponse(Status.OK, "application/pdf", pdf)
            }
        }

        return Response.newFixedLengthResponse(context.resources.getString(R.string.something_went_wrong))
    }

    private fun getPDFFile(fName: String): InputStream? {
        val path = PdfGenerator(DocScanApplication.context).path.absolutePath
        val baseDir = File(path)
        val file = File(path + File.separator + fName)
        // The canonical path must lie strictly under the base directory plus a separator. With
        // base "/data/pdf", the name "../x.pdf" resolves to "/data/x.pdf" and is refused, and so
        // is a path into a sibling directory such as "/data/pdfx/".
        if (!file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
            return null
        }
        if (file.exists()) {
            return FileInputStream(file)
        }
        return null
    }

    // Maps the current app theme to the color used by the web client
    private fun getConfigJson(): String {
        val array = ArrayList<ConfigEntity>()
        val themeColor = ConfigEntity()
        // Dark mode always yields "FFFFFF". An app theme not listed below leaves the field null,
        // which Gson omits by default, so the output is "[{}]".
        if (ThemeUtils.isDarkMode(DocScanApplication.context)) {
            themeColor.themeColor = "FFFFFF"
        } else {
            when (ThemeUtils.getCurrentAppTheme(DocScanApplication.context)) {
                "#007AFE" -> themeColor.themeColor = "default"

                "#45A317" -> themeColor.themeColor = "45A317"

                "#AE30D1" -> themeColor.themeColor = "AE30D1"

                "#EB5D0C" -> themeColor.themeColor = "FC7C1B"

                "#F44133" -> themeColor.themeColor = "ED4D3F"
            }
        }
        array.add(themeColor)
        val search = Gson().toJson(array)
        return search
    }
}
