/*
 * Builds PDF files from page images on disk. Each image path is decoded to a scaled bitmap,
 * re-encoded as JPEG at a quality picked from pictureQuality or a size argument, decoded again in
 * RGB_565 and drawn to fill one PDF page. The entry points share mutable state: each sets
 * outputFile in the "pdf files" folder under the app's files directory and fills arrImagePaths,
 * and only then starts a coroutine on Dispatchers.IO that reads both. Most paths end by calling
 * the PdfConversionListener on the main thread with the file's path and name, while
 * generatePdfFileBackgroundProcess reports nothing. The progress dialog appears only when a caller
 * asks for foreground generation.
 */
package com.zoho.android.documentscanner.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.webkit.WebViewClient
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.widgets.ProgressDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfGenerator(private val context: Context) : WebViewClient() {
    /**
     * Output folder for every generated PDF; each entry point creates it with mkdirs when missing
     * before making a file in it.
     */
    val path: File = File(context.filesDir?.absolutePath, "pdf files")
    var imgList: ArrayList<FileDetail>? = null
    /**
     * Page image paths read by the page loop in list order; each entry point sets this list just
     * before generation, either directly or from imgList's filepath values.
     */
    var arrImagePaths: ArrayList<String>? = null
    /**
     * Target of the current run; it must be set before startProcessing(listener, inBackGround),
     * since the coroutine opens it with a non-null assertion.
     */
    private var outputFile: File? = null
    /**
     * Fed to decodeScaledBitmap and compressBitmap; 40, 60 and 100 map to JPEG qualities 50, 65
     * and 85, and any other value maps to 75.
     */
    var pictureQuality: Int = 100
    /**
     * Created on first use, so only a run started with inBackGround false constructs a dialog.
     */
    val progressBar: ProgressDialog by lazy {
        ProgressDialog(context)
    }

    /**
     * Round-trips the bitmap through JPEG bytes, then decodes a new bitmap in RGB_565, which uses
     * 2 bytes per pixel instead of 4. The input bitmap is left untouched, so the caller must
     * recycle both. For example, pictureQuality 60 gives JPEG quality 65, and 80 falls to the
     * default 75.
     */
    private fun compressBitmap(bitmap: Bitmap, pictureQuality: Int): Bitmap {
        // JPEG quality for the selected picture quality
        val quality = when (pictureQuality) {
            40 -> 50
            60 -> 65
            100 -> 85
            else -> 75
        }
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        val compressedData = stream.toByteArray()
        stream.close()

        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.RGB_565  // Use less memory than ARGB_8888

        // No inSampleSize is set, so the result keeps the input's width and height, and the page
        // built from it matches the decoded image.
        return BitmapFactory.decodeByteArray(compressedData, 0, compressedData.size, options)
    }

    fun startProcessing(
        imgList: ArrayList<FileDetail>,
        fileName: String,
        listener: PdfConversionListener,
        size: Int
    ) {
        synchronized(this) {
            if (!path.exists()) {
                path.mkdirs()
            }
            outputFile = File(path, "$fileName.pdf")

            // createNewFile leaves an existing file in place; the FileOutputStream opened in the
            // coroutine truncates it before writing.
            outputFile?.createNewFile()
            this.imgList = imgList

            arrImagePaths = arrayListOf()
            this.imgList?.forEach {
                arrImagePaths!!.add(it.filepath)
            }

            // Pages are always generated without the progress dialog here
            val inBackGround = true
            CoroutineScope(Dispatchers.IO).launch {
                val pdfDocument = PdfDocument()
                val outputStream = FileOutputStream(outputFile!!)
                try {
                    val imageProcessor = DisplayUtils()
                    var pageNumber = 0
                    arrImagePaths?.forEach { filePath ->
                        pageNumber++
                        val bitmap = DisplayUtils.decodeScaledBitmap(context, filePath, size)
                        val compressedBitmap = compressBitmap(bitmap, size)

                        // The page size equals the bitmap's pixel size, in PDF points. A 1240x1754
                        // bitmap therefore gives a 1240x1754 point page, and the drawBitmap below
                        // draws it at 1:1 scale.
                        val pageInfo =
                            PdfDocument.PageInfo.Builder(compressedBitmap.width, compressedBitmap.height, pageNumber).create()
                        val page = pdfDocument.startPage(pageInfo)
                        val canvas: Canvas? = page?.canvas
                        val clipBounds = Rect()
                        canvas!!.getClipBounds(clipBounds)
                        val paint = Paint()
                        paint.textAlign = Paint.Align.CENTER
                        // A null source rect takes the whole bitmap, and the destination rect
                        // covers the full page.
                        canvas.drawBitmap(
                            compressedBitmap, null, RectF(
                                0F, 0F, canvas.width.toFloat(),
                                canvas.height.toFloat()
                            ), null
                        )

                        pdfDocument.finishPage(page)
                        // The two bitmaps are separate objects, so each is recycled once its page
                        // is finished, freeing memory before the next image is decoded; the
                        // isRecycled check skips one already recycled.
                        bitmap.let {
                            if (it.isRecycled) {
                                null
                            } else {
                                it
                            }?.recycle()
                        }
                        compressedBitmap.let {
                            if (it.isRecycled) {
                                null
                            } else {
                                it
                            }?.recycle()
                        }
                    }
                } catch (e: Exception) {
                    Log.logException(e)
                }

                // This runs after the loop whether or not it threw, so the file holds every page
                // finished before a failure, and the listener is still called.
                pdfDocument.writeTo(outputStream)
                pdfDocument.close()

                // Switches to the main thread so the dialog and the listener run on the UI thread.
                withContext(Dispatchers.Main) {
                    if (!inBackGround) {
                        progressBar.dismiss()
                    }
                    listener.onPdfGenerated(outputFile?.path!!, outputFile?.name!!)
                }
            }
        }
    }

    /** function to generate pdf object from the file objects*/
    @Synchronized
    fun generatePdfFile(
        newList: ArrayList<FileDetail>,
        shouldProcess: Boolean,
        fileName: String,
        listener: PdfConversionListener,
        inBackGround: Boolean
    ) {
        if (!path.exists()) {
            path.mkdirs()
        }
        outputFile = File(path, "$fileName.pdf")
        // With shouldProcess false nothing is written: the listener gets the path of fileName.pdf
        // at once, whether or not that file exists.
        if(shouldProcess) {
            outputFile?.createNewFile()
            imgList = newList
            arrImagePaths = arrayListOf()
            imgList?.forEach {
                arrImagePaths!!.add(it.filepath)
            }

            // startProcessing reads the outputFile and arrImagePaths set just above, with
            // pictureQuality as the quality.
            startProcessing(listener, inBackGround)
        } else {
            listener.onPdfGenerated(outputFile?.path!!, outputFile?.name!!)
        }
    }

    /**
     * The default listener ignores the result, so callers that only need the file can omit it.
     */
    @Synchronized
    fun generatePDF(
        arrList: ArrayList<String>,
        fileName: String,
        listener: PdfConversionListener = object : PdfConversionListener {
            override fun onPdfGenerated(path: String?, name: String) {
            }
        },
        inBackGround: Boolean
    ) {
        if (!path.exists()) {
            path.mkdirs()
        }
        val file = File(path, "${fileName}.pdf")
        // Any old file of that name is deleted and recreated; a failure here is only printed, and
        // generation still goes ahead.
        try {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        outputFile = file
        // The caller's list object is stored as is, and the page loop iterates it later on the IO
        // thread.
        arrImagePaths = arrList
        startProcessing(listener, inBackGround)
    }

    /** generatePDF with the generated file's path handed to onGenerated. */
    fun generatePdf(
        arrList: ArrayList<String>,
        fileName: String,
        onGenerated: (String?) -> Unit,
        inBackGround: Boolean
    ) {
        // Only the path is passed on to onGenerated; the name argument is dropped.
        generatePDF(arrList, fileName, object : PdfConversionListener {
            override fun onPdfGenerated(path: String?, name: String) {
                onGenerated(path)
            }
        }, inBackGround)
    }

    /**
     * Writes the document's pages, in page order, as "<document name>.pdf" under path, in the
     * background. Nothing is written when the database is not open.
     */
    fun generatePDF(document: Document) {
        val pages = DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.getPagesByDocumentId(document._id) ?: return
        // Uses each page's previewPath and the no-op default listener, so the caller is never told
        // when the file is ready.
        generatePDF(ArrayList(pages.sortedBy { it.orderIndex }.map { it.previewPath }), document.documentName, inBackGround = true)
    }

    /**
     * Returns true when no PDF of that name exists in path yet; only this one folder is checked.
     */
    fun isDocumentNameAvailable(documentName: String): Boolean {
        val file = File(path, "$documentName.pdf")
        return !file.exists()
    }

    /**
     * The dialog is shown on the calling thread before the coroutine starts and is dismissed on
     * the main thread after the file is written.
     */
    fun startProcessing(listener: PdfConversionListener, inBackGround: Boolean) {
        // The progress dialog is only shown for foreground generation
        if (!inBackGround) {
            progressBar.show()
        }
        CoroutineScope(Dispatchers.IO).launch {
            val pdfDocument = PdfDocument()
            val outputStream = FileOutputStream(outputFile!!)

            try {
                val imageProcessor = DisplayUtils()
                var pageNumber = 0
                arrImagePaths?.forEach { filePath ->
                    pageNumber++

                    val bitmap = DisplayUtils.decodeScaledBitmap(context, filePath, pictureQuality)
                    val compressedBitmap = compressBitmap(bitmap, pictureQuality)

                    val pageInfo =
                        PdfDocument.PageInfo.Builder(compressedBitmap.width, compressedBitmap.height, pageNumber).create()
                    val page = pdfDocument.startPage(pageInfo)
                    val canvas: Canvas? = page?.canvas
                    val clipBounds = Rect()
                    canvas!!.getClipBounds(clipBounds)
                    val paint = Paint()
                    paint.textAlign = Paint.Align.CENTER
                    canvas.drawBitmap(
                        compressedBitmap, null, RectF(
                            0F, 0F, canvas.width.toFloat(),
                            canvas.height.toFloat()
                        ), null
                    )

                    pdfDocument.finishPage(page)
                    bitmap.let {
                        if (it.isRecycled) {
                            null
                        } else {
                            it
                        }?.recycle()
                    }
                    compressedBitmap.let {
                        if (it.isRecycled) {
                            null
                        } else {
                            it
                        }?.recycle()
                    }
                }
            } catch (e: Exception) {
                Log.logException(e)
            }

            pdfDocument.writeTo(outputStream)
            pdfDocument.close()

            withContext(Dispatchers.Main) {
                if (!inBackGround) {
                    progressBar.dismiss()
                }
                listener.onPdfGenerated(outputFile?.path!!, outputFile?.name!!)
            }
        }
    }

    /**
     * Runs entirely on Dispatchers.IO with no listener, lock or dialog, so the caller gets no
     * signal when the file is done.
     */
    fun generatePdfFileBackgroundProcess(
        documentName: String,
        newList: ArrayList<FileDetail>,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                if (!path.exists()) {
                    path.mkdirs()
                }
                outputFile = File(path, "${documentName}.pdf")
                outputFile?.createNewFile()
                imgList = newList

                arrImagePaths = arrayListOf()
                imgList?.forEach {
                    arrImagePaths!!.add(it.filepath)
                }

                // Create a new document
                val pdfDocument = PdfDocument()
                val outputStream = FileOutputStream(outputFile!!)

                try {
                    val imageProcessor = DisplayUtils()
                    var pageNumber = 0
                    arrImagePaths?.forEach { filePath ->
                        pageNumber++

                        val bitmap = DisplayUtils.decodeScaledBitmap(context, filePath, 100)
                        val compressedBitmap = compressBitmap(bitmap, pictureQuality)

                        val pageInfo =
                            PdfDocument.PageInfo.Builder(compressedBitmap.width, compressedBitmap.height, pageNumber).create()
                        val page = pdfDocument.startPage(pageInfo)
                        val canvas: Canvas? = page?.canvas
                        val clipBounds = Rect()
                        canvas!!.getClipBounds(clipBounds)
                        val paint = Paint()
                        paint.textAlign = Paint.Align.CENTER
                        canvas.drawBitmap(
                            compressedBitmap, null, RectF(
                                0F, 0F, canvas.width.toFloat(),
                                canvas.height.toFloat()
                            ), null
                        )

                        pdfDocument.finishPage(page)
                        bitmap.let {
                            if (it.isRecycled) {
                                null
                            } else {
                                it
                            }?.recycle()
                        }
                        compressedBitmap.let {
                            if (it.isRecycled) {
                                null
                            } else {
                                it
                            }?.recycle()
                        }
                    }
                    // Unlike startProcessing, writeTo sits inside the try, so a failed page leaves
                    // the truncated file empty; close still runs afterwards.
                    pdfDocument.writeTo(outputStream)
                } catch (e: Exception) {
                    Log.logException(e)
                }

                pdfDocument.close()
            }
        }
    }

    /**
     * Called once generation ends; path is the output file's path and fileName is its name
     * including the .pdf extension.
     */
    interface PdfConversionListener {
        fun onPdfGenerated(path: String?, fileName: String)
    }
}
