/*
 * Builds shareable files for several scanned documents. Page images can be compressed off the main
 * thread, watermarked or merged into a PDF. HTML table content is rendered in an off-screen
 * WebView and printed to an A4 PDF in the app's share cache. Results come back through listener
 * callbacks, and the suspend helpers wrap those callbacks as coroutine steps. Each path that
 * builds a generator, WebView or progress dialog needs mContext to be set.
 */
package com.zoho.android.documentscanner.services.share

import android.print.PrintAttributes
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.localfolder.StorageFileWriter
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.PrinterUtils
import printing.PdfPrint
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator
import com.zoho.android.documentscanner.services.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.io.File

class MultipleShareDocUtils(
    var mContext: FragmentActivity?,
    val appPref: AppPreferences,
    val storageFileWriter: StorageFileWriter,
) {

    /**
     * Filled on the first getter call and reused after that.
     */
    private var documentHelper: DocumentHelper? = null
    private var pageHelper: PageHelper? = null

    /**
     * markWatermark treats onCancelled as completion and leaves its list unchanged.
     */
    interface MultipleDocFileListener {
        fun onFilesLoaded(fileDetailList: ArrayList<FileDetail>)
        fun onCancelled()
    }

    internal fun createPdfForDocument(
        list: ArrayList<FileDetail>,
        documentName: String,
        id: Long,
        listener: PdfCreationListener
    ) {
        // Serialises concurrent calls on this utils instance while the generator is set up and
        // started.
        synchronized(this) {
            val generator = PdfGenerator(mContext!!)
            // Uses the same stored quality that decides isCompressionEnabled.
            generator.pictureQuality = appPref.pictureQuality
            generator.generatePdfFile(list, true, documentName, object : PdfGenerator.PdfConversionListener {
                override fun onPdfGenerated(path: String?, name: String) {
                    // Each generated path becomes a FileDetail tagged with the document ID, so
                    // callers can match the PDF to its document.
                    listener.onPdfCreated(createFileDetail(path, id))
                }
            }, false)
        }
    }

    internal fun createWaterMarkedFileList(
        fileList: ArrayList<FileDetail>,
        listener: MultipleDocFileListener
    ) {
        val waterMarkGenerator = WaterMarkGenerator(mContext!!)
        // On success the watermarked copies go to the listener. Errors are only logged, so the
        // listener gets no call in that case.
        waterMarkGenerator.fixMark(fileList, object : WaterMarkGenerator.AnnotateListener {
            override fun onFilesMarked(waterMarkedList: ArrayList<FileDetail>) {
                listener.onFilesLoaded(waterMarkedList)
            }

            override fun onError(error: String) {
                Log.logError(
                    "ZipFileUtils ",
                    error
                )
            }

            override fun onPathsMarked(waterMarkedList: ArrayList<String>) {
            }

        })
    }

    internal fun createFileDetail(
        path: String?,
        id: Long
    ): FileDetail {
        // path must be non-null; a null path throws here.
        val file = File(path!!)
        val fileDetail = FileDetail()
        fileDetail.filepath = file.absolutePath
        fileDetail.fileID = id.toString()
        fileDetail.fileName = file.name
        // The type is always PDF, whatever file the path names.
        fileDetail.fileType = "application/pdf"
        return  fileDetail
    }

    /**
     * Created on first access, so mContext must be set by then.
     */
    val progressBar: ProgressDialog by lazy { ProgressDialog(mContext!!) }

    // Without a watermark feature entry the watermark stays enabled.
    internal fun hasWatermarkAccess(): Boolean {
        return if (SubscriptionManager.getInstance(mContext!!).getWatermarkFeature() != null) SubscriptionManager.getInstance(mContext!!).getWatermarkFeature()!!.featureEnabled else true
    }

    /**
     * Stores the DocumentHelper object in the field on the first call and returns it.
     */
    private fun getDocumentHelper(): DocumentHelper {
        if (documentHelper == null) {
            documentHelper = DocumentHelper
        }
        return documentHelper!!
    }

    private fun getPageHelper(): PageHelper {
        if (pageHelper == null) {
            pageHelper = PageHelper
        }
        return pageHelper!!
    }

    private fun sharePdf(
        fileName: String,
        webView: WebView?,
        listener: PdfGenerator.PdfConversionListener?
    ) {
        // Output folder is a subfolder of the app cache dir named by the share_cache string, and
        // it is created if missing.
        val pdfPath = "${mContext?.cacheDir?.absolutePath}${File.separator}${mContext?.getString(R.string.share_cache)}"
        if (!FileUtils.fileExists(pdfPath)) {
            File(pdfPath).mkdir()
        }
        // A4 page at 600×600 dpi with no margins.
        val pdfPrintAttrs = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build()
        val pdfFilePath = "$pdfPath${File.separator}${fileName}.pdf"
        // Any earlier PDF with the same name is removed before the new file is written.
        if (FileUtils.fileExists(pdfFilePath)) {
            File(pdfFilePath).delete()
        }
        // Without a WebView or print adapter nothing is printed and the listener is never called.
        webView?.createPrintDocumentAdapter()?.let {
            PdfPrint(pdfPrintAttrs)
                .print(
                    it,
                    "${fileName}.pdf", pdfFilePath,
                    File(pdfPath), SharePdfListener(listener)
                )
        }
    }

    internal fun extractWebviewPdf(
        docName: String,
        htmlString: String,
        pdfConversionListener: PdfGenerator.PdfConversionListener?
    ) {
        val printTap = false
        val webView = WebView(mContext!!)
        // PDF export starts only after the HTML has finished loading into the WebView.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                    sharePdf(
                        docName,
                        view,
                        object : PdfGenerator.PdfConversionListener {
                            override fun onPdfGenerated(path: String?, name: String) {
                                pdfConversionListener?.onPdfGenerated(path, name)
                                if (printTap) {
                                    val pdfPrinter = PrinterUtils(mContext!!, path)
                                    pdfPrinter.printWithAdapter(docName)
                                }
                            }
                        })
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning false lets the WebView load navigated URLs itself.
                return false
            }
        }
        // The base URL makes relative references in the HTML resolve against the app's asset
        // folder.
        webView.loadDataWithBaseURL(
            "file:///android_asset/table.css",
            htmlString,
            "text/HTML",
            "UTF-8",
            null
        )
    }

    /**
     * Both loaders go through the cached helper fields.
     */
    internal fun loadDocument(id: Long) = getDocumentHelper().getDocumentById(id)
    internal fun loadPages(id: Long) = getPageHelper().getUnsyncedPages(id)

    fun processDocuments(
        documentList: List<Long>,
        mimeType: String,
        listener: MultipleDocFileListener
    ) {
        // Runs on the main dispatcher in a new scope that nothing here cancels, so the work
        // outlives the caller.
        CoroutineScope(Dispatchers.Main).launch { getFileDetails(documentList, mimeType, listener) }
    }

    /** Page images are compressed when the format sheet's quality is below the original's. */
    internal val isCompressionEnabled: Boolean
        get() = appPref.pictureQuality < 100

    /** Writes [files] as JPEGs at the chosen quality; each entry then points at its compressed copy. */
    internal suspend fun compressFiles(files: ArrayList<FileDetail>, callback: MultipleShareDoc.CompressCallback) {
        // Compression runs on the IO dispatcher. Any exception is caught and returned rather than
        // thrown, so the callback runs back on the caller's dispatcher.
        val error = withContext(Dispatchers.IO) {
            runCatching { storageFileWriter.compressFiles(appPref.pictureQuality, files) }.exceptionOrNull()
        }
        // On success the same list object is passed on; on failure only the exception message goes
        // out, and it may be null.
        if (error == null) callback.getFilecallback(files) else callback.onFailure(error.message)
    }

    /**
     * The one resulting PDF is wrapped in a single-element list for the table callback.
     */
    internal fun createPdf(files: ArrayList<FileDetail>, documentName: String, id: Long, callback: MultipleShareDoc.TableCallback) =
        createPdfForDocument(files, documentName, id, object : PdfCreationListener {
            override fun onPdfCreated(pdfFile: FileDetail) = callback.getFilecallback(arrayListOf(pdfFile))
        })

    /** Replaces the entries of [files] by their watermarked copies. */
    internal suspend fun markWatermark(files: ArrayList<FileDetail>) = suspendCoroutine { cont ->
        createWaterMarkedFileList(ArrayList(files), object : MultipleDocFileListener {
            // The generator received a copy of files, so clearing files below does not touch the
            // list it worked from.
            override fun onFilesLoaded(fileDetailList: ArrayList<FileDetail>) {
                // The list is refilled in place, so callers holding the same list see the
                // watermarked entries once the coroutine resumes.
                files.clear()
                files.addAll(fileDetailList)
                cont.resume(Unit)
            }
            override fun onCancelled() = cont.resume(Unit)
        })
    }

    /**
     * One finished PDF per call; createPdf, DocumentFileListener and PdfFileCollector implement
     * it.
     */
    interface PdfCreationListener{
        fun onPdfCreated(pdfFile: FileDetail)
    }
}
