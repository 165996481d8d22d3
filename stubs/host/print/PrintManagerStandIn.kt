// Stand-in for the device's print service behind android.print.PrintManager (under Robolectric
// there is none: print() finds no service and does nothing): a Robolectric shadow, listed in
// robolectric.properties' shadows=. print() does what the print spooler does with a job: it lays
// the document out for its printer (A4, 300 dpi, no margins; landscape when the app asks for it),
// has the adapter write it, and keeps the written file (a PDF, as the print service takes it) with
// the job's name in jobs.
package host.print

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

@Implements(PrintManager::class)
class PrintManagerStandIn {

    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        val media = PrintAttributes.MediaSize.ISO_A4.let { if (attributes?.mediaSize?.isPortrait == false) it.asLandscape() else it }
        val printer = PrintAttributes.Builder().setMediaSize(media)
            .setResolution(PrintAttributes.Resolution("standin", "300 dpi", 300, 300))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .setColorMode(attributes?.colorMode?.takeIf { it != 0 } ?: PrintAttributes.COLOR_MODE_COLOR).build()
        val file = File.createTempFile("print", ".pdf")
        documentAdapter.onStart()
        documentAdapter.onLayout(null, printer, CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
                val destination = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE)
                documentAdapter.onWrite(arrayOf(PageRange.ALL_PAGES), destination, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                    override fun onWriteFinished(pages: Array<out PageRange>?) {
                        destination.close()
                        jobs.add(printJobName to file)
                        documentAdapter.onFinish()
                    }

                    override fun onWriteFailed(error: CharSequence?) {
                        destination.close()
                        documentAdapter.onFinish()
                    }
                })
            }

            override fun onLayoutFailed(error: CharSequence?) = documentAdapter.onFinish()
        }, Bundle())
        // The job's handle is the system's; the app's callers don't read it.
        return null
    }

    companion object {
        /** The jobs printed, in order: each job's name and the PDF the service took. */
        @JvmStatic
        val jobs: MutableList<Pair<String, File>> = CopyOnWriteArrayList()
    }
}
