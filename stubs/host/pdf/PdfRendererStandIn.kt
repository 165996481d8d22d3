// Stand-in for Android's PDF renderer, android.graphics.pdf.PdfRenderer, whose engine (the hidden
// PdfProcessor over the native pdfium) the host lacks: a Robolectric shadow of that engine, listed
// in robolectric.properties' shadows=, so PdfRenderer's own checks run as on a device. It opens the
// descriptor's PDF with Apache PDFBox; a file that is no PDF fails "Unable to load the document!"
// (IOException) and a locked one "Password required to access document" (SecurityException), as
// the real one does; pages have their size in points, and render draws the page into the bitmap.
package host.pdf

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.awt.geom.AffineTransform
import java.awt.image.BufferedImage
import java.io.FileInputStream
import java.io.IOException

@Implements(PdfProcessor::class, isInAndroidSdk = false)
class PdfRendererStandIn {
    private var pdf: PDDocument? = null

    @Implementation
    fun __constructor__() {
    }

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        ensurePdfDestroyed()
        pdf = try {
            PdfPages.open(PdfPages.read(input), params?.password)
        } catch (e: InvalidPasswordException) {
            throw SecurityException("Password required to access document")
        } catch (e: IOException) {
            throw IOException("Unable to load the document!")
        }
    }

    @Implementation
    fun getNumPages(): Int = pdf!!.numberOfPages

    @Implementation
    fun getPageWidth(pageNum: Int): Int = PdfPages.width(pdf!!, pageNum)

    @Implementation
    fun getPageHeight(pageNum: Int): Int = PdfPages.height(pdf!!, pageNum)

    @Implementation
    fun retainPage(pageNum: Int) {
    }

    @Implementation
    fun releasePage(pageNum: Int) {
    }

    // As the framework does: without a transform the page fills the clip (or the whole bitmap).
    @Implementation
    fun renderPage(pageNum: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams, renderFormFields: Boolean) {
        val area = clip ?: Rect(0, 0, bitmap.width, bitmap.height)
        val place = transform?.let { m -> FloatArray(9).also { m.getValues(it) }.let { AffineTransform(it[0], it[3], it[1], it[4], it[2], it[5]) } }
            ?: AffineTransform(area.width().toDouble() / getPageWidth(pageNum), 0.0, 0.0, area.height().toDouble() / getPageHeight(pageNum), area.left.toDouble(), area.top.toDouble())
        PdfPages.render(pdf!!, pageNum, bitmap, area, place)
    }

    @Implementation
    fun ensurePdfDestroyed() {
        pdf?.close()
        pdf = null
    }
}

/** What the PDF stand-ins share: reading a descriptor, opening, page sizes and drawing a page. */
object PdfPages {
    @JvmStatic
    fun read(input: ParcelFileDescriptor): ByteArray =
        FileInputStream(input.fileDescriptor).let { it.channel.position(0); it.readBytes() }

    @JvmStatic
    fun open(bytes: ByteArray, password: String?): PDDocument = Loader.loadPDF(bytes, password ?: "")

    /** Width and height in points, as the page shows (turned pages swap them). */
    @JvmStatic
    fun width(pdf: PDDocument, page: Int): Int = pdf.getPage(page).let { if (it.rotation % 180 == 0) it.cropBox.width else it.cropBox.height }.toInt()

    @JvmStatic
    fun height(pdf: PDDocument, page: Int): Int = pdf.getPage(page).let { if (it.rotation % 180 == 0) it.cropBox.height else it.cropBox.width }.toInt()

    /** Draws the page, placed by a points-to-pixels transform, over what the bitmap holds within area. */
    @JvmStatic
    fun render(pdf: PDDocument, page: Int, bitmap: Bitmap, area: Rect, place: AffineTransform) {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB)
        image.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
        val graphics = image.createGraphics()
        graphics.clipRect(area.left, area.top, area.width(), area.height())
        graphics.transform(place)
        // PDFBox clears the page's area first, to the background colour.
        graphics.background = java.awt.Color.WHITE
        PDFRenderer(pdf).renderPageToGraphics(page, graphics)
        graphics.dispose()
        image.getRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
        bitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }
}
