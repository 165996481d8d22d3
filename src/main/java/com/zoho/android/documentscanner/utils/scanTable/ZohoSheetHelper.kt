/*
 * Extracts every table element from an HTML fragment, wraps them in the sheet start and end tags,
 * writes the result to the given file and returns the same string.
 */
package com.zoho.android.documentscanner.utils.scanTable

import android.content.Context
import com.zoho.android.documentscanner.sync.converters.HtmlTags
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import java.io.File
import java.io.FileWriter
import org.jsoup.Jsoup

object ZohoSheetHelper {

    @JvmStatic
    fun exportSheetHtml(context: Context, htmlData: String, filePath: String?): String {
        val html = Jsoup.parseBodyFragment(htmlData)
        val tableElements = html.getElementsByTag(HtmlTags.TABLE_TAG.tag)
        val stringBuilder = StringBuilder()
        stringBuilder.append(HtmlTags.STARTING_SHEETS_TAGS.tag)
        // Elements.toString joins each table's outer HTML with newlines; with no tables only the
        // wrapper tags remain.
        stringBuilder.append(tableElements.toString())
        stringBuilder.append(HtmlTags.ENDING_SHEETS_TAGS.tag)
        val storageUtils = StorageUtils(context)
        val stringToBeWritten = stringBuilder.toString()
        try {
            val file = File(filePath)
            if (file.parentFile != null) {
                file.parentFile.mkdirs()
            }
            if (!file.exists()) {
                file.createNewFile()
            }
            // FileWriter replaces any existing content rather than appending.
            val writer = FileWriter(filePath)
            writer.use {
                writer.write(stringToBeWritten)
                writer.flush()
            }
        } catch (e: Exception) {
            val exceptionString = "exception in writing file : " + e.message
            Log.logDebug("BOW", exceptionString)
            Log.logException(e)
        }
        return stringBuilder.toString()
    }

}
