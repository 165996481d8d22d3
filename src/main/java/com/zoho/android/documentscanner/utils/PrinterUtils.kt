package com.zoho.android.documentscanner.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import androidx.print.PrintHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Hands a page image or a generated PDF at filePath to the system print service. The job is named
 * after the document; a missing file prints nothing.
 */
class PrinterUtils(private val context: Context, private val filePath: String?, private val callback: PrintHelper.OnPrintFinishCallback? = null) {

    /** Prints the file as a PDF or as an image, by its extension. */
    fun print(documentName: String?) {
        if (filePath?.endsWith(".pdf", true) == true) printWithAdapter(documentName) else printImage(documentName)
    }

    fun printImage(documentName: String?) {
        val bitmap = filePath?.takeIf { File(it).exists() }?.let { BitmapFactory.decodeFile(it) } ?: return
        val printHelper = PrintHelper(context)
        printHelper.scaleMode = PrintHelper.SCALE_MODE_FIT
        printHelper.printBitmap(documentName ?: File(filePath).nameWithoutExtension, bitmap, callback)
    }

    /** Prints the file the caller gives as a PDF: a page image goes through printImage. */
    fun printPdf(documentName: String?) = print(documentName)

    /** Prints the PDF file through a PrintDocumentAdapter that copies it to the print service. */
    fun printWithAdapter(documentName: String?) {
        val file = filePath?.let { File(it) }?.takeIf { it.exists() } ?: return
        val jobName = documentName ?: file.nameWithoutExtension
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print(jobName, PdfFileAdapter(file, jobName), PrintAttributes.Builder().build())
    }

    private class PdfFileAdapter(private val file: File, private val name: String) : PrintDocumentAdapter() {
        override fun onLayout(
            oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?,
            cancellationSignal: CancellationSignal?, callback: LayoutResultCallback?, extras: Bundle?
        ) {
            if (cancellationSignal?.isCanceled == true) {
                callback?.onLayoutCancelled()
                return
            }
            val info = PrintDocumentInfo.Builder(name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build()
            callback?.onLayoutFinished(info, true)
        }

        override fun onWrite(
            pages: Array<out PageRange>?, destination: ParcelFileDescriptor?,
            cancellationSignal: CancellationSignal?, callback: WriteResultCallback?
        ) {
            try {
                FileInputStream(file).use { input ->
                    FileOutputStream(destination!!.fileDescriptor).use { output -> input.copyTo(output) }
                }
                callback?.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (e: Exception) {
                callback?.onWriteFailed(e.message)
            }
        }
    }
}
