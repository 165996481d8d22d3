// Stand-in for a WebView's browser engine where the app prints HTML to PDF (the host has none): a
// Robolectric shadow of WebView, listed in robolectric.properties' shadows=, that is Robolectric's
// own WebView shadow plus two things. HTML handed over inline (loadDataWithBaseURL) to a web view
// in no layout, as the app builds one to print, loads as an engine loads it: the client hears the
// page start and finish. The print adapter
// (createPrintDocumentAdapter) lays out the loaded HTML's text, one line a row (a table row's cells
// side by side; no layout engine), on pages of the print attributes' media size, and writes them
// as a PDF (Apache PDFBox).
package host.pdf

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.webkit.WebView
import org.apache.pdfbox.pdfwriter.compress.CompressParameters
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.jsoup.Jsoup
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import java.io.FileOutputStream

@Implements(WebView::class)
class WebViewPrintStandIn : ShadowWebView() {

    // Only in no layout: a laid-out page's client goes on to measure and draw the page, which no
    // stand-in lays out.
    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        if (realView.parent == null) performSuccessfulPageLoadClientCallbacks()
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    @Implementation
    fun createPrintDocumentAdapter(documentName: String?): PrintDocumentAdapter =
        TextPrintAdapter(documentName ?: "default", lastLoadDataWithBaseURL?.data ?: lastLoadData?.data ?: "")

    @Implementation
    fun createPrintDocumentAdapter(): PrintDocumentAdapter = createPrintDocumentAdapter("default")

    private class TextPrintAdapter(private val name: String, html: String) : PrintDocumentAdapter() {
        private val lines = Jsoup.parse(html).body().let { body ->
            body.select("tr").map { row -> row.children().joinToString("   ") { it.text() } }
                .ifEmpty { listOfNotNull(body.text().ifEmpty { null }) }
        }
        private var page = PDRectangle.A4
        private val perPage get() = ((page.height - 2 * MARGIN) / LEADING).toInt()

        override fun onLayout(oldAttributes: PrintAttributes?, newAttributes: PrintAttributes, cancellationSignal: CancellationSignal?,
                              callback: LayoutResultCallback, extras: Bundle?) {
            newAttributes.mediaSize?.let { page = PDRectangle(it.widthMils * 72f / 1000, it.heightMils * 72f / 1000) }
            callback.onLayoutFinished(PrintDocumentInfo.Builder(name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(maxOf(1, (lines.size + perPage - 1) / perPage)).build(), true)
        }

        override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal?,
                             callback: WriteResultCallback) {
            val bytes = java.io.ByteArrayOutputStream()
            PDDocument().use { pdf ->
                val font = PDType1Font(Standard14Fonts.FontName.HELVETICA)
                for (chunk in lines.chunked(perPage).ifEmpty { listOf(emptyList()) }) {
                    val pdfPage = PDPage(page).also { pdf.addPage(it) }
                    PDPageContentStream(pdf, pdfPage).use { text ->
                        text.beginText()
                        text.setFont(font, FONT_SIZE)
                        text.setLeading(LEADING)
                        text.newLineAtOffset(MARGIN, page.height - MARGIN)
                        // Characters the standard font can't show print as "?".
                        chunk.forEach { line -> text.showText(line.map { c -> if (runCatching { font.encode(c.toString()) }.isSuccess) c else '?' }.joinToString("")); text.newLine() }
                        text.endText()
                    }
                }
                pdf.save(bytes, CompressParameters.NO_COMPRESSION)
            }
            FileOutputStream(destination.fileDescriptor).write(bytes.toByteArray())
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        }
    }

    private companion object {
        const val MARGIN = 36f
        const val FONT_SIZE = 11f
        const val LEADING = 15f
    }
}
