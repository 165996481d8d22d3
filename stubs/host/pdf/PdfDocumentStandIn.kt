// Stand-in for Android's PDF writer, android.graphics.pdf.PdfDocument (native; under Robolectric
// its document is never made, so startPage fails "document is closed!"): a Robolectric shadow,
// listed in robolectric.properties' shadows=. A started page's canvas draws into a bitmap of the
// page's size (white, as a PDF page shows); finishPage keeps it; writeTo writes one PDF page per
// kept page, of the page's size in points, showing that bitmap, kept
// losslessly as the framework's writer keeps a drawn bitmap (Apache PDFBox).
package host.pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import org.apache.pdfbox.pdfwriter.compress.CompressParameters
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.awt.image.BufferedImage
import java.io.OutputStream

@Implements(PdfDocument::class)
class PdfDocumentStandIn {
    private val pages = mutableListOf<Pair<PdfDocument.PageInfo, Bitmap>>()
    private var current: Pair<PdfDocument.Page, Bitmap>? = null
    private var closed = false

    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        check(!closed) { "document is closed!" }
        check(current == null) { "Current page not finished!" }
        val bitmap = Bitmap.createBitmap(pageInfo.pageWidth, pageInfo.pageHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        // Page's constructor is private to the framework class.
        val page = PdfDocument.Page::class.java
            .getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
            .apply { isAccessible = true }
            .newInstance(Canvas(bitmap), pageInfo)
        current = page to bitmap
        return page
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page?) {
        check(!closed) { "document is closed!" }
        requireNotNull(page) { "page cannot be null" }
        check(page === current?.first) { "invalid page" }
        pages += page.info to current!!.second
        current = null
    }

    @Implementation
    fun writeTo(out: OutputStream) {
        check(!closed) { "document is closed!" }
        check(current == null) { "Current page not finished!" }
        PDDocument().use { pdf ->
            for ((info, bitmap) in pages) {
                val page = PDPage(PDRectangle(info.pageWidth.toFloat(), info.pageHeight.toFloat()))
                pdf.addPage(page)
                val image = LosslessFactory.createFromImage(pdf, bufferedImage(bitmap))
                PDPageContentStream(pdf, page).use { it.drawImage(image, 0f, 0f, page.mediaBox.width, page.mediaBox.height) }
            }
            // Saved aside first: PDFBox closes the stream it saves to, the framework's writeTo doesn't.
            // Plain objects, no object streams, as the framework's writer (PDF 1.4) writes them.
            out.write(java.io.ByteArrayOutputStream().also { pdf.save(it, CompressParameters.NO_COMPRESSION) }.toByteArray())
        }
    }

    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.first }

    // A document handle, so that the framework's own close() (and its close guard) sees an open document.
    @Implementation
    fun nativeCreateDocument(): Long = 1

    @Implementation
    fun nativeClose(document: Long) {
        closed = true
        pages.clear()
    }

    private fun bufferedImage(bitmap: Bitmap): BufferedImage {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_RGB)
            .apply { setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width) }
    }
}
