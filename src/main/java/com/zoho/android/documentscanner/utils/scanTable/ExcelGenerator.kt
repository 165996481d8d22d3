package com.zoho.android.documentscanner.utils.scanTable

import android.os.Handler
import android.os.Looper
import com.zoho.android.documentscanner.services.share.MultipleShareDoc
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import java.io.File
import java.util.concurrent.Executors

/**
 * Turns the HTML of a scanned table into a spreadsheet file that Excel and other spreadsheet apps
 * open: an XML Spreadsheet 2003 (SpreadsheetML) workbook with one worksheet per HTML table.
 * Cells keep their text (numbers become Number cells), header cells are bold, and colspan/rowspan
 * become merged cells.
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

    /** The SpreadsheetML text for the tables in [html] (an empty sheet when there is none). */
    fun buildWorkbook(html: String): String {
        val document = Jsoup.parse(html)
        val tables = document.select("table")
        val sb = StringBuilder()
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
        sb.append("<?mso-application progid=\"Excel.Sheet\"?>\n")
        sb.append("<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" ")
        sb.append("xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n")
        sb.append("<Styles><Style ss:ID=\"header\"><Font ss:Bold=\"1\"/></Style></Styles>\n")
        if (tables.isEmpty()) {
            sb.append("<Worksheet ss:Name=\"Sheet1\"><Table/></Worksheet>\n")
        } else {
            tables.forEachIndexed { index, table ->
                appendWorksheet(sb, table, "Sheet${index + 1}")
            }
        }
        sb.append("</Workbook>\n")
        return sb.toString()
    }

    private fun appendWorksheet(sb: StringBuilder, table: Element, name: String) {
        sb.append("<Worksheet ss:Name=\"").append(escape(name)).append("\"><Table>\n")
        // Columns still covered by a rowspan from an earlier row: column index -> rows left.
        val covered = HashMap<Int, Int>()
        // Only this table's own rows (not those of a nested table).
        val rows = table.select("tr").filter { it.closest("table") == table }
        for (row in rows) {
            sb.append("<Row>")
            var column = 0
            for (cell in row.children().filter { it.tagName() == "td" || it.tagName() == "th" }) {
                while ((covered[column] ?: 0) > 0) column++
                val colspan = cell.attr("colspan").toIntOrNull()?.coerceAtLeast(1) ?: 1
                val rowspan = cell.attr("rowspan").toIntOrNull()?.coerceAtLeast(1) ?: 1
                sb.append("<Cell ss:Index=\"").append(column + 1).append('"')
                if (colspan > 1) sb.append(" ss:MergeAcross=\"").append(colspan - 1).append('"')
                if (rowspan > 1) sb.append(" ss:MergeDown=\"").append(rowspan - 1).append('"')
                if (cell.tagName() == "th") sb.append(" ss:StyleID=\"header\"")
                sb.append('>')
                val text = cell.wholeText().trim().replace(Regex("\\s+"), " ")
                // Numbers become Number cells, except codes with leading zeros such as "007".
                val plain = text.replace(",", "")
                val leadingZero = plain.length > 1 && plain.startsWith("0") && !plain.startsWith("0.")
                if (plain.toDoubleOrNull() != null && !leadingZero) {
                    sb.append("<Data ss:Type=\"Number\">").append(plain).append("</Data>")
                } else {
                    sb.append("<Data ss:Type=\"String\">").append(escape(text)).append("</Data>")
                }
                sb.append("</Cell>")
                if (rowspan > 1) {
                    for (c in column until column + colspan) covered[c] = rowspan
                }
                column += colspan
            }
            sb.append("</Row>\n")
            // One row done: every rowspan still running covers one row less.
            val keys = covered.keys.toList()
            for (k in keys) {
                val left = (covered[k] ?: 0) - 1
                if (left <= 0) covered.remove(k) else covered[k] = left
            }
        }
        sb.append("</Table></Worksheet>\n")
    }

    private fun escape(text: String): String = text
        .replace("&", "&amp;")
        .replace("<", "&lt;")
        .replace(">", "&gt;")
        .replace("\"", "&quot;")

    companion object {
        private val exporter = Executors.newSingleThreadExecutor { Thread(it, "excel-export").apply { isDaemon = true } }
    }
}
