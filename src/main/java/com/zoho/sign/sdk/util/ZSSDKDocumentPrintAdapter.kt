/*
 * Turns a list of page bitmaps into a PDF for the Android print framework. Its companion produces
 * such bitmaps by rendering PDF files, including PDFs packed in an in-memory zip. The framework
 * calls onLayout first, which fixes the page count and replaces the shared PdfDocument. It then
 * calls onWrite, which draws each requested bitmap as one page, writes the document to the
 * destination and closes it. The document field passes state between the two callbacks and is
 * reset to null after every write or cancellation.
 */
package com.zoho.sign.sdk.util

import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class ZSSDKDocumentPrintAdapter(
    private val context: ZSSDKEditorActivity,
    private val bitmaps: ArrayList<Bitmap>,
    private val documentName: String
) : PrintDocumentAdapter() {

    /**
     * Created or replaced in onLayout, then filled and closed in onWrite; it is null between a
     * finished write and the next layout.
     */
    private var myPdfDocument: PdfDocument? = null
    /**
     * Copied from bitmaps.size at layout time, and onWrite loops only up to it, so bitmaps added
     * to the list after layout are not printed.
     */
    private var totalPages: Int = 0

    override fun onLayout(
        oldAttributes: PrintAttributes,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        metadata: Bundle?
    ) {
        totalPages = bitmaps.size
        // Closes the document left by an earlier layout pass before replacing it, since layout
        // runs again whenever the print attributes change.
        myPdfDocument?.close()
        myPdfDocument = PrintedPdfDocument(context, newAttributes)

        // Checked after the new document exists, so a cancelled layout still leaves a document for
        // a later write.
        if (cancellationSignal?.isCanceled == true) {
            callback?.onLayoutCancelled()
            return
        }

        // An empty bitmap list reports a layout failure instead of a zero-page document.
        if (totalPages > 0) {
            val info = PrintDocumentInfo.Builder(documentName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(totalPages)
                .build()
            // Passing true tells the framework the layout changed, so it requests a fresh write.
            callback?.onLayoutFinished(info, true)
        } else {
            callback?.onLayoutFailed("Page count is zero.")
        }
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?
    ) {
        // Falls back to a bare PdfDocument when no layout preceded this write, or when an earlier
        // write already closed the document.
        if (myPdfDocument == null) myPdfDocument = PdfDocument()
        // Pages are written in index order, and page i is drawn only if some requested range
        // contains it. For example, ranges 0-1 and 4-4 over six bitmaps produce pages 0, 1 and 4.
        // A null pages array writes no pages.
        for (i in 0 until totalPages) {
            if (pages != null) {
                for (range in pages) {
                    if (i in range.start..range.end) {
                        // The page size is the bitmap's pixel size, and the page number is its
                        // index in the list.
                        val pageInfo = PdfDocument.PageInfo.Builder(
                            bitmaps[i].width,
                            bitmaps[i].height,
                            i
                        ).create()
                        val page: PdfDocument.Page? = myPdfDocument?.startPage(pageInfo)

                        // Checked after startPage, so the started page is discarded along with the
                        // closed document, and the field is cleared for the next write.
                        if (cancellationSignal?.isCanceled == true) {
                            callback?.onWriteCancelled()
                            myPdfDocument?.close()
                            myPdfDocument = null
                            return
                        }

                        // Drawn unscaled at the origin, so it fills the page exactly because the
                        // page has the bitmap's dimensions.
                        page?.canvas?.drawBitmap(bitmaps[i], 0f, 0f, null)
                        myPdfDocument?.let { doc ->
                            page?.let { doc.finishPage(it) }
                        }
                        // Stops scanning ranges once the page is written, so overlapping ranges
                        // don't add the same page twice.
                        break
                    }
                }
            }
        }

        // The finally block closes and clears the document whether writing succeeds or fails.
        try {
            myPdfDocument?.writeTo(FileOutputStream(destination?.fileDescriptor))
        } catch (e: IOException) {
            callback?.onWriteFailed(e.toString())
            return
        } finally {
            myPdfDocument?.close()
            myPdfDocument = null
        }

        callback?.onWriteFinished(pages)
    }

    companion object {

        /**
         * Renders every page of the file at its own size into ARGB_8888 bitmaps, in page order. An
         * IOException is printed and the bitmaps rendered so far are returned, so an unreadable
         * file yields an empty list instead of an error.
         */
        fun renderPdfPages(pdfFile: File): ArrayList<Bitmap> {
            val bitmaps = ArrayList<Bitmap>()

            try {
                val fileDescriptor = ParcelFileDescriptor.open(
                    pdfFile,
                    ParcelFileDescriptor.MODE_READ_ONLY
                )

                // If the renderer cannot be built, the descriptor is closed here before rethrowing
                // to the outer catch, because no renderer will own it.
                val pdfRenderer = try {
                    PdfRenderer(fileDescriptor)
                } catch (e: IOException) {
                    fileDescriptor.close()
                    throw e
                }
                for (index in 0 until pdfRenderer.pageCount) {
                    val page = pdfRenderer.openPage(index)
                    val bitmap = Bitmap.createBitmap(
                        page.width,
                        page.height,
                        Bitmap.Config.ARGB_8888
                    )

                    // A null clip and a null transform render the page scaled to fill the whole
                    // bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmaps.add(bitmap)
                    // Each page is closed before the next one is opened, since the renderer allows
                    // only one open page at a time.
                    page.close()
                }

                pdfRenderer.close()
                fileDescriptor.close()

            } catch (e: IOException) {
                e.printStackTrace()
            }

            return bitmaps
        }

        /**
         * Unpacks each .pdf entry of the zip bytes into a cache subfolder and renders its pages.
         * It returns the pages of all entries concatenated in entry order. Directory entries and
         * non-PDF entries are skipped. An IOException stops the loop, is printed, and whatever was
         * collected so far is returned.
         */
        fun renderPdfsFromZip(context: ZSSDKEditorActivity, result: ByteArray): ArrayList<Bitmap> {
            val bitmapList: ArrayList<Bitmap> = arrayListOf()
            try {
                val tempDir = File(context.cacheDir, "temp_pdfs")
                if (!tempDir.exists()) tempDir.mkdirs()

                ZipInputStream(ByteArrayInputStream(result)).use { zipInput ->
                    var zipEntry: ZipEntry? = zipInput.nextEntry

                    while (zipEntry != null) {
                        if (!zipEntry.isDirectory && zipEntry.name.endsWith(".pdf")) {
                            val pdfFile = File(tempDir, zipEntry.name)

                            // Skip entries whose path would resolve outside the temporary directory
                            if (pdfFile.canonicalPath.startsWith(tempDir.canonicalPath + File.separator)) {
                                // Entry names may contain subfolders, so the parent folders are
                                // created before writing.
                                pdfFile.parentFile?.mkdirs()
                                // copyTo reads only to the end of the current entry, leaving the
                                // stream positioned for nextEntry.
                                FileOutputStream(pdfFile).use { output ->
                                    zipInput.copyTo(output)
                                }

                                bitmapList.addAll(
                                    renderPdfPages(pdfFile)
                                )
                            }
                        }
                        zipEntry = zipInput.nextEntry
                    }
                }

                // The temporary PDFs are deleted only after every entry has been rendered into
                // bitmaps.
                tempDir.deleteRecursively()

            } catch (e: IOException) {
                e.printStackTrace()
            }
            return bitmapList
        }
    }
}
