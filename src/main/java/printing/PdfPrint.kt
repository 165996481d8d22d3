package printing

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File

/**
 * Writes what a print adapter (a WebView's) lays out into the PDF file at path, with the given
 * attributes, and calls back with the path once the file is written.
 */
class PdfPrint(private val printAttributes: PrintAttributes) {

    fun interface PrintCallback {
        fun onPdfWritten(path: String)
    }

    fun print(adapter: PrintDocumentAdapter, fileName: String, path: String, directory: File, callback: PrintCallback) {
        adapter.onLayout(null, printAttributes, null, object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) {
                if (!directory.exists()) directory.mkdirs()
                val output = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_TRUNCATE)
                adapter.onWrite(arrayOf(PageRange.ALL_PAGES), output, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                    override fun onWriteFinished(pages: Array<PageRange>) {
                        output.close()
                        callback.onPdfWritten(path)
                    }

                    override fun onWriteFailed(error: CharSequence?) {
                        output.close()
                    }
                })
            }
        }, null)
    }
}
