package com.zoho.android.documentscanner.utils.scanTable

import android.os.Handler
import android.os.Looper
import com.zoho.android.documentscanner.services.share.MultipleShareDoc
import org.jsoup.Jsoup
import java.io.File
import java.util.concurrent.Executors

/**
 * Turns the HTML of a scanned table into a spreadsheet file that Excel and other spreadsheet apps
 * open: an HTML workbook (.xls) holding the page's tables, each with its rows in a <tbody> (the
 * form Zoho Sheet's upload reads), header cells and colspan/rowspan as the scan has them.
 */
class ExcelGenerator {

    /**
     * Writes the workbook for [html] to [xlsPath] on a background thread, then calls [onDone] on
     * the main thread (also when writing failed; the file is then missing or partial). Workbooks
     * are written one at a time in the order asked, so their callbacks come in that order too
     * (the multi-share hands its files on at the last document's).
     */
    fun generateExcel(html: String, xlsPath: String, onDone: () -> Unit) {
        exporter.execute {
            try {
                File(xlsPath).writeText(buildWorkbook(html), Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Handler(Looper.getMainLooper()).post { onDone() }
        }
    }

    /** As above; [callback] hears of the written workbook, or of its failure when none was written. */
    fun generateExcel(html: String, xlsPath: String, callback: MultipleShareDoc.ExcelCallback) =
        generateExcel(html, xlsPath) {
            if (File(xlsPath).exists()) callback.getFilecallback(arrayListOf()) else callback.onFailure(xlsPath)
        }

    /** The workbook's HTML for the tables in [html] (an empty table when there is none). */
    fun buildWorkbook(html: String): String {
        // Parsing puts every table's rows into a <tbody>.
        val tables = Jsoup.parse(html).select("table").filter { it.parents().none { p -> p.tagName() == "table" } }
        val body = if (tables.isEmpty()) "<table><tbody></tbody></table>" else tables.joinToString("\n") { it.outerHtml() }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"></head><body>\n$body\n</body></html>\n"
    }

    companion object {
        private val exporter = Executors.newSingleThreadExecutor { Thread(it, "excel-export").apply { isDaemon = true } }
    }
}
